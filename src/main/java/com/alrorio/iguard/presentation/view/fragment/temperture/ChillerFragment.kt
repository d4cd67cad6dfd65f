/*
 * Shows the chiller temperature sensors of one branch, which the user picks from a spinner of
 * branches. setupViews reads the stored token, builds the view model and asks it for the branch
 * list. The branch observer fills the spinner, restores the last chosen branch and attaches a
 * listener that saves the choice and requests that branch's devices. The device observer then
 * fills the recycler list. A swipe to refresh reruns setupViews after one second, and in single
 * mode back presses are taken over so that exiting needs a second press within two seconds.
 */
package com.alrorio.iguard.presentation.view.fragment.temperture

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.modules.UserPermissionRepositoryImpl
import com.alrorio.iguard.databinding.FragmentChillerBinding
import com.alrorio.iguard.domain.model.response.BranchResponse
import com.alrorio.iguard.domain.model.response.TempDeviceResponse
import com.alrorio.iguard.domain.usecase.modules.UserPermissionUseCase
import com.alrorio.iguard.presentation.adapter.ChillerListAdapter
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.base.BaseFragment
import com.alrorio.iguard.presentation.viewModel.modules.UserPermissionViewModel
import com.alrorio.iguard.utils.GenericViewModelFactory

class ChillerFragment : BaseFragment<FragmentChillerBinding>() {

    lateinit var chillerViewModel: UserPermissionViewModel
    /**
     * Id of the branch whose devices are shown. It is 0 until a branch is picked, and
     * setupRecyclerView requests nothing while it is not positive.
     */
    var branchId: Int = 0
    /**
     * Stays true for two seconds after a first back press, and handleBackPress reads it to decide
     * whether to close the activity.
     */
    var isBackPressedOnce = false

    private var isBranchesLoaded = false
    private var branchListLocal: List<BranchResponse.Data> = emptyList()

    var token: String = ""
    private var userId: String = ""
    var branchName = ""

