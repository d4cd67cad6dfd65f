/*
 * Shows the signed-in user's profile and lets the user edit it, change the password or log out.
 * setupViews builds the view model, reads the stored token and user id, requests the profile and
 * wires the cards. initObservers handles three observable states: profile load, profile update and
 * password change. Each one shows loading, toasts errors and updates views on success. A loaded
 * profile is cached in fields that prefill the update dialog. A successful update closes that
 * dialog and reloads the profile, and a successful password change ends in logout.
 */
package com.alrorio.iguard.presentation.view.fragment.profile

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.profile.UserRepositoryImpl
import com.alrorio.iguard.databinding.FragmentProfileBinding
import com.alrorio.iguard.domain.model.request.ChangePasswordRequest
import com.alrorio.iguard.domain.model.request.UserProfileUpdateRequest
import com.alrorio.iguard.domain.repository.profile.UserRepository
import com.alrorio.iguard.domain.usecase.profile.GetUserProfileUseCase
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.base.BaseFragment
import com.alrorio.iguard.presentation.viewModel.profile.UserProfileViewModel
import com.alrorio.iguard.utils.ChangePasswordDialog
import com.alrorio.iguard.utils.GenericViewModelFactory
import com.alrorio.iguard.utils.UpdateProfileDialog
import com.google.gson.Gson

class Profile : BaseFragment<FragmentProfileBinding>() {

    /**
     * Created in createViewModel, which setupViews calls first; every observer and dialog callback
     * goes through it.
     */
    private lateinit var viewModel: UserProfileViewModel
    private var changePasswordDialog: ChangePasswordDialog? = null
    private var userId = 0
    /**
     * Cached copy of the last loaded profile, filled by the profile observer and handed to the
     * update dialog, so before the first successful load the dialog opens with empty strings.
     */
    private var firstName = ""; private var lastName = ""; private var phone = ""; private var token = ""; private var email = ""
    private var profileUpdateDialog: UpdateProfileDialog? = null

    override fun getLayoutRes(): Int = R.layout.fragment_profile

