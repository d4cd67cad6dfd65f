/*
 * Shows and controls the security (armed or disarmed) state of one chosen branch, loading its
 * status from the server and letting a permitted user change that state after email or phone OTP
 * confirmation. setupViews reads the stored branch id and token, builds the ViewModels, and either
 * forces a branch choice or requests that branch's status. Results come back through the LiveData
 * observers in initObservers: a status response is stored by saveUserData and rendered by
 * updateUI, and the bell button starts the chain sendOtp → showOtpInput → verifyOtp →
 * securityArmDisarm → status refetch. The arm or disarm target waits in pendingArmDisarmState
 * until the OTP is verified. One-shot boolean flags are set just before a request and cleared in
 * its observer, so toasts appear only for requests this screen started.
 */
package com.alrorio.iguard.presentation.view.fragment.security

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.home.HomeRepositoryImpl
import com.alrorio.iguard.data.repository.singUp.SignUpRepositoryImpl
import com.alrorio.iguard.databinding.ContentMainBinding
import com.alrorio.iguard.databinding.FragmentSecurityBinding
import com.alrorio.iguard.domain.model.request.AccessControlRequest
import com.alrorio.iguard.domain.model.request.ArmDisarmRequest
import com.alrorio.iguard.domain.model.request.HornStopRequest
import com.alrorio.iguard.domain.model.request.OTPSendRequest
import com.alrorio.iguard.domain.model.request.OTPVerifyRequest
import com.alrorio.iguard.domain.model.request.RefreshTokenRequestModel
import com.alrorio.iguard.domain.model.request.ScheduleTimeRequest
import com.alrorio.iguard.domain.model.response.StatusCheckResponse
import com.alrorio.iguard.domain.usecase.home.HomeUseCase
import com.alrorio.iguard.domain.usecase.singUp.SignUpUseCase
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.activity.details.DetailsActivity
import com.alrorio.iguard.presentation.view.base.BaseFragment
import com.alrorio.iguard.presentation.viewModel.home.HomeViewModel
import com.alrorio.iguard.presentation.viewModel.signUp.SignUpViewModel
import com.alrorio.iguard.utils.AccessStatusDialog
import com.alrorio.iguard.utils.BranchSelectionDialog
import com.alrorio.iguard.utils.CustomDialogHome
import com.alrorio.iguard.utils.FabMenuHandler
import com.alrorio.iguard.utils.GenericViewModelFactory
import com.alrorio.iguard.utils.OTPPermissionDialog
import com.alrorio.iguard.utils.OTPVerificationDialog
import com.alrorio.iguard.utils.TimeScheduleDialog
import com.alrorio.iguard.utils.UiHelper
import com.alrorio.iguard.utils.showToast

/**
 * The fragment keeps the current token and branch id in fields and also in StoreInformationUtil,
 * so a later view creation starts from the last branch chosen.
 */
class Security : BaseFragment<FragmentSecurityBinding>() {

    override fun getLayoutRes() = R.layout.fragment_security

