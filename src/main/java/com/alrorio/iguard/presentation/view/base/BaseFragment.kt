package com.alrorio.iguard.presentation.view.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.presentation.view.activity.auth.LoginActivity
import com.alrorio.iguard.presentation.viewModel.SharedViewModel
import com.alrorio.iguard.utils.CustomLoading
import com.google.gson.Gson

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {
    lateinit var binding: B
    var customLoading: CustomLoading? = null
    private lateinit var viewModel: SharedViewModel
    var gson = Gson()

    protected abstract fun getLayoutRes(): Int

    abstract fun setupViews()

    abstract fun initViewInteractListener()

    abstract fun initObservers()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Return the root view
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The loading view lives from onViewCreated to onDestroyView. Outside that window, loading
        // calls do nothing.
        customLoading = CustomLoading(requireContext())
        setupViews()
        initViewInteractListener()
        initObservers()
        // The ViewModel is the host activity's, which BaseActivity feeds with connectivity. Each
        // time the network comes back after a loss, initObservers runs again, so subclasses must
        // tolerate repeated calls; the state held when the view is created is not a change.
        viewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        var wasAvailable = viewModel.isNetworkAvailable.value
        viewModel.isNetworkAvailable.observe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable && wasAvailable == false) {
                initObservers()
            }
            wasAvailable = isAvailable
        }
        handleConfigurationChanges()
    }

    fun showLoading() {
        showLoading("Loading...")
    }

    fun showLoading(message: String) {
        customLoading?.showLoading(message)
    }

    fun hideLoading() {
        customLoading?.dismissLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
        customLoading = null
    }

    fun logout() {
        StoreInformationUtil.removeData(requireContext(), "ID_TOKEN")
        StoreInformationUtil.removeData(requireContext(), "REFRESH_TOKEN")
        StoreInformationUtil.removeData(requireContext(), "USER_ID")
        StoreInformationUtil.removeData(requireContext(), "USER_INFO")
        StoreInformationUtil.removeData(requireContext(), "BRANCH NAME")
        // IS_LOGGED_IN is overwritten with false rather than removed, and the new task clears the
        // back stack as in the activity logout.
        StoreInformationUtil.saveBoolData(requireContext(), "IS_LOGGED_IN", false)
        showToast("Your are successfully logged out")
        val intent = Intent(requireContext(), LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun showToast(message: String) {
        // The application context keeps the toast independent of this fragment, but requireContext
        // throws if the fragment is detached.
        Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    private fun handleConfigurationChanges() {
        // Handle orientation changes
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> onPortraitMode()
            Configuration.ORIENTATION_LANDSCAPE -> onLandscapeMode()
        }

        // Handle screen layout changes (large, extra-large)
        when (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            // Only large and extra-large screens trigger a hook here; small and normal do nothing.
            Configuration.SCREENLAYOUT_SIZE_LARGE -> onLargeScreen()
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> onExtraLargeScreen()
        }
    }

    // Landscape mode (can be overridden in derived fragments if necessary)
    protected open fun onLandscapeMode() {
        // Code to run when the fragment is in landscape mode
    }

    // Portrait mode (can be overridden in derived fragments if necessary)
    protected open fun onPortraitMode() {
        // Code to run when the fragment is in portrait mode
    }

    // Large screen (can be overridden in derived fragments)
    protected open fun onLargeScreen() {
        // Code to handle large screen layout
    }

    // Extra-large screen (can be overridden in derived fragments)
    protected open fun onExtraLargeScreen() {
        // Code to handle extra-large screen layout
    }

}
