/*
 * Runs the account registration screen as a chain of steps joined through the view model's
 * LiveData. A button click validates the form and asks the view model whether the email or phone
 * already exists. On a 404 reply it requests an OTP. When the OTP is sent it opens a dialog, and
 * the code entered there goes into the sign-up request; on success the user is sent to login. Each
 * step reads the form fields again from the views rather than passing values along. The lateinit
 * viewModel, otp and otpDialog must be assigned before they are read.
 */
package com.alrorio.iguard.presentation.view.activity.auth

import android.content.Intent
import android.util.Patterns
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alrorio.iguard.R
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.singUp.SignUpRepositoryImpl
import com.alrorio.iguard.databinding.ActivityRegisterBinding
import com.alrorio.iguard.domain.model.request.ExistingUserRequest
import com.alrorio.iguard.domain.model.request.OTPSendRequest
import com.alrorio.iguard.domain.model.request.SignUpRequest
import com.alrorio.iguard.domain.usecase.singUp.SignUpUseCase
import com.alrorio.iguard.presentation.view.base.BaseActivity
import com.alrorio.iguard.presentation.viewModel.signUp.SignUpViewModel
import com.alrorio.iguard.utils.GenericViewModelFactory
import com.alrorio.iguard.utils.OTPVerificationDialog
import com.alrorio.iguard.utils.showToast
import com.google.android.material.snackbar.Snackbar

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_register
    }

    override fun setupViews() {
        // viewModel is lateinit, so this must run before initObservers or any click listener
        // touches it, otherwise Kotlin throws UninitializedPropertyAccessException.
        createViewModel()
    }

    override fun initViewInteractListener() {
        //region login page button listener
        binding.txtLoginPage.setOnClickListener {
            // This screen is not finished here, so pressing back from login returns to the
            // filled-in form.
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
        //endregion

        //region register button listener
        binding.btnRegister.setOnClickListener {
            validateAndSignUp()
        }
        //endregion
    }

    override fun initObservers() {
        //region observer for user existence check.
        viewModel.existUserState.observe(this) { result ->

            when (result) {

                is State.Loading -> {
                    showLoading("Loading ...")
                }

                is State.Success -> {
                    hideLoading()

                    val existingUserResponse = result.data

                    // A 200 from the existence check means the account exists and blocks
                    // registration, while a 404 means it is free and continues to OTP. Any other
                    // code, or a null response (where ?. yields null), falls to the toast.
                    if (existingUserResponse?.statusCode == 200) {
                        // User already exists
                        handleError(existingUserResponse.message)
                    } else if (existingUserResponse?.statusCode == 404) {
                        sendOtp()
                    } else {
                        showToast("Unexpected status code: ${existingUserResponse?.statusCode}")
                    }
                }

                is State.Error -> {
                    hideLoading()
                    showToast(result.message ?: "Failed to check user existence")
                }
            }
        }//endregion

        //region observer for send OTP.
        viewModel.sendOTPState.observe(this){ result->
            when(result){
                //region Loading
                is State.Loading -> {
                    showLoading("Loading ...")
                }//endregion Loading

                //region Success
                is State.Success -> {
                    hideLoading()
                    showToast("OTP sent to your phone/email", this)
                    // The dialog opens only after the OTP request succeeds, so the user never
                    // enters a code that was not sent.
                    showOtpInput()
                }//endregion Success

                //region Error
                is State.Error -> {
                    hideLoading()
                    showToast(result.message ?: "Failed to send OTP")
                }//endregion Error
            }
        }//endregion

        //region observer for signUp.
        viewModel.signUpState.observe(this) { result ->

            when (result) {
                //region Loading state.
                is State.Loading -> {
                    showLoading("Loading ...")
                }//endregion

                //region Success state.
                is State.Success -> {
                    hideLoading()
                    // The server's message is shown with a login hint before leaving. The !! means
                    // a Success with null data throws here.
                    showToast(result.data!!.message+"\nPlease login your account.", this)
                    navigateToLogin()
                }//endregion

                //region Error state.
                is State.Error -> {
                    hideLoading()
                    showToast(result.message ?: "Registration failed")
                }//endregion

            }
        }//endregion
    }

    //region other functions
    //region error handelling
    private fun handleError(message: String?) {
        // A null message falls back to the fixed already-exists text.
        Snackbar.make(
            binding.root,
            message ?: "Email Already Exist!",
            Snackbar.LENGTH_SHORT
        ).show()
    }//endregion

    //region create view model
    private fun createViewModel() {
        // Create repository
        val apiService = NetworkModule.getPublicApiService(this)
        val signUpRepository = SignUpRepositoryImpl(apiService, this)

        // Create use cases
        val signUpUseCase = SignUpUseCase(signUpRepository)

        // Create factory
        val factory = GenericViewModelFactory(
            this,
            signUpUseCase
        )

        // Get ViewModel
        viewModel = ViewModelProvider(this, factory)[SignUpViewModel::class.java]
    }//endregion

    //region validate and sign up
    private fun validateAndSignUp() {
        // Names, email and phone are trimmed, but passwords are not, so leading or trailing spaces
        // count toward length and matching.
        val firstName = binding.edtUserFirstName.text.toString().trim()
        val lastName = binding.edtUserLastName.text.toString().trim()
        val email = binding.edtUserEmail.text.toString().trim()
        val phone = binding.edtUserPhone.text.toString().trim()
        val password = binding.edtPassword.text.toString()
        val confirmPassword = binding.edtConfirmPassword.text.toString()

        //region validate first name.
        if (firstName.isEmpty()) {
            binding.edtUserFirstName.error = "Required!!"
            return
        }

        // Only ASCII letters, spaces and dots pass, so "Mary Ann" is accepted while "O'Neil" or
        // "José" is rejected.
        if (!firstName.matches("[a-zA-Z .]+".toRegex())) {
            binding.edtUserFirstName.error = "Input Valid First Name!"
            return
        }//endregion

        //region validate last name.
        if (lastName.isEmpty()) {
            binding.edtUserLastName.error = "Required!!"
            return
        }

        if (!lastName.matches("[a-zA-Z .]+".toRegex())) {
            binding.edtUserLastName.error = "Input Valid Last Name!"
            return
        }//endregion

        //region validate phone number.
        when {
            // The branches are checked in order and the first failure returns. Unlike the other
            // fields, a phone error also moves focus to the phone field.
            phone.isEmpty() -> {
                binding.edtUserPhone.apply {
                    requestFocus()
                    error = "Required!!"
                }
                return
            }

            // A leading zero is rejected because every request later adds "0" itself, which would
            // otherwise produce a doubled prefix.
            phone.startsWith("0") -> {
                binding.edtUserPhone.apply {
                    requestFocus()
                    error = "Phone number cannot start with 0!"
                }
                return
            }

            // The number must be exactly ten digits starting with 1. For example, "1712345678"
            // passes and is sent as "01712345678", while the nine-digit "171234567" fails.
            !phone.matches("^1[0-9]{9}$".toRegex()) -> {
                binding.edtUserPhone.apply {
                    requestFocus()
                    error = "Phone number must start with 1 and be 10 digits long!"
                }
                return
            }
        }//endregion

        //region validate email
        if (email.isEmpty()) {
            binding.edtUserEmail.error = "Required!!"
            return
        }

        if (!isEmailValid(email)) {
            binding.edtUserEmail.error = "Email is not valid!!"
            return
        }//endregion

        //region validate password and confirmPassword
        if (password.isEmpty() || password.length < 8) {
            Toast.makeText(this, "Password length minimum 8 digits!", Toast.LENGTH_SHORT).show()
            return
        }

        if (password != confirmPassword) {
            Toast.makeText(this, "Password don't match", Toast.LENGTH_SHORT).show()
            return
        }//endregion
        // All three requests send the phone with the "0" prefix, so the existence check, OTP and
        // sign-up use the same number.
        viewModel.checkUserExists(ExistingUserRequest(email = email, phone_number = "0$phone"))
    }//endregion

    //region helper method for email verification
    private fun isEmailValid(email: String): Boolean {
        // Uses Android's built-in email pattern, which checks the shape of the address only.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }//endregion

    //endregion

    //region region OTP needed functions
    //region private vals to maintain OTP/
    private var isOtpSent = false
    /**
     * Assigned in showOtpInput, which is reached after a successful OTP send.
     */
    private lateinit var otpDialog: OTPVerificationDialog
    /**
     * Set only by the dialog's verify callback, just before doRegister reads it.
     */
    private lateinit var otp : String
    //endregion

    //region view model
    private lateinit var viewModel: SignUpViewModel
    //endregion
    //region Send OTP
    private fun sendOtp() {
        val email = binding.edtUserEmail.text.toString().trim()
        val phone = binding.edtUserPhone.text.toString().trim()
        // The prefixed phone matches the form used in checkUserExists and doRegister.
        val phoneStartWithZero = "0$phone"

        val otpSend = OTPSendRequest(
            email = email,
            phone = phoneStartWithZero
        )
        viewModel.sendOTP(otpSend)
    }

    private fun showOtpInput() {
        isOtpSent = true
        // Every successful send, including one started by onResend, builds and shows a new dialog
        // and reassigns otpDialog. Resending leads back here through the sendOTPState observer.
        otpDialog = OTPVerificationDialog(
            context = this,
            onResend = { sendOtp() },
            onVerify = { enteredOtp->
                otp = enteredOtp
                doRegister()
                otpDialog.dismiss()
            }
        )
        otpDialog.show()
    }//endregion

    //region Do and start register
    private fun doRegister() {
        val firstName = binding.edtUserFirstName.text.toString().trim()
        val lastName = binding.edtUserLastName.text.toString().trim()
        // The phone gets the same "0" prefix here as in the other requests.
        val phone = "0"+binding.edtUserPhone.text.toString().trim()
        val password = binding.edtPassword.text.toString()
        val email = binding.edtUserEmail.text.toString().trim()

        val register = SignUpRequest(
            firstName = firstName,
            lastName = lastName,
            password = password,
            phone = phone,
            email = email,
            otp = otp
        )
        // The outcome comes back through the signUpState observer, which shows the result and
        // navigates to login on success.
        viewModel.signUp(register)
    }//endregion
    //endregion

    //region navigate to login page
    private fun navigateToLogin(){
        startActivity(Intent(this, LoginActivity::class.java))
        // finish drops this screen from the back stack, so back from login does not return to the
        // completed form.
        finish()
    }//endregion
}
