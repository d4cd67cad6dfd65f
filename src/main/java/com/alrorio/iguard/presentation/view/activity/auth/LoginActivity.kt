/*
 * Runs the login screen: it checks the typed credentials, signs the user in, stores the session
 * and profile, and drives a password reset in steps through dialogs. `createViewModel` must run
 * before any observer or click handler, because both view models are `lateinit`. Sign-in success
 * saves the token, id, contact details and a role label with `StoreInformationUtil`, sends the
 * stored FCM token, then opens `MainActivity`. The reset path runs in order: the forget dialog
 * sends an OTP request, a 200 reply opens the OTP dialog, and the entered code opens the reset
 * dialog. A reset success then restarts this screen. The dialog fields and `lastPhone`/`lastEmail`
 * hold state between these steps.
 */
package com.alrorio.iguard.presentation.view.activity.auth

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.ApiServicePublic
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.signIn.SignInRepositoryImpl
import com.alrorio.iguard.data.repository.singUp.SignUpRepositoryImpl
import com.alrorio.iguard.domain.model.request.FCMRequest
import com.alrorio.iguard.domain.model.request.ForgetPasswordRequest
import com.alrorio.iguard.domain.model.request.OTPVerifyRequest
import com.alrorio.iguard.domain.model.request.ResetPasswordRequest
import com.alrorio.iguard.domain.model.request.SignInRequest
import com.alrorio.iguard.domain.model.response.SignInResponse
import com.alrorio.iguard.domain.repository.signIn.SignInRepository
import com.alrorio.iguard.domain.repository.signIn.SignUpRepository
import com.alrorio.iguard.domain.usecase.signIn.SignInUseCase
import com.alrorio.iguard.domain.usecase.singUp.SignUpUseCase
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.base.BaseActivity
import com.alrorio.iguard.presentation.viewModel.signIn.SignInViewModel
import com.alrorio.iguard.presentation.viewModel.signUp.SignUpViewModel
import com.alrorio.iguard.utils.ForgetPasswordDialog
import com.alrorio.iguard.utils.GenericViewModelFactory
import com.alrorio.iguard.utils.OTPVerificationDialog
import com.alrorio.iguard.utils.showToast
import com.alrorio.iguard.databinding.ActivityLoginBinding
import androidx.lifecycle.ViewModelProvider
import com.alrorio.iguard.utils.ResetPasswordDialog

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Sends the sign-in, FCM, forget-password and reset-password requests; `signUpViewModel` is
     * used here only for OTP verification.
     */
    private lateinit var viewModel: SignInViewModel
    private var signInResponse: SignInResponse? = null

    private var forgetPasswordDialog: ForgetPasswordDialog?=null
    private lateinit var signUpViewModel: SignUpViewModel

    private var otpDialog: OTPVerificationDialog?=null
    private var isOtpSent: Boolean = false
    private var resetPasswordDialog: ResetPasswordDialog? = null
    /**
     * Set from the forget-password dialog so the OTP dialog's resend can repeat the request
     * without asking again.
     */
    private var lastPhone: String? = null
    private var lastEmail: String? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_login
    }

    /**
     * Both view models are built here, so the observers and click listeners set up afterwards find
     * them initialised.
     */
    override fun setupViews() {
        createViewModel()
    }

    override fun initViewInteractListener() {
        binding.txtForgetPassword.setOnClickListener {
            // Start flow: send OTP by phone/email
            showForgetPasswordDialog()
        }


        binding.btnLoginIn.setOnClickListener {
            validateAndSignIn()
        }

        binding.txtRegister.setOnClickListener {
            val intent = Intent(this, RegisterActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * A new dialog replaces the stored reference each time, so later dismiss calls act only on the
     * latest one.
     */
    private fun showForgetPasswordDialog() {
        forgetPasswordDialog = ForgetPasswordDialog(this) { phone, email ->
            lastPhone = phone
            lastEmail = email
            forgetSendOtp(phone, email!!)
        }
        forgetPasswordDialog?.show()
    }

    /**
     * The request carries only the phone value as `emailOrPhone`; its result arrives in the
     * `forgetPasswordState` observer.
     */
    private fun forgetSendOtp(phone: String, email: String) {
        val otpSend = ForgetPasswordRequest(
            emailOrPhone = phone
        )
        viewModel.forgetPassword(otpSend)

    }
    override fun initObservers() {
        viewModel.signInState.observe(this) { state ->
            when (state) {

                is State.Loading -> {
                    showLoading("Loading ...")
                }
                is State.Success -> {
                    val response = state.data
                    // Session data is written only when the success state holds a response.
                    response?.let {
                        //Save User Information
                        val idToken = it.token
                        // The numeric id is stored as a string, e.g. 42 becomes "42".
                        val userId = "${it.data.id}"
                        StoreInformationUtil.saveData(this@LoginActivity, "ID_TOKEN", idToken)
                        StoreInformationUtil.saveData(this@LoginActivity, "USER_ID", userId)
                        StoreInformationUtil.saveBoolData(this@LoginActivity, "IS_LOGGED_IN",true)

                        StoreInformationUtil.saveData(this@LoginActivity, "USER_PHONE", it.data.phone )
                        StoreInformationUtil.saveData(this@LoginActivity, "USER_EMAIL", it.data.email )
                        // First and last name are joined with one space, e.g. "Ana" and "Ruiz"
                        // give "Ana Ruiz".
                        StoreInformationUtil.saveData(this@LoginActivity, "USER_NAME", "${it.data.firstName} ${it.data.lastName}" )
                        // Maps the backend user type to a localized label, e.g. "STORE_MANAGER"
                        // gives `R.string.store_manager`; any value not listed gets the
                        // corporate-user label.
                        val userRole = when(it.data.userType){
                            "CENTRAL_SURVEILLANCE" -> getString(R.string.a_central_surveillance)
                            "REGIONAL_MANAGER" -> getString(R.string.a_regional_manager)
                            "STORE_MANAGER" -> getString(R.string.store_manager)
                            "SHWAPNO_ADMIN" -> getString(R.string.an_admin)
                            "AREA_SALES_MANAGER" -> getString(R.string.area_sales_manager)
                            else ->getString(R.string.a_corporate_user)
                        }
                        StoreInformationUtil.saveData(this@LoginActivity, "USER_ROLES", userRole )
                        Log.d("SaveData", "ID_TOKEN saved")
                        Log.d("SaveData", "USER_ID saved: $userId")
                        val fcmToken = StoreInformationUtil.getData(this@LoginActivity, "USER_FCM_TOKEN")
                        // If no token was stored, the string template turns null into the text
                        // "null", and that text is sent.
                        fcmUpdate(userID = userId, fcmToken = "$fcmToken")
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        // Finishing removes the login screen, so Back from `MainActivity` does not
                        // return to it.
                        finish()

                        hideLoading()
                    }
                }

                is State.Error -> {
                    hideLoading()
                    // Only the values of the field-error map are shown, one per line; e.g. {email:
                    // "Invalid", password: "Too short"} gives "Invalid\nToo short". A null map
                    // falls back to `state.message`, then to a generic text.
                    val errorMessage = state.errors?.entries?.joinToString(separator = "\n") { (key, value) ->
                        "$value"
                    } ?: state.message
                    handleError(errorMessage ?: "Something went wrong")
                }

            }
        }
        viewModel.fcmTokenState.observe(this) { state ->
            when (state) {
                is State.Loading -> showLoading("Loading ...")
                is State.Success -> {
                    hideLoading()
                    Log.d("FCMToken", "Success: ${state.data}")
                }
                is State.Error -> {
                    hideLoading()
                    handleError(state.message)
                }
            }
        }
        viewModel.forgetPasswordState.observe(this){state ->
            when (state) {
                is State.Loading -> {
                    showLoading("Loading ...")
                }
                is State.Success -> {
                    hideLoading()

                    val response = state.data
                    // Branches on the status code inside a successful reply: 200 continues to the
                    // OTP step, 400 and 404 show the server message, and any other code shows a
                    // generic toast.
                    when (response?.statusCode) {
                        200 -> {
                            showToast("OTP sent to your phone/email", this)

                            // Show OTP flow
                            val phone = response.emailOrPhone
                            val otp = response.otp
                            // The phone comes from the server reply, not from the dialog input,
                            // and the reset request later uses it.
                            showOtpInput(phone,otp)
                        }
                        400, 404 -> {
                            showToast(response.message, this)
                        }
                        else -> {
                            showToast("Unhandled status: ${response?.statusCode}")
                        }
                    }
                }
                is State.Error -> {
                    hideLoading()
                    showToast(state.message)
                }
            }
        }

        viewModel.resetPasswordState.observe(this) { state ->
            when (state) {
                is State.Loading -> showLoading("Loading ...")
                is State.Success -> {
                    hideLoading()
                    // Show success and navigate to login
                    showToast("Password Changed Successfully!\nYou can login with your new password.", this)
                    // The dialogs stay up for 1000 ms after the toast. Then they are closed, and a
                    // fresh `LoginActivity` replaces this one, which clears the entered fields.
                    Handler(Looper.getMainLooper()).postDelayed({
                        resetPasswordDialog?.dismiss()
                        otpDialog?.dismiss()
                        forgetPasswordDialog?.dismiss()
                        val intent = Intent(this, LoginActivity::class.java)
                        startActivity(intent)
                        finish()
                    }, 1000)
                }
                is State.Error -> {
                    hideLoading()
                    showToast(state.message ?: "Failed to reset password")
                }
            }
        }

        // On a 200 reply the forget and OTP dialogs are closed and their references cleared, so
        // resend and dismiss calls then do nothing.
        signUpViewModel.verifyOTPState.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                    showLoading("Loading ...")
                }
                is State.Success -> {
                    hideLoading()
                    val response = state.data!!
                    if (response.statusCode == 200) {
                        showToast(response.message, this)
                        val userId = response.userId

                        forgetPasswordDialog?.dismiss()
                        forgetPasswordDialog = null

                        otpDialog?.dismiss()
                        otpDialog = null

                    } else {
                        showToast("Invalid OTP")
                    }
                }

                is State.Error -> {
                    hideLoading()
                    showToast(state.message ?: "OTP verification failed")
                }
            }
        }
    }
    /**
     * Wraps the user id and token into the request; the outcome arrives in the `fcmTokenState`
     * observer.
     */
    private fun fcmUpdate(userID:String, fcmToken:String){
        val fcmRequest = FCMRequest(
            token = fcmToken,
            userId = userID
        )
        viewModel.sendFcmToken(fcmRequest)
    }


    /**
     * The callback also gets the confirmation, but only `newPassword` goes into the request, along
     * with the OTP typed by the user and the phone from the OTP reply.
     */
    private fun resetPasswordDialog(userPhone:String, otp: String) {
        resetPasswordDialog = ResetPasswordDialog(this) { newPassword, confirmPassword ->
            val resetPassword = ResetPasswordRequest(
                otp = otp,
                password = newPassword,
                emailOrPhone = userPhone
            )
            viewModel.resetPassword(resetPassword)
        }
        resetPasswordDialog?.show()
    }


    /**
     * Verify does not call the OTP check endpoint; it opens the reset dialog right away, so the
     * OTP is checked only by the reset request.
     */
    private fun showOtpInput(phone: String, otp: String) {
        isOtpSent = true

        // Resend repeats the forget request only when both saved values are non-null; otherwise it
        // shows a toast and sends nothing.
        otpDialog = OTPVerificationDialog(
            context = this,
            onResend = {
                forgetPasswordDialog?.dismiss()
                val targetPhone = lastPhone
                val targetEmail = lastEmail
                if (targetPhone != null && targetEmail != null) {
                    forgetSendOtp(targetPhone, targetEmail)
                } else {
                    showToast("Missing phone/email for resend")
                }},
            onVerify = { enteredOtp ->
                resetPasswordDialog(phone, enteredOtp)
                forgetPasswordDialog?.dismiss()
                forgetPasswordDialog = null

            }
        )
        otpDialog!!.show()
    }


    /**
     * Accepts only a code of exactly six characters: "12345" is rejected with a toast, "123456" is
     * sent.
     */
    private fun verifyOtp(code: String) {
        if (code.length != 6) {
            showToast("Please enter a valid 6-digit OTP")
            return
        }
        val otpVerify = OTPVerifyRequest(
            otp = code
        )

        // Call the verification API
        signUpViewModel.verifyOTP(otpVerify)
    }

    private fun validateAndSignIn() {
        val emailOrPhone = binding.edtUserEmail.text?.toString()?.trim()
        // Not trimmed: sign-up keeps spaces around a password, so they are part of it.
        val password = binding.edtPassword.text?.toString()

        // The identifier is checked first, so when both fields are empty only the identifier
        // message appears.
        when {
            emailOrPhone.isNullOrEmpty() -> {
                showToast("Please enter your email or phone")
                return
            }

            password.isNullOrEmpty() -> {
                showToast("Please enter your password")
                return
            }

            else -> {
                val request = SignInRequest(emailOrPhone, password)
                viewModel.signIn(request)
            }
        }
    }

    /**
     * Builds two separate stacks, each with its own API service, repository, use case and factory.
     * `ViewModelProvider` keeps the same instances across configuration changes, so any request
     * already running keeps publishing to the same state.
     */
    private fun createViewModel() {
        val apiService: ApiServicePublic =
            NetworkModule.getPublicApiService(this@LoginActivity)

        val repository: SignInRepository =
            SignInRepositoryImpl(apiService, this@LoginActivity)

        val signInUseCase = SignInUseCase(repository)

        // The factory gets the activity and the use case; it is what lets the provider build a
        // view model with constructor arguments.
        val factory = GenericViewModelFactory(this@LoginActivity,signInUseCase)
        viewModel = ViewModelProvider(
            this@LoginActivity,
            factory
        )[SignInViewModel::class.java]

        val apiSignUpService: ApiServicePublic =
            NetworkModule.getPublicApiService(this@LoginActivity)

        val signUpRepository: SignUpRepository =
            SignUpRepositoryImpl(apiSignUpService, this@LoginActivity)

        val signUpUseCase = SignUpUseCase(
            signUpRepository
        )

        val signUpFactory = GenericViewModelFactory(this@LoginActivity,signUpUseCase)
        signUpViewModel = ViewModelProvider(
            this@LoginActivity,
            signUpFactory
        )[SignUpViewModel::class.java]
    }


    /**
     * Clears the task before starting `MainActivity`, so Back cannot return to the login screen;
     * it also sets `IS_LOGGED_IN`.
     */
    private fun handleSuccess(response: SignInResponse) {
        showToast("Login Successful!")
        StoreInformationUtil.saveBoolData(this,"IS_LOGGED_IN",true)
         val intent = Intent(this, MainActivity::class.java)
         intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
         startActivity(intent)
    }

    /**
     * Passes a possibly null message on to the shared toast helper.
     */
    private fun handleError(message: String?) {
        showToast(message, this)
    }
}
