/*
 * Shows a branch picker and, for the chosen branch, an energy-meter list and an AC-sensor list,
 * all fetched through a UserPermissionViewModel. setupViews reads the stored token, builds the
 * view model, requests branches and wires refresh and both RecyclerViews; initObservers attaches
 * the LiveData observers that react to those requests. A branch result fills the spinner and
 * reselects the stored branch, and each selection stores that branch and fetches its devices and
 * energy data. After each list update, visibility of both lists and the empty-state texts is
 * recomputed from both adapters' current lists.
 */
package com.alrorio.iguard.presentation.view.fragment.ac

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
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.modules.UserPermissionRepositoryImpl
import com.alrorio.iguard.databinding.FragmentACBinding
import com.alrorio.iguard.domain.model.response.BranchResponse
import com.alrorio.iguard.domain.model.response.EnergyMeterResponse
import com.alrorio.iguard.domain.usecase.modules.UserPermissionUseCase
import com.alrorio.iguard.presentation.adapter.AcListAdapter
import com.alrorio.iguard.presentation.adapter.EnergyAdapter
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.base.BaseFragment
import com.alrorio.iguard.presentation.viewModel.modules.UserPermissionViewModel
import com.alrorio.iguard.utils.GenericViewModelFactory

class ACFragment : BaseFragment<FragmentACBinding>() {

    /**
     * Set by the first back press and cleared two seconds later by a message on backPressHandler.
     */
    private var isBackPressedOnce = false
    private var branchListLocal: List<BranchResponse.Data> = emptyList()
    private lateinit var chillerViewModel: UserPermissionViewModel
    private var token: String = ""
    private var userId: String = ""
    /**
     * Updated on every spinner selection and sent with the device and energy requests.
     */
    var branchId = 0
    var branchName = ""
    /**
     * Kept apart from refreshHandler so that clearing pending refreshes in onDestroyView leaves a
     * pending back-press reset in place.
     */
    private val backPressHandler by lazy { Handler(Looper.getMainLooper()) }
    private val refreshHandler by lazy { Handler(Looper.getMainLooper()) }
    private val energyAdapter by lazy { EnergyAdapter() }
    private val acAdapter by lazy { AcListAdapter(this) }