    override fun setupViews() {
        createViewModel()

        (activity as? MainActivity)?.headerBinding?.mainLayout!!.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fragBackground))

        // Token and user id come from local storage, and a missing user id falls back to 0.
        token = StoreInformationUtil.getData(requireContext(), "ID_TOKEN").toString()
        userId = StoreInformationUtil.getData(requireContext(), "USER_ID")?.toInt() ?: 0

        Log.d("ProfileFragment", "User ID: $userId")
        getUserData(token, userId)

        binding.cardViewUpdateProfile.setOnClickListener {
            showProfileUpdateDialog(
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                email = email
            )
        }

        binding.cardViewChangePassword.setOnClickListener {
            showPasswordChangeDialog(token)
        }

        binding.txtLogout.setOnClickListener {
            logout()
        }
    }

    /**
     * The dialog callback wraps the old and new passwords in a ChangePasswordRequest and calls the
     * view model only when the captured token is non-null; the dialog is kept in a field so the
     * 200 branch can dismiss it.
     */
    private fun showPasswordChangeDialog(token: String?) {
        changePasswordDialog = ChangePasswordDialog(requireContext()) { oldPass, newPass ->
            val changePasswordRequest = ChangePasswordRequest(oldPass, newPass)
            token?.let {
                viewModel.changePassword(it, changePasswordRequest)
            }
        }
        changePasswordDialog!!.show()
    }

    override fun initViewInteractListener() {}

    override fun initObservers() {
        viewModel.userProfileState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is State.Loading -> {
                    Log.d("ProfileFragment", "Loading user profile...")
                    showLoading("Loading profile...")
                }

                is State.Success -> {
                    hideLoading()
                    val profileResponse = result.data
                    Log.d("ProfileFragment", "Full Response: ${Gson().toJson(profileResponse)}")

                    // Get data from nested object
                    val userData = profileResponse?.data ?: run {
                        Log.e("ProfileFragment", "User data is null")
                        return@observe
                    }

                    // Missing fields become "N/A", which is also what the update dialog will later
                    // prefill.
                    firstName = userData.firstName ?: "N/A"
                    lastName = userData.lastName ?: "N/A"
                    phone = userData.phone ?: "N/A"
                    email = userData.email ?: "N/A"
                    // Maps userType to a localized role label and persists it under USER_ROLES;
                    // any unlisted value, null included, becomes the corporate-user label, while
                    // "STORE_MANAGER" stores the store manager string.
                    var userRole = when (userData.userType) {
                        "STORE_MANAGER" -> getString(R.string.store_manager)
                        "REGIONAL_MANAGER" -> getString(R.string.a_regional_manager)
                        "AREA_SALES_MANAGER" -> getString(R.string.area_sales_manager)
                        "CENTRAL_SURVEILLANCE" -> getString(R.string.a_central_surveillance)
                        "SHWAPNO_ADMIN" -> getString(R.string.an_admin)
                        else -> getString(R.string.a_corporate_user)
                    }
                    StoreInformationUtil.saveData(context = requireContext(), key = "USER_ROLES", data = userRole)
                    Log.d("ROLE", "initObservers: $userRole")

                    // The role view shows the raw userType code, not the localized label computed
                    // above.
                    binding.txtUserRole.text = userData.userType
                    binding.txtProfileUserName.text = "$firstName $lastName"
                    binding.txtUsePhone.text = phone

                    Log.d("ProfileFragment", "First Name: $firstName, Last Name: $lastName, Phone: $phone")
                }

                is State.Error -> {
                    hideLoading()
                    Log.e("ProfileFragment", "Failed to fetch profile: ${result.message}")
                    showToast(result.message)
                }
            }
        }

        viewModel.updateProfileState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is State.Loading -> {
                    Log.d("ProfileFragment", "Updating user profile...")
                    showLoading("Loading profile...")
                }

                is State.Success -> {
                    hideLoading()
                    val updateResponse = result.data
                    Log.d("ProfileFragment", "Update Response: ${Gson().toJson(updateResponse)}")

                    // A null message in the response falls back to the default text.
                    val message = updateResponse!!.message ?: "Profile updated successfully."
                    showToast(message)

                    // The dialog is closed only on success, so on error it stays open for another
                    // try.
                    profileUpdateDialog?.dismiss()
                    profileUpdateDialog = null

                    // Refetching emits a new userProfileState, which refreshes the cached fields
                    // and the name and phone views.
                    getUserData(token, userId) // To refresh UI

                    Log.d("ProfileFragment", "Profile updated successfully.")
                }

                is State.Error -> {
                    hideLoading()
                    Log.e("ProfileFragment", "Error updating profile: ${result.message}")
                    showToast(result.message)
                }
            }
        }

        viewModel.changePasswordState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    showLoading("Changing password...")
                }

                is State.Success -> {
                    hideLoading()
                    val response = state.data

                    // A Success state still carries a server status code. 200 toasts the message
                    // with a re-login hint, closes the dialog and logs out. 400 prefers the
                    // oldPassword field error over the general message. Anything else, a null
                    // response included, shows the raw code.
                    when (response?.statusCode) {
                        200 -> {
                            showToast(response.message + "\nLogin again with your new password.")
                            changePasswordDialog?.dismiss()
                            logout()
                        }
                        400 -> {
                            val errorMsg = response.errors?.oldPassword ?: response.message
                            showToast(errorMsg)
                        }
                        else -> {
                            showToast("Unhandled status: ${response?.statusCode}")
                        }
                    }
                }

                is State.Error -> {
                    hideLoading()
                    // Field errors are joined one value per line, so {oldPassword=Wrong,
                    // newPassword=Too short} becomes "Wrong\nToo short"; with no error map the
                    // plain message is shown.
                    val errorMessage = state.errors?.entries?.joinToString("\n") { "${it.value}" }
                        ?: state.message

                    showToast(errorMessage)
                }
            }
        }
    }

    private fun showProfileUpdateDialog(
        firstName: String,
        lastName: String,
        phone: String,
        email: String,
    ) {
        // The dialog is prefilled with phone too, but the update request carries only first name,
        // last name and email, sent with the token read in setupViews.
        profileUpdateDialog = UpdateProfileDialog(
            context = requireContext(),
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            email = email,
            onUpdateClicked = { updatedFirstName, updatedLastName, updatedEmail ->
                Log.d("UpdateProfileDialog", "Updated: $updatedFirstName $updatedLastName $updatedEmail")
                val userProfileUpdateRequest = UserProfileUpdateRequest(
                    firstName = updatedFirstName,
                    lastName = updatedLastName,
                    email = updatedEmail
                )
                viewModel.updateUserProfile(token, userProfileUpdateRequest)
            }
        )
        profileUpdateDialog?.show()
    }

    /**
     * Only the token reaches the view model; userId is checked for null but not sent.
     */
    private fun getUserData(token: String?, userId: Int?) {
        if (token != null && userId != null) {
            viewModel.getUserProfile(token)
        }
    }

    /**
     * Chains the API service, repository and GetUserProfileUseCase into GenericViewModelFactory;
     * ViewModelProvider scoped to this fragment hands back the same view model on later calls for
     * this owner.
     */
    private fun createViewModel() {
        val apiService = NetworkModule.getPublicApiService(requireContext())

        val repository: UserRepository = UserRepositoryImpl(
            apiService,
            requireContext()
        )

        val factory = GenericViewModelFactory(requireContext(),
            GetUserProfileUseCase(repository)
        )
        viewModel = ViewModelProvider(this, factory).get(UserProfileViewModel::class.java)
    }

}
