/*
 * Shows the user a two-column grid of the gateways they are permitted to open, and sends a tapped
 * gateway to its screen. Setup reads the stored ID token, registers the back handler, builds the
 * view model and attaches the adapter, and only then requests permissions, so the grid is ready
 * before a result can arrive. Each state from permissionListState drives the UI: loading shows a
 * spinner, success fills the grid or shows the empty layout, and an error shows a toast. A list
 * with exactly one gateway opens that gateway at once and stores the SINGLE_MOOD flag as true.
 */
package com.alrorio.iguard.presentation.view.fragment.utilities

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.modules.UserPermissionRepositoryImpl
import com.alrorio.iguard.databinding.FragmentUtilitesBinding
import com.alrorio.iguard.domain.usecase.modules.UserPermissionUseCase
import com.alrorio.iguard.interfaces.RecyclerGatewayClickListener
import com.alrorio.iguard.presentation.adapter.PermissionAdapter
import com.alrorio.iguard.presentation.view.activity.eticket.TicketListActivity
import com.alrorio.iguard.presentation.view.base.BaseFragment
import com.alrorio.iguard.presentation.viewModel.modules.UserPermissionViewModel
import com.alrorio.iguard.utils.GenericViewModelFactory

class Utilities : BaseFragment<FragmentUtilitesBinding>(),
    RecyclerGatewayClickListener {
    private lateinit var viewModel: UserPermissionViewModel
    private lateinit var permissionAdapter: PermissionAdapter

    /**
     * Read from the stored "ID_TOKEN" in setupViews, and stays null if nothing is stored there.
     */
    private var token: String? = null

    /**
     * Stays true for 2000 ms after a first back press, and a second press within that window
     * finishes the activity.
     */
    var isBackPressedOnce = false
    /**
     * Posts the reset onto the main thread, which is the same thread that handles back presses.
     */
    private val backPressHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Created as enabled, so it takes every back press while it is registered, instead of letting
     * the default back navigation run.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d("BackPress", "Back pressed. isBackPressedOnce: $isBackPressedOnce")
                handleBackPress()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_utilites

    override fun setupViews() {
        StoreInformationUtil.getData(
            requireContext(),
            "USER_TYPE"
        )
        token = StoreInformationUtil.getData(
            requireContext(),
            "ID_TOKEN"
        )

        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when this fragment's
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        createViewModel()

        setupRecyclerView()
        // Requires a stored token, because the !! throws if "ID_TOKEN" was never saved.
        getPermission(token!!)
    }

    override fun initViewInteractListener() {}

    override fun initObservers() {}

    /**
     * Wires the API service into the repository, then the use case, then the factory. The provider
     * is scoped to this fragment, so the view model lasts as long as the fragment does.
     */
    private fun createViewModel() {
        val apiService = NetworkModule.getPublicApiService(requireContext())
        val repository = UserPermissionRepositoryImpl(apiService, requireContext())
        val factory =
            GenericViewModelFactory(requireContext(), UserPermissionUseCase(repository))
        viewModel = ViewModelProvider(this, factory).get(UserPermissionViewModel::class.java)
    }

    private fun setupRecyclerView() {
        permissionAdapter =
            PermissionAdapter(this)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            setHasFixedSize(true)
            adapter = permissionAdapter
        }
    }

    private fun getPermission(token: String) {
        // Starts the request and then observes its state on the view lifecycle, so updates stop
        // once the view is gone.
        viewModel.getPermissionList(token);
        viewModel.permissionListState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is State.Loading -> {
                    Log.d("PermissionFragment", "Loading permissions...")
                    showLoading("Loading ...")
                }

                is State.Success -> {
                    hideLoading()
                    val response = result.data
                    // A null response or a null data field both become an empty list and take the
                    // "no permission" branch.
                    val listData = (response?.data ?: emptyList())
                    // A null or empty response hides the header and the grid and shows
                    // "No permission" instead.
                    if (listData.isNotEmpty()) {
                        binding.txtHeader.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.VISIBLE
                        permissionAdapter.submitList(listData)

                        // A single permitted gateway opens its screen directly
                        if (listData.size == 1) {
                            val item = listData[0]
                            // The lookup in navigateToGateway has no "E-Ticket" entry, so a lone
                            // E-Ticket item only logs a warning and the grid stays shown.
                            navigateToGateway(item.title)
                            StoreInformationUtil.saveBoolData(
                                requireContext(),
                                "SINGLE_MOOD",
                                true
                            )

                        } else {
                            StoreInformationUtil.saveBoolData(
                                requireContext(),
                                "SINGLE_MOOD",
                                false
                            )
                        }
                    }
                    else {
                        binding.txtHeader.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                        binding.noLayout.visibility = View.VISIBLE

                    }
                }

                is State.Error -> {
                    hideLoading()
                    Log.e("PermissionFragment", "Error fetching permissions: ${result.message}")
                    showToast(result.message)
                }
            }
        }
    }

    /**
     * Matches the exact, case-sensitive title. The three temperature and security names open nav
     * destinations, "E-Ticket" starts TicketListActivity as a separate activity, and any other
     * name is only logged.
     */
    override fun onGatewayItemClickListener(
        view: View,
        position: Int,
        scanId: Int,
        gatewayName: String
    ) {
        Log.d("Gateway_Name", "onGatewayItemClickListener: $gatewayName")

        val navController = NavHostFragment.findNavController(this)
        when (gatewayName) {
            "Chiller Temp" -> navController.navigate(R.id.chillerFragment)
            "AC Temp" -> navController.navigate(R.id.ACFragment)
            "Security" -> navController.navigate(R.id.securityFragment)
            "E-Ticket" -> startActivity(Intent(requireContext(), TicketListActivity::class.java))
            else -> {
                Log.w("Gateway_Name", "No matching fragment for: $gatewayName")
            }
        }
    }

    /**
     * Maps titles to the same three fragment destinations as the click handler, and logs a warning
     * when a name has no entry.
     */
    private fun navigateToGateway(gatewayName: String) {
        val navController = NavHostFragment.findNavController(this)
        val destinations = mapOf(
            "Security" to R.id.securityFragment,
            "Chiller Temp" to R.id.chillerFragment,
            "AC Temp" to R.id.ACFragment
        )
        destinations[gatewayName]?.let { destinationId ->
            navController.navigate(destinationId)
        } ?: Log.w("Gateway_Name", "No matching fragment for: $gatewayName")
    }

    /**
     * For example, a press at 0 s shows the toast and a press at 1.5 s closes the activity. If the
     * second press comes at 2.5 s instead, the flag has already been reset, so the toast shows
     * again.
     */
    internal fun handleBackPress() {
        if (isBackPressedOnce) {
            // If back is pressed again, finish the activity
            requireActivity().finish()
        } else {
            // First back press: Show a toast message
            isBackPressedOnce = true
            Toast.makeText(requireContext(), "Press again to exit", Toast.LENGTH_SHORT).show()

            // Reset after a short delay
            backPressHandler.postDelayed({
                isBackPressedOnce = false
            }, 2000)
        }
    }

}