    /**
     * Enabled from creation; it is registered with viewLifecycleOwner, so it is removed when the
     * view is destroyed.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBackPress()
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_a_c

    /**
     * Also rerun by each swipe refresh; createViewModel must come before setupBranchSpinner
     * because chillerViewModel is lateinit and is used there.
     */
    override fun setupViews() {
        val context = requireContext()
        token = StoreInformationUtil.getData(context, "ID_TOKEN").toString()
        userId = StoreInformationUtil.getData(context, "USER_ID").toString()

        createViewModel()
        setupBranchSpinner()
        setupUI()
        setupAdapters()

        // In single mode, back press is handled here to exit the app
        if (StoreInformationUtil.getBoolData(context, "SINGLE_MOOD")) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }
    }

    private fun setupAdapters() {
        binding.recyclerEnergy.apply {
            adapter = energyAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // Keeps up to 20 off-screen item views before they are recycled.
            setItemViewCacheSize(20)
        }

        binding.recyclerDevice.apply {
            adapter = acAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            setItemViewCacheSize(20)
        }
    }

    private fun setupUI() {
        // The colour scheme is applied when a refresh starts, not when the listener is attached.
        binding.acFragment.setOnRefreshListener {
            binding.acFragment.setColorSchemeResources(
                R.color.refresh_blue,
                R.color.refresh_purple,
                R.color.refresh_green,
                R.color.refresh_orange
            )

            // After one second the spinner is stopped and setupViews runs again, which refetches
            // branches; the branch observer then refills the spinner and reselects the stored
            // branch.
            refreshHandler.postDelayed({
                binding.acFragment.isRefreshing = false
                setupViews()
            }, 1000)
        }
    }

    private fun createViewModel() {
        val context = requireContext()
        val publicApiService = NetworkModule.getPublicApiService(context)
        val userPermissionRepositoryImpl = UserPermissionRepositoryImpl(publicApiService, context)

        // ViewModelProvider returns the existing instance for this fragment's store, so a refresh
        // keeps the same view model and its LiveData.
        chillerViewModel = ViewModelProvider(
            this, GenericViewModelFactory(
                context, UserPermissionUseCase(userPermissionRepositoryImpl)
            )
        )[UserPermissionViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A refresh still waiting would touch the view that is gone.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    override fun initViewInteractListener() = Unit

    override fun initObservers() {
        observeBranchList()
        observeDeviceList()
        observeEnergyData()
    }

    private fun setupBranchSpinner() {
        chillerViewModel.getBranchList(token)
    }

    private fun observeBranchList() {
        chillerViewModel.getBranchListState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                }

                is State.Success -> {
                    // A null payload is treated like an empty list and shows the empty state
                    // below.
                    val branches = state.data?.data ?: emptyList()
                    branchListLocal = branches
                    if (branches.isNotEmpty()) {
                        setDeviceNameList(branches)
                        setupBranchSelection(branches)
                    } else {
                        // Visibility is set directly here rather than through
                        // updateRecyclerVisibility, so txtNoDataFound keeps whatever state it had.
                        binding.txtNoMeterFound.visibility = View.VISIBLE
                        binding.recyclerDevice.visibility = View.GONE
                        binding.recyclerEnergy.visibility = View.GONE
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
        val context = requireContext()
        val savedBranchName = StoreInformationUtil.getData(context, StoreInfoKey.BRANCH_AC)
        // With branches named A, B, C and a stored name of B this gives 1; a stored name not in
        // the list gives -1, which falls back to 0.
        val savedPosition = branches.indexOfFirst { it.storeName == savedBranchName }
            .takeIf { it >= 0 } ?: 0

        // The selection is set before the listener is attached; devices and energy data are only
        // requested from inside onItemSelected.
        binding.branchNameSpinner.setSelection(savedPosition)

        binding.branchNameSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position indexes the same list that setDeviceNameList mapped into the
                    // spinner adapter, so the two stay aligned.
                    val selectedBranch = branches[position]
                    branchId = selectedBranch.id
                    branchName = selectedBranch.storeName

                    // The stored name is what setupBranchSelection matches on the next load to
                    // restore this branch.
                    StoreInformationUtil.saveData(
                        requireContext(),
                        StoreInfoKey.BRANCH_AC,
                        branchName
                    )
                    StoreInformationUtil.saveIntData(
                        requireContext(),
                        StoreInfoKey.BRANCH_ID_AC,
                        branchId
                    )

                    // One loader covers both requests; each observer dismisses it on success or
                    // error, so whichever result arrives first hides it.
                    customLoading?.showLoading("Loading...")
                    chillerViewModel.getAcDevices(token, branchId)
                    chillerViewModel.getEnergyData(token, branchId)
                }

                override fun onNothingSelected(parent: AdapterView<*>) = Unit
            }
    }

    private fun clearAdapters() {
        energyAdapter.submitList(emptyList())
        acAdapter.submitList(emptyList())
        updateRecyclerVisibility()
    }

    private fun observeEnergyData() {
        chillerViewModel.energyState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    customLoading?.showLoading("Loading...")
                }
                is State.Success -> {
                    customLoading?.dismissLoading()
                    // filterIsInstance drops nulls and any entries of another type; a null payload
                    // gives an empty list.
                    val dataList =
                        state.data?.data?.filterIsInstance<EnergyMeterResponse.Data>()
                            ?: emptyList()
                    // The callback runs after the list is committed, so currentList already holds
                    // the new items when visibility is recomputed.
                    energyAdapter.submitList(dataList) {
                        updateRecyclerVisibility()
                    }
                }

                is State.Error -> {
                    customLoading?.dismissLoading()
                    Log.d("CHECK_ERROR", "observeEnergyData: ${state.message}")
                    // Energy errors are only logged, not shown to the user; the list is emptied so
                    // stale readings from another branch do not remain.
                    energyAdapter.submitList(emptyList()) {
                        updateRecyclerVisibility()
                    }
                }
            }
        }
    }

    private fun observeDeviceList() {
        chillerViewModel.acDeviceState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    customLoading?.showLoading("Loading ...")
                }

                is State.Success -> {
                    customLoading?.dismissLoading()
                    // A null sensor list is shown as empty.
                    val devices = state.data?.acSensors ?: emptyList()
                    acAdapter.submitList(devices) {
                        updateRecyclerVisibility()
                    }
                }

                is State.Error -> {
                    customLoading?.dismissLoading()
                    Toast.makeText(
                        requireContext(),
                        state.message ?: "Failed to load devices",
                        Toast.LENGTH_SHORT
                    ).show()
                    // On error the device list is not cleared, so the previous branch's devices
                    // stay visible if they were loaded.
                    updateRecyclerVisibility()
                }
            }
        }
    }

    /**
     * For example, energy rows but no devices gives recyclerEnergy visible, recyclerDevice gone,
     * txtNoMeterFound gone and txtNoDataFound visible.
     */
    private fun updateRecyclerVisibility() {
        val hasEnergyData = energyAdapter.currentList.isNotEmpty()
        val hasDeviceData = acAdapter.currentList.isNotEmpty()

        binding.recyclerEnergy.visibility = if (hasEnergyData) View.VISIBLE else View.GONE
        binding.recyclerDevice.visibility = if (hasDeviceData) View.VISIBLE else View.GONE
        binding.txtNoMeterFound.visibility =
            if (!hasEnergyData && !hasDeviceData) View.VISIBLE else View.GONE
        // Depends only on the device list, unlike txtNoMeterFound, which needs both lists empty.
        binding.txtNoDataFound.visibility =
            if (hasDeviceData) View.GONE else View.VISIBLE
    }

    // Exits only when back is pressed twice within two seconds
    private fun handleBackPress() {
        // A second press while the flag is still set finishes the whole activity.
        if (isBackPressedOnce) {
            requireActivity().finish()
            return
        }

        isBackPressedOnce = true
        Toast.makeText(requireContext(), "Press again to exit", Toast.LENGTH_SHORT).show()

        // After 2000 ms a further press is treated as a first press again.
        backPressHandler.postDelayed({
            isBackPressedOnce = false
        }, 2000)
    }

    /**
     * Spinner labels are store names in the same order as data, which onItemSelected relies on
     * when it indexes by position.
     */
    private fun setDeviceNameList(data: List<BranchResponse.Data>) {
        branchListLocal = data
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            data.map { it.storeName }
        )

        // The closed spinner uses the platform item layout, and the open list uses the app's own
        // row layout.
        adapter.setDropDownViewResource(R.layout.layout_simple_spinner)

        binding.branchNameSpinner.setAdapter(adapter)
        binding.branchNameSpinner.visibility = View.VISIBLE
    }

    /**
     * On every resume the shared header image is reset to the app logo and made inert, overriding
     * whatever another screen set.
     */
    override fun onResume() {
        super.onResume()
        val logoDrawable =
            ContextCompat.getDrawable(requireContext(), R.mipmap.logo)
        // If the host is not MainActivity the cast gives null and the header is left untouched.
        val mainActivity = activity as? MainActivity
        val profileImageView = mainActivity?.headerBinding?.profileImage

        profileImageView?.apply {
            setImageDrawable(logoDrawable)
            // setOnClickListener makes a view clickable again, so it runs first.
            setOnClickListener(null) // Remove any existing click listener
            isClickable = false // Make it non-clickable
        }
    }
}