    /**
     * Main-thread handler used only to clear the double-back flag after a delay; onDestroyView
     * drops its pending callbacks.
     */
    private val backPressHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Created on first use; the gateway and battery alerts share this one dialog instance.
     */
    private val batteryDialog by lazy { CustomDialogHome(this) }
    private var isOtpSent = false
    /**
     * The OTP input dialog now on screen, kept so a successful verification or a resend can
     * dismiss it; it is null when none is open.
     */
    private var otpDialog: OTPVerificationDialog? = null
    lateinit var fabCloseAnim: Animation
    private lateinit var viewModel: SignUpViewModel
    private lateinit var homeViewModel: HomeViewModel
    /**
     * True for two seconds after a first back press; a second press within that window closes the
     * activity.
     */
    internal var isBackPressedOnce = false
    private var isOpen = false
    private lateinit var broadcastReceiver: BroadcastReceiver
    private var contentMainBinding: ContentMainBinding? = null
    /**
     * Kept as a String as stored; each use converts it with toInt or toIntOrNull.
     */
    private var branchId: String? = null
    /**
     * Start and end of the schedule from the latest status response, used to prefill the time
     * dialog.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    private lateinit var fabMenuHandler: FabMenuHandler
    /**
     * ID token read once in setupViews and sent with every authenticated request made here.
     */
    private var token: String? = null
    /**
     * Target chosen at the bell click (true = arm, false = disarm), held until the OTP is verified
     * and then consumed.
     */
    private var pendingArmDisarmState: Boolean? = null
    /**
     * Shared by the access-control and schedule requests: set before the request, so the matching
     * observer toasts once and then clears it.
     */
    private var shouldShowAccessControlToast = false
    /**
     * otpSendToast, codeMatchToast and armDisarmToast are one-shot flags of the same kind for the
     * OTP send, the OTP check and the arm/disarm request.
     */
    private var otpSendToast = false
    private var codeMatchToast = false
    private var armDisarmToast = false

