/*
 * Shows a modal dialog with three checkboxes (message, notification and alarm sound) and reports
 * any changes through a callback. The constructor's init block does all the wiring: it starts
 * observing the view model's status, attaches listeners, and then requests the status with the
 * token. On success the fetched message and notification flags and the locally stored alarm flag
 * become both the current and the "original" values. Submit compares current against original
 * values and calls onSubmit only if something differs. Every toggle is also written to local
 * storage at once, and both buttons dismiss the dialog and call onCloseFabMenu.
 */
package com.alrorio.iguard.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.home.HomeRepositoryImpl
import com.alrorio.iguard.databinding.LayoutAceessStatusBinding
import com.alrorio.iguard.domain.model.response.AccessControlStatusResponse
import com.alrorio.iguard.domain.usecase.home.HomeUseCase
import com.alrorio.iguard.presentation.viewModel.home.HomeViewModel

class AccessStatusDialog(
    private val fragment: Fragment,
    private val context: Context,
    private val token: String,
    private val onSubmit: (Boolean, Boolean, Boolean) -> Unit,
    private val onCloseFabMenu: () -> Unit
) {
    /**
     * The dialog is built around this binding's root, so every checkbox and button below belongs
     * to this one inflated layout.
     */
    private val dialogBinding = LayoutAceessStatusBinding.inflate(LayoutInflater.from(context))
    private var checkboxMessage = false
    private var checkboxNotification = false
    private var checkboxAlarmSound = true // Default to true for alarm sound
    /**
     * The original* fields snapshot the loaded values; Submit diffs the checkbox fields against
     * them.
     */
    private var originalMessage = false
    private var originalNotification = false
    // Matches the default above, so a submit before the fetch returns changes nothing.
    private var originalAlarmSound = true

    // Lazy Initialization of HomeViewModel
    private val viewModel: HomeViewModel by lazy {
        // This runs on first access in init, so the fragment must already be attached, or
        // requireContext throws. With the fragment as owner, ViewModelProvider returns the
        // HomeViewModel already held by that fragment if one exists.
        val apiService = NetworkModule.getPublicApiService(fragment.requireContext())
        val repository = HomeRepositoryImpl(apiService, fragment.requireContext())
        val homeUseCase = HomeUseCase(repository)

        ViewModelProvider(
            fragment,
            GenericViewModelFactory(fragment.requireContext(), homeUseCase)
        )[HomeViewModel::class.java]
    }

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setView(dialogBinding.root)
        .create()

    /**
     * Observing is set up before the fetch is requested, so the result cannot be emitted before an
     * observer exists.
     */
    init {
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Restore saved state using ViewModel
        restoreAccessControlStatus()

        // Listeners for checkbox changes and buttons
        setupListeners()

        // Fetch the access control status from the ViewModel
        viewModel.getAccessControlStatus(token)
    }

    private fun restoreAccessControlStatus() {
        // viewLifecycleOwner throws while the fragment has no view, so the dialog must be created
        // while that view exists.
        viewModel.accessControlStatusState.observe(fragment.viewLifecycleOwner) { state: State<AccessControlStatusResponse?> ->
            when (state) {
                is State.Loading -> {
                }

                is State.Success -> {
                    // A Success carrying null data throws here instead of leaving the checkboxes
                    // unset.
                    val response = state.data!!
                    checkboxMessage = response.messageStatus
                    checkboxNotification = response.notificationStatus
                    // Get the alarm sound status from stored data
                    checkboxAlarmSound = StoreInformationUtil.getBoolData(context, "checkboxAlarmSound")

                    // Store original states
                    originalMessage = checkboxMessage
                    // Every value loaded here also becomes a baseline, so a dialog the user has
                    // not touched submits as "No changes made."
                    originalNotification = checkboxNotification
                    originalAlarmSound = checkboxAlarmSound

                    // Set the checkbox states
                    updateCheckboxStates()
                }

                is State.Error -> {
                    Toast.makeText(fragment.context, "Error: ${state.message}", Toast.LENGTH_SHORT)
                        .show()
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Setting isChecked fires any attached listener when the value changes; that listener writes
     * back the value the field already holds, so the diff is not affected.
     */
    private fun updateCheckboxStates() {
        dialogBinding.checkboxMessage.isChecked = checkboxMessage
        dialogBinding.checkboxNotification.isChecked = checkboxNotification
        dialogBinding.checkboxMaintenance.isChecked = checkboxAlarmSound
    }

    private fun setupListeners() {
        dialogBinding.checkboxMessage.setOnCheckedChangeListener { _, isChecked ->
            checkboxMessage = isChecked
            // The value is persisted on every toggle, so it stays saved even if the dialog is
            // closed with the back button.
            StoreInformationUtil.saveBoolData(context, "checkboxMessage", isChecked)
        }

        dialogBinding.checkboxNotification.setOnCheckedChangeListener { _, isChecked ->
            checkboxNotification = isChecked
            StoreInformationUtil.saveBoolData(context, "checkboxNotification", isChecked)
        }

        dialogBinding.checkboxMaintenance.setOnCheckedChangeListener { _, isChecked ->
            checkboxAlarmSound = isChecked
            StoreInformationUtil.saveBoolData(context, "checkboxAlarmSound", isChecked)
            Log.d("AccessStatusDialog", "Alarm sound checkbox ${if (isChecked) "checked" else "unchecked"}")
        }

        // Example: originals are message=false, notification=true, alarm=true. If the user
        // unchecks alarm, isChanged is true and onSubmit(false, true, false) is called.
        dialogBinding.btnSubmitTime.setOnClickListener {
            val isChanged = checkboxMessage != originalMessage ||
                    checkboxNotification != originalNotification ||
                    checkboxAlarmSound != originalAlarmSound

            if (!isChanged) {
                Toast.makeText(context, "No changes made.", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
                onCloseFabMenu()
                return@setOnClickListener
            }

                // Pass the changes to the submit callback
                onSubmit(checkboxMessage, checkboxNotification, checkboxAlarmSound)
                dialog.dismiss()
                onCloseFabMenu()
        }

        // Back only closes the dialog; toggles already written to storage are not rolled back.
        dialogBinding.imgBackTime.setOnClickListener {
            dialog.dismiss()
            onCloseFabMenu()
        }
    }

    fun show() {
        dialog.show()
    }
}