    private val backPressHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Kept apart from backPressHandler so that clearing this handler in onDestroyView leaves a
     * pending back-press reset untouched.
     */
    private val refreshHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Built lazily and only once, so each registration passes the same instance. It is constructed
     * with true, so it starts enabled.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d("BackPress", "Back pressed. isBackPressedOnce: $isBackPressedOnce")
                handleBackPress()
            }
        }
    }


    override fun getLayoutRes(): Int = R.layout.fragment_chiller

    override fun setupViews() {
        // Read before createViewModel and setupBranchSpinner, because the branch request sends
        // this token.
        token = StoreInformationUtil.getData(requireContext(), "ID_TOKEN").toString()
        userId = StoreInformationUtil.getData(requireContext(), "USER_ID").toString()
        createViewModel()
        setupBranchSpinner()
        setupRecyclerView()
        setupUI()

        // In single mode this screen handles back presses itself (double press to exit)
        if (StoreInformationUtil.getBoolData(
                requireContext(),
                "SINGLE_MOOD"
            )
        ) {
            // Registered with viewLifecycleOwner, so the dispatcher drops it when this view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }
    }

    private fun setupUI() {
        token = StoreInformationUtil.getData(requireContext(), "ID_TOKEN").toString()
        binding.chillerFragment.setOnRefreshListener {
            binding.chillerFragment.setColorSchemeResources(
                R.color.refresh_blue,
                R.color.refresh_purple,
                R.color.refresh_green,
                R.color.refresh_orange
            )
            // The refreshing flag is cleared first so the indicator stops, then setupViews
            // re-reads the token and requests the branches again.
            refreshHandler.postDelayed({
                binding.chillerFragment.isRefreshing = false
                setupViews()
            }, 1000)
        }
    }


    private fun createViewModel() {
        // ViewModelProvider keyed on this fragment returns the existing view model on later calls,
        // so a refresh keeps the same LiveData the observers are bound to. The factory and
        // repository built here are only used when no view model exists yet.
        chillerViewModel = ViewModelProvider(
            this, GenericViewModelFactory(
                requireContext(), UserPermissionUseCase(
                    UserPermissionRepositoryImpl(
                        NetworkModule.getPublicApiService(requireContext()), requireContext()
                    )
                )
            )
        )[UserPermissionViewModel::class.java]
    }

    private fun setupRecyclerView() {
        if (isBranchesLoaded && branchId > 0) {
            chillerViewModel.getTempDevices(token, branchId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A refresh still waiting would touch the view that is gone.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    override fun initViewInteractListener() {
    }

    override fun initObservers() {
        observeBranchList()
        observeDeviceList()
    }


    private fun setupBranchSpinner() {
        chillerViewModel.getBranchList(token)
    }

    private fun observeBranchList() {
        chillerViewModel.getBranchListState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {}
                is State.Success -> {
                    // A null response body or a null list is treated the same as no branches.
                    val branches = state.data?.data ?: emptyList()
                    branchListLocal = branches
                    if (branches.isNotEmpty()) {
                        binding.txtNoMeterFound.visibility = View.GONE
                        // The adapter has to be set before setupBranchSelection, because
                        // setSelection picks a position among its items.
                        setDeviceNameList(branches)
                        setupBranchSelection(branches)
                    } else {
                        binding.txtNoMeterFound.visibility = View.VISIBLE
                        binding.recyclerDevice.visibility = View.GONE
                    }
                }

                is State.Error -> {
                    Toast.makeText(
                        requireContext(),
                        state.message ?: "Failed to load branches",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun setupBranchSelection(branches: List<BranchResponse.Data>) {
        val savedBranchName =
            StoreInformationUtil.getData(requireContext(), "BRANCH_CHILLER")
        // Restore the last selected branch, falling back to the first one
        val savedPosition =
            branches.indexOfFirst { it.storeName == savedBranchName }.takeIf { it >= 0 } ?: 0

        // Example: with branches A, B, C and B saved, indexOfFirst gives 1. If the saved name is
        // not in the list, it gives -1, takeIf turns that into null and position 0 is used.
        // Matching is by storeName, so when names repeat the first match wins.
        binding.branchNameSpinner.setSelection(savedPosition)
        // Spinner positions follow the order of branches because setDeviceNameList maps this same
        // list, so branches[position] is the branch the user chose.
        binding.branchNameSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedBranch = branches[position]
                branchId = selectedBranch.id
                branchName = selectedBranch.storeName
                // Saved by name, because setupBranchSelection matches on the name the next time
                // the list loads.
                StoreInformationUtil.saveData(requireContext(), "BRANCH_CHILLER", branchName)
                chillerViewModel.getTempDevices(token, branchId)
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    private fun observeDeviceList() {
        chillerViewModel.tempDeviceState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> customLoading!!.showLoading("Loading ...")
                is State.Success -> {
                    customLoading!!.dismissLoading()
                    // A success without a body leaves the list currently on screen as it is.
                    state.data?.let {
                        setDeviceAdapter(it.chillerSensors)
                    }
                }
                is State.Error -> {
                    customLoading!!.dismissLoading()
                    Toast.makeText(requireContext(), state.message ?: "Failed to load devices", Toast.LENGTH_SHORT).show()
                    // On error only the recycler is hidden, and the no-data text keeps whatever
                    // visibility it had before.
                    binding.recyclerDevice.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each result gets a new layout manager and a new adapter instead of an update to the old
     * adapter. An empty list hides the recycler and shows the no-data text.
     */
    private fun setDeviceAdapter(data: List<TempDeviceResponse.ChillerSensor>) {
        if (data.isNotEmpty()) {
            binding.recyclerDevice.visibility = View.VISIBLE
            binding.txtNoDataFound.visibility = View.GONE
            binding.recyclerDevice.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerDevice.setHasFixedSize(true)
            val chillerAdapter = ChillerListAdapter(data, this)
            binding.recyclerDevice.adapter = chillerAdapter
        } else {
            binding.txtNoDataFound.visibility = View.VISIBLE
            binding.recyclerDevice.visibility = View.GONE
        }
        customLoading?.dismissLoading()
    }

    // Exits on a second back press within two seconds
    internal fun handleBackPress() {
        // Example: a press at 0 s sets the flag and shows the toast. A second press at 1.5 s
        // finishes the activity. A second press at 2.5 s finds the flag already reset and starts
        // the cycle again.
        if (isBackPressedOnce) {
            requireActivity().finish()
        } else {
            isBackPressedOnce = true
            Toast.makeText(requireContext(), "Press again to exit", Toast.LENGTH_SHORT).show()
            backPressHandler.postDelayed({ isBackPressedOnce = false }, 2000)
        }
    }

    private fun setDeviceNameList(data: List<BranchResponse.Data>) {
        branchListLocal = data
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            data.map { it.storeName }
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        binding.branchNameSpinner.adapter = adapter
        binding.branchNameSpinner.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The header belongs to MainActivity rather than to this fragment, so it is reset on each
        // resume: the logo replaces the profile image and the click handler is removed. Under any
        // other host activity the cast gives null and nothing changes.
        val logoDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.logo)
        (activity as? MainActivity)?.headerBinding?.apply {
            profileImage?.setImageDrawable(logoDrawable)
            profileImage?.isClickable = false
            profileImage?.setOnClickListener(null)
        }
    }
}