    /**
     * Enabled from creation; each back press goes through handleBackPress.
     */
    private val onBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d("BackPress", "Back pressed. isBackPressedOnce: $isBackPressedOnce")
                handleBackPress()
            }
        }
    }

    /**
     * Order matters here: the ViewModels must exist before branch status or token refresh is
     * requested, and branchId must be read before the receiver can use it.
     */
    override fun setupViews() {

        fabCloseAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fab_close)
        // homeViewModel and viewModel are lateinit, so this must run before any line below touches
        // them.
        createViewModel()

        // Register back press callback
        if (StoreInformationUtil.getBoolData(requireContext(), "SINGLE_MOOD")) {
            // Double-press exit applies only in single mode; tying the callback to
            // viewLifecycleOwner removes it when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }

        branchId = StoreInformationUtil.getData(requireContext(), "BRANCH_ID")

        (activity as? MainActivity)?.headerBinding?.txtDate?.text = StoreInformationUtil.getData(requireContext(), "USER_ROLES")
        val savedBranch = StoreInformationUtil.getData(requireContext(), "BRANCH NAME")
        // Name and id are both needed; if either is missing, the forced dialog's callback stores
        // both and loads the status itself.
        if (savedBranch.isNullOrBlank() || branchId.isNullOrBlank()) {
            showBranchSelectionDialog(forceSelection = true)
        } else {
            binding.tvBranchAddress.text = savedBranch
            // A stored id that is not numeric skips the status request instead of failing.
            branchId?.toIntOrNull()?.let { homeViewModel.getBranchStatus(it) }
        }

        // One listener is shared by the three views that make up the branch picker row.
        val branchClickListener = View.OnClickListener {
            showBranchSelectionDialog()
        }
        binding.infoRow.setOnClickListener {
            val intent = Intent(context, DetailsActivity::class.java)
            startActivity(intent)
        }
        binding.etBranchAddress.setOnClickListener(branchClickListener)
        binding.tvBranchAddress.setOnClickListener(branchClickListener)
        binding.ivDropdownArrow.setOnClickListener(branchClickListener)

        token = StoreInformationUtil.getData(requireContext(), "ID_TOKEN")
        // Sent on each view setup; a missing token makes refreshToken do nothing.
        refreshToken(token)

        // The FAB menu's two entries open the schedule dialog and the notification settings
        // dialog.
        fabMenuHandler = FabMenuHandler(
            requireContext(),
            binding.contentMainLayout,
            onSetTimeClick = { setTime() },
            onNotificationClick = {checkNotification()}
        )
        fabMenuHandler.setupFabMenu()

        contentMainBinding = binding.contentMainLayout
        // The receiver listens for a different action than ACTION_LOCATION_BROADCAST_SOUND, so
        // broadcasts sent by sendLocationBroadcast here do not reach it.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val status = intent?.getStringExtra("API")
                if (status == "reload") {
                    // Any local broadcast carrying API="reload" refetches status, once a branch
                    // has been picked.
                    branchId?.toIntOrNull()?.let { homeViewModel.getBranchStatus(it) }
                }
            }
        }

        // Paired with unregisterReceiver in onDestroyView, so each created view has one
        // registration.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            broadcastReceiver,
            IntentFilter("com.alrorio.bletemp.LOCATION_BROADCAST")
        )

    }

    /**
     * Sends the message and notification switches to the server; the flag makes
     * accessControlUpdateState show one success toast.
     */
    private fun notificationMode(
        token: String, messageChecked: Boolean, notificationChecked: Boolean
    ) {
        shouldShowAccessControlToast = true
        val accessRequest = AccessControlRequest(
            message = messageChecked,
            notification = notificationChecked
        )
        homeViewModel.updateAccessControlStatus(token, accessRequest)
    }

    /**
     * On submit, the first two checkboxes go to the server, the alarm-sound choice is stored only
     * on the device, and the FAB menu closes either way.
     */
    private fun checkNotification() {
        AccessStatusDialog(
            fragment = this,
            context = requireContext(),
            token = token!!,
            onSubmit = { messageChecked, notificationChecked,checkboxAlarmSound ->
                notificationMode(token!!, messageChecked, notificationChecked)
                handleSound(checkboxAlarmSound)
                fabMenuHandler.closeFabMenu()
            },
            onCloseFabMenu = {fabMenuHandler.closeFabMenu()}
        ).show()
    }

    /**
     * The logic is inverted: leaving the box unchecked stores SOUND = "1" and checking it removes
     * the key, so the key exists only while the alarm-sound box is unchecked.
     */
    private fun handleSound(checkboxAlarmSound: Boolean) {
        val context = requireContext()
        if (!checkboxAlarmSound) {
            StoreInformationUtil.saveData(context, "SOUND",  "1")
        } else {
            StoreInformationUtil.removeData(context, "SOUND")
        }
    }

    /**
     * Either button closes the FAB menu; only a confirmed selection reaches updateScheduleAPI.
     */
    private fun setTime() {
        TimeScheduleDialog(
            context = requireContext(),
            // Empty until a status has loaded; the dialog then opens without preset times.
            currentStartTime = startTime.orEmpty(),
            currentEndTime = endTime.orEmpty(),
            onTimeSelected = { selectedStart, selectedEnd ->
                fabMenuHandler.closeFabMenu()
                updateScheduleAPI(selectedStart, selectedEnd)},
            onCancel = {fabMenuHandler.closeFabMenu()}
        ).show()
    }


    /**
     * Sets the toast flag and posts the new window; scheduleTimeState then toasts once and
     * refetches status, which refreshes startTime and endTime.
     */
    fun updateScheduleAPI(startTime: String, endTime: String) {
        shouldShowAccessControlToast = true
        val request = ScheduleTimeRequest(
            startTime = startTime,
            endTime = endTime
        )
        homeViewModel.scheduleTime(token!!, branchId!!.toInt(), request)
    }

    /**
     * Example: presses at 0 s and 1.5 s finish the activity; presses at 0 s and 2.5 s each show
     * the toast, because the posted reset runs at 2 s.
     */
    internal fun handleBackPress() {
        if (isBackPressedOnce) {
            requireActivity().finish()
        } else {
            isBackPressedOnce = true
            Toast.makeText(requireContext(), "Press again to exit", Toast.LENGTH_SHORT).show()
            backPressHandler.postDelayed({
                isBackPressedOnce = false
            }, 2000)
        }
    }

    /**
     * Both providers are scoped to this fragment, so a ViewModel that already exists for it is
     * returned and the freshly built repository and factory go unused.
     */
    private fun createViewModel() {
        val homeRepository = HomeRepositoryImpl(
            NetworkModule.getPublicApiService(requireContext()),
            requireContext()
        )

        homeViewModel = ViewModelProvider(
            this,
            GenericViewModelFactory(
                requireContext(),
                HomeUseCase(homeRepository)
            )
        )[HomeViewModel::class.java]

        val signUpRepository = SignUpRepositoryImpl(
            NetworkModule.getPublicApiService(requireContext()),
            requireContext()
        )
        viewModel = ViewModelProvider(
            this,
            GenericViewModelFactory(requireContext(), SignUpUseCase(signUpRepository))
        )[SignUpViewModel::class.java]
    }

    /**
     * Clearing the handler stops a queued flag reset from running after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backPressHandler.removeCallbacksAndMessages(null)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun initViewInteractListener() {}

    /**
     * branchStatusState and verifyOTPState are bound to the view lifecycle; the other observers
     * are bound to the fragment's own lifecycle.
     */
    override fun initObservers() {
        homeViewModel.branchStatusState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> showLoading("Loading ...")
                is State.Success -> {
                    hideLoading()
                    state.data?.let { data ->
                        handleBranchStatusResponse(data)
                    }
                }

                is State.Error -> {
                    hideLoading()
                    Toast.makeText(requireContext(), "Error: ${state.message}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        // The refresh result is only logged; Loading hides rather than shows the loader, so this
        // call never blocks the screen.
        homeViewModel.refreshTokenState.observe(this) { result ->
            when (result) {
                is State.Loading -> {
                    hideLoading()
                }

                is State.Success -> {
                    Log.d("FCMToken", "Success: ${result.data}")
                    hideLoading()
                }

                is State.Error -> {
                    hideLoading()
                    handleError(result.message)
                }
            }
        }

        homeViewModel.accessControlUpdateState.observe(this) { result ->
            when (result) {
                is State.Loading -> showLoading("Loading ...")
                is State.Success -> {
                    hideLoading()
                    // The toast appears only when notificationMode or updateScheduleAPI set the
                    // flag; other emissions are silent.
                    if(shouldShowAccessControlToast ==true){
                        showToast("Update Successful", requireContext())
                        shouldShowAccessControlToast = false
                    }
                    Log.d("Update", "Success: ${result.data}")
                }

                is State.Error -> {
                    hideLoading()
                    handleError(result.message)
                }
            }
        }

        // On success the status is loaded again so the new schedule shows and the fields used to
        // prefill the dialog are updated.
        homeViewModel.scheduleTimeState.observe(this) { result ->
            when (result) {
                is State.Loading -> showLoading("Loading ...")
                is State.Success -> {
                    hideLoading()
                    if(shouldShowAccessControlToast ==true){
                        showToast(result.data!!.message, requireContext())
                        shouldShowAccessControlToast = false
                    }
                    homeViewModel.getBranchStatus(branchId!!.toInt())
                    Log.d("Update", "Success: ${result.data!!.message}")
                }

                is State.Error -> {
                    hideLoading()
                    if(shouldShowAccessControlToast ==true){
                        shouldShowAccessControlToast = false
                    }
                    handleError(result.message)
                }
            }
        }

        // Horn and alarm stop run alongside the OTP dialog; their results are only logged, and
        // only errors reach the user.
        homeViewModel.hornStopState.observe(this) { result ->
            when (result) {
                is State.Loading -> {
                    hideLoading()
                }

                is State.Success -> {
                    hideLoading()
                    Log.d("Alarm", "Stop: ${result.data!!.message}")
                }

                is State.Error -> {
                    hideLoading()
                    if(shouldShowAccessControlToast ==true){
                        shouldShowAccessControlToast = false
                    }
                    handleError(result.message)
                }
            }
        }

        homeViewModel.alarmStopState.observe(this) { result ->
            when (result) {
                is State.Loading -> {
                    hideLoading()
                }

                is State.Success -> {
                    hideLoading()
                    Log.d("Alarm", "Stop: ${result.data!!.message}")
                }

                is State.Error -> {
                    hideLoading()
                    if(shouldShowAccessControlToast ==true){
                        shouldShowAccessControlToast = false
                    }
                    handleError(result.message)
                }
            }
        }

        // The OTP input opens only for a send started by sendOtp, because that is where
        // otpSendToast is set.
        viewModel.sendOTPState.observe(this) { result ->
            when (result) {
                is State.Loading -> showLoading("Loading ...")
                is State.Success -> {
                    hideLoading()
                    if (otpSendToast == true) {
                        showToast(
                            result.data?.message.toString()
                        )
                        otpSendToast = false
                        showOtpInput()
                    }
                }

                is State.Error -> {
                    hideLoading()
                    showToast(
                        result.message ?: "Failed to send OTP"
                    )
                }
            }
        }

        viewModel.verifyOTPState.observe(viewLifecycleOwner) { result ->

            when (result) {
                is State.Loading -> showLoading("Loading ...")
                is State.Success -> {
                    hideLoading()
                    val response = result.data
                    // Success from the call is not enough: the body must also carry statusCode
                    // 200, otherwise "Invalid OTP" is shown and the dialog stays open.
                    if (response != null && response.statusCode == 200) {
                        // OTP matched → dismiss dialog safely
                        otpDialog?.dismiss()
                        otpDialog = null
                        if (codeMatchToast) {
                            showToast(response.message.toString())
                            // Example: pressing the bell while ACTIVATED stores false, so a
                            // verified OTP here posts a disarm request.
                            pendingArmDisarmState?.let {
                                securityArmDisarm(it)
                                pendingArmDisarmState = null
                            }
                            codeMatchToast = false
                        }

                    } else {
                        showToast(
                            "Invalid OTP"
                        )
                    }
                }

                is State.Error -> {
                    hideLoading()
                    showToast(
                        result.message ?: "OTP verification failed"
                    )
                }
            }
        }

        // On success the status is loaded again, so the screen switches between the armed and
        // disarmed layouts.
        homeViewModel.armDisarmState.observe(this) { result ->
            when (result) {
                is State.Loading -> {
                    showLoading("Loading ...")
                }

                is State.Success -> {
                    hideLoading()
                    if (armDisarmToast == true) {
                        showToast(result.data!!.message)
                        armDisarmToast = false
                    }

                    homeViewModel.getBranchStatus(branchId!!.toInt())
                    Log.d("Alarm", "Stop: ${result.data!!.message}")
                }

                is State.Error -> {
                    hideLoading()
                    if(shouldShowAccessControlToast ==true){
                        shouldShowAccessControlToast = false
                    }
                    handleError(result.message)
                }
            }
        }

    }

    /**
     * Returns without a request when the token is missing or the branch id is not numeric.
     */
    private fun securityArmDisarm(arming: Boolean) {
        val token = this.token ?: return
        val branchId = this.branchId?.toIntOrNull() ?: return
        armDisarmToast = true
        val request = ArmDisarmRequest(securityStatus = arming)
        homeViewModel.postArmDisarm(token, branchId, request)
    }


    /**
     * Falls back to a generic text when the error carries no message.
     */
    private fun handleError(message: String?) {
        showToast(message ?: "failed!")
    }

    // --- Main handler for branch status response ---
    private fun handleBranchStatusResponse(response: StatusCheckResponse) {
        saveUserData(response)
        if (!response.maintenanceStatus) {
            updateUI(response, UIState.DEACTIVATED)
        } else {
            updateUI(response, UIState.ACTIVATED)
        }
    }

    // --- Save user and branch data ---
    private fun saveUserData(response: StatusCheckResponse) {
        StoreInformationUtil.saveBoolData(requireContext(), "OVER_WRITE", response.securityOverwritePermission)
        StoreInformationUtil.saveData(requireContext(), "USER_TYPE", response.userType)
        StoreInformationUtil.saveData(requireContext(), "USER_ROLES", getUserRoleText(response.userType))
        StoreInformationUtil.saveData(requireContext(), "START_TIME", response.startTime)
        StoreInformationUtil.saveData(requireContext(), "END_TIME", response.endTime)
        startTime = response.startTime
        endTime = response.endTime
        val sensorList = response.sensorList
        val gatewayList = response.gatewayList

        val batteryOutageSensors = sensorList.filter { it.onlineText == "Battery Outage" }
        val offlineGateways = gatewayList.filter { it.onlineText == "Offline" }
        // The role is matched against the display label from getUserRoleText, not the raw
        // userType, so it depends on the text of R.string.store_manager.
        if (getUserRoleText(response.userType).contains("Store Manager", ignoreCase = true)) {
            when {
                offlineGateways.isNotEmpty() -> showGatewayDialog()
                batteryOutageSensors.isNotEmpty() -> showBatteryOutageDialog()
            }
        }
    }


    // --- Role text mapping ---
    private fun getUserRoleText(userType: String): String {
        return when (userType) {
            "CENTRAL_SURVEILLANCE" -> getString(R.string.a_central_surveillance)
            "SHWAPNO_ADMIN" -> getString(R.string.an_admin)
            "STORE_MANAGER" -> {
                // Side effect: a store manager who has not chosen yet gets the alarm sound on;
                // a choice made in the notification settings is kept.
                if (!StoreInformationUtil.hasData(requireContext(), CHECKBOX_ALARM_SOUND)) {
                    StoreInformationUtil.saveBoolData(requireContext(), CHECKBOX_ALARM_SOUND, true)
                }
                getString(R.string.store_manager)
            }

            "AREA_SALES_MANAGER" -> getString(R.string.area_sales_manager)
            "REGIONAL_MANAGER" -> getString(R.string.a_regional_manager)
            else -> getString(R.string.a_corporate_user)
        }
    }

    // --- UI update dispatcher ---
    private fun updateUI(response: StatusCheckResponse, state: UIState) {
        updateBasicUI(response, state)
        updateActivityButton(response, state)
        updateBellButton(response, state)
    }

    // --- Basic UI status ---
    private fun updateBasicUI(response: StatusCheckResponse, state: UIState) {
        binding.securityFragment.visibility = View.VISIBLE
        binding.txtGateway.text = response.totalGateways.toString()
        binding.txtSensor.text = response.totalSensors.toString()
        val formattedMessage = UiHelper.formatMessageText(response.overallMsg)
        binding.securitySchedule.text = formattedMessage

        when (state) {
            UIState.ACTIVATED -> {
                binding.txtStatus.text = getString(R.string.activated)
                binding.txtStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.notification_color_red
                    )
                )
                binding.securityFragment.setBackgroundResource(R.drawable.arm_bg)
                (activity as? MainActivity)?.headerBinding?.mainLayout!!.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.notification_color_red
                    )
                )
            }

            UIState.DEACTIVATED -> {
                binding.txtStatus.text = getString(R.string.deactivated)
                binding.txtStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.refresh_green
                    )
                )
                binding.securityFragment.setBackgroundResource(R.drawable.disarm_bg)
                (activity as? MainActivity)?.headerBinding?.mainLayout!!.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.refresh_green
                    )
                )
            }
        }
    }


    // --- Activity notification box ---
    private fun updateActivityButton(response: StatusCheckResponse, state: UIState) {
        when (state) {
            UIState.ACTIVATED -> {
                val notification = response.lastNotification

                // isNullOrEmpty is also true when notification is null, so inside this branch
                // notification is non-null.
                if (!notification?.branchAddress.isNullOrEmpty()) {
                    binding.btnActivity.visibility = View.VISIBLE

                    binding.btnActivity.text = UiHelper.getStyledNotificationText(
                        createdAt = notification!!.createdAt,
                        branchName = notification.branchName,
                        branchAddress = notification.branchAddress,
                        message = notification.message
                    )

                } else {
                    binding.btnActivity.visibility = View.INVISIBLE
                }
            }

            UIState.DEACTIVATED -> {
                binding.btnActivity.visibility = View.INVISIBLE
            }
        }
    }

    // --- Bell button logic ---
    private fun updateBellButton(response: StatusCheckResponse, state: UIState) {
        when (response.securityOverwritePermission) {
            // With override permission the bell starts an arm or disarm through OTP, and the FAB
            // menu is shown.
            true -> {
                binding.bellButton.isClickable = true
                binding.layoutFab.visibility = View.VISIBLE
                binding.bellText.text = when (state) {
                    UIState.ACTIVATED -> getString(R.string.press_bell_icon_to_deactivate)
                    UIState.DEACTIVATED -> getString(R.string.to_activate)
                }
                binding.bellButton.setOnClickListener {
                    handleBellClick(state)
                    sendLocationBroadcast()
                }
            }

            // Without permission the bell only silences the horn, and only while ACTIVATED; when
            // DEACTIVATED it is made non-clickable.
            false -> {
                binding.layoutFab.visibility = View.GONE
                binding.bellText.text = when (state) {
                    UIState.ACTIVATED -> getString(R.string.activated)
                    UIState.DEACTIVATED -> getString(R.string.deactivated)
                }

                if (state == UIState.ACTIVATED) {
                    binding.bellButton.setOnClickListener {
                        handleBellClickWithoutPermission()
                    }
                } else {
                    binding.bellButton.isClickable = false
                }
            }
        }
    }

    /**
     * Disarming also stops the alarm and horn before asking for confirmation; arming stops only
     * the horn. Either way the target is stored before the OTP flow starts.
     */
    private fun handleBellClick(state: UIState) {
        when (state) {
            UIState.ACTIVATED -> {
                toStopAlam()
                toStopHorn()
                pendingArmDisarmState = false
                showOTPPermissionDialog(getString(R.string.otp_permission_note))
            }

            UIState.DEACTIVATED -> {
                pendingArmDisarmState = true
                showOTPPermissionDialog(getString(R.string._arm_this_branch))
                toStopHorn()
            }
        }
    }

    private fun handleBellClickWithoutPermission() {
        toStopHorn()
        sendLocationBroadcast()
    }

    /**
     * Cancel does nothing, so pendingArmDisarmState keeps its value until the next bell click
     * overwrites it.
     */
    private fun showOTPPermissionDialog(message: String) {
        OTPPermissionDialog(
            context = requireContext(),
            message = message,
            onConfirm = {
                sendOtp()
            },
            onCancel = {}
        ).show()
    }

    /**
     * Posts a horn stop for the current branch; the result arrives in hornStopState.
     */
    private fun toStopHorn() {
        val token = this.token!!
        val branchId = this.branchId!!.toInt()
        val request = HornStopRequest(storeId = branchId)

        homeViewModel.stopHorn(token, request)
    }

    /**
     * Posts an alarm stop for the current branch; the result arrives in alarmStopState.
     */
    private fun toStopAlam() {
        val token = this.token!!
        val branchId = this.branchId!!.toInt()
        homeViewModel.stopAlarm(token, branchId)
    }

    /**
     * Local broadcast with STATUS = "clicked" on the sound action, for other local receivers in
     * the app.
     */
    private fun sendLocationBroadcast() {
        val intent = Intent(ACTION_LOCATION_BROADCAST_SOUND)
        intent.putExtra("STATUS", "clicked")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }


    /**
     * The OTP goes to the stored email and phone; setting otpSendToast lets sendOTPState open the
     * input dialog on success.
     */
    private fun sendOtp() {
        val email = StoreInformationUtil.getData(requireContext(), "USER_EMAIL")
            .toString()
        val phone = StoreInformationUtil.getData(requireContext(), "USER_PHONE")
            .toString()
        otpSendToast = true
        val request = OTPSendRequest(email = email, phone = phone)
        viewModel.sendOTP(request)
    }

    /**
     * Any open OTP dialog is dismissed first, so only one is shown at a time.
     */
    private fun showOtpInput() {
        isOtpSent = true
        otpDialog?.dismiss()
        otpDialog = null
        otpDialog = OTPVerificationDialog(
            context = requireContext(),
            onResend = {
                otpDialog?.dismiss()
                otpDialog = null
                sendOtp()
                showOtpInput()
            },
            onVerify = { otpCode ->
                verifyOtp(otpCode)
            },
        )
        otpDialog?.show()
    }

    /**
     * Only the length is checked here. Example: "12345" shows the warning and sends nothing;
     * "123456" posts a verify request.
     */
    private fun verifyOtp(code: String) {
        if (code.length == 6) {
            codeMatchToast = true
            val otpverifiedRequest = OTPVerifyRequest(
                otp = code
            )
            viewModel.verifyOTP(otpverifiedRequest)
        } else {
            showToast("Please enter a valid 6-digit OTP")
        }
    }

    /**
     * The same token is sent as credential and in the request body.
     */
    private fun refreshToken(token: String?) {
        if (token != null) {
            val request = RefreshTokenRequestModel(token = token)
            homeViewModel.refreshToken(token, request)
        }
    }

    /**
     * The dialog reads the token from storage rather than the field. On a pick, the name and id
     * are stored, branchId is updated, and the new branch's status is loaded.
     */
    private fun showBranchSelectionDialog(forceSelection: Boolean = false) {
        BranchSelectionDialog(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            token = StoreInformationUtil.getData(
                requireContext(),
                "ID_TOKEN"
            ).toString(),
            isForceSelection = forceSelection,
            onBranchSelected = { selectedBranchName, branchId ->
                binding.tvBranchAddress.text = selectedBranchName
                StoreInformationUtil.saveData(requireContext(), "BRANCH NAME", selectedBranchName)
                StoreInformationUtil.saveData(requireContext(), "BRANCH_ID", branchId.toString())
                this.branchId = branchId.toString()
                homeViewModel.getBranchStatus(branchId)
            },
        ).show()
    }

    /**
     * Uses the shared dialog with a circular background for the gateway alert.
     */
    private fun showGatewayDialog() {
        batteryDialog.show(
            message = "Gateway Offline Alert",
            description = "Please check Gateway power or internet connection. Contact us through the E-Ticket.",
            imageResId = R.drawable.ic_gateway,
            bgCircularResId = R.drawable.ic_offline
        )
    }

    /**
     * Uses the shared dialog; here a color int is passed as the rectangle background argument.
     */
    private fun showBatteryOutageDialog() {
        batteryDialog.show(
            message = getString(R.string.battery_alert),
            description = getString(R.string.sensor_battery),
            imageResId = R.drawable.ic_battery,
            bgRectangleResId = ContextCompat.getColor(
                requireContext(),
                R.color.notification_color_red
            )
        )
    }


    /**
     * The two display states, chosen from maintenanceStatus in handleBranchStatusResponse.
     */
    private enum class UIState {
        ACTIVATED, DEACTIVATED
    }

    companion object {
        /**
         * The action that sendLocationBroadcast uses, separate from the action the receiver in
         * setupViews listens for.
         */
        private const val ACTION_LOCATION_BROADCAST_SOUND =
            "com.alrorio.bletemp.LOCATION_BROADCAST_SOUND"
        /**
         * Preference key that getUserRoleText sets to true for store managers only when it is not
         * already stored.
         */
        private const val CHECKBOX_ALARM_SOUND = "checkboxAlarmSound"
    }
}
