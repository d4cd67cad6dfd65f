/*
 * Shows a dialog for switching a complaint between the statuses requested and completed, and sends
 * the chosen status to the server through the ETicket view model. show builds the dialog and wires
 * the buttons. The update button reads the radio buttons, calls the view model and then observes
 * its update state, which either passes the new status back to the caller or shows the error. The
 * view model is scoped to the passed context, so that context must be a ViewModelStoreOwner such
 * as an activity, and dialogs on the same owner share one view model instance.
 */
package com.alrorio.iguard.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.eticket.ETicketRepositoryImpl
import com.alrorio.iguard.databinding.DialogStatusUpdateBinding
import com.alrorio.iguard.domain.model.request.StatusUpdateRequest
import com.alrorio.iguard.domain.usecase.eticket.ETicketUseCase
import com.alrorio.iguard.presentation.viewModel.eticket.ETicketViewModel
import okhttp3.ResponseBody

class StatusUpdateDialog(
    private val context: Context,
    private val currentStatus: String,
    private val complainId: Int,
    private val onStatusUpdated: (String) -> Unit
) {
    /**
     * Assigned only in show, so the button handlers rely on show having run first.
     */
    private lateinit var dialog: AlertDialog
    private val binding by lazy {
        DialogStatusUpdateBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Built as soon as the dialog object is constructed, before show is called.
     */
    private val repo = ETicketRepositoryImpl(NetworkModule.getPublicApiService(context), context)
    /**
     * Created on the first update click; the factory is used only if the owner holds no
     * ETicketViewModel yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            (context as ViewModelStoreOwner),
            GenericViewModelFactory(context, ETicketUseCase(repo))
        )[ETicketViewModel::class.java]
    }

    fun show() {
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(true)
            .create()

        setupUI()
        dialog.show()
    }

    private fun setupUI() {
        // Preselects the radio button matching the current status regardless of case, e.g.
        // "Completed" checks radioCompleted; any other value leaves both unchecked.
        when (currentStatus.lowercase()) {
            "requested" -> binding.radioRequested.isChecked = true
            "completed" -> binding.radioCompleted.isChecked = true
        }

        binding.btnUpdate.setOnClickListener {
            // With neither radio button checked, the current status is sent again unchanged, in
            // its original casing.
            val newStatus = when {
                binding.radioRequested.isChecked -> "requested"
                binding.radioCompleted.isChecked -> "completed"
                else -> currentStatus
            }

            updateStatusApi(newStatus)
        }

        binding.btnCancel.setOnClickListener { dialog.dismiss() }
    }

    private fun updateStatusApi(newStatus: String) {
        val token = StoreInformationUtil.getData(context, "ID_TOKEN")
        val status = StatusUpdateRequest(status = newStatus)
        // The request is sent before the observer is attached; its result reaches the observer
        // through updateStatusState.
        viewModel.updateTicketStatus(token.toString(), complainId,status)

        // Success shows a toast, passes the new status to the caller and closes the dialog; an
        // error only shows its message, so the dialog stays open for another try. Either one
        // removes this observer, so a later update does not re-run it.
        viewModel.updateStatusState.observeForever(object : Observer<State<ResponseBody>> {
            override fun onChanged(state: State<ResponseBody>) {
                // Loading leaves the observer in place, so it keeps listening until a success or
                // error arrives.
                if (state !is State.Loading) viewModel.updateStatusState.removeObserver(this)
                when (state) {
                    is State.Loading -> {  }
                    is State.Success -> {
                        Toast.makeText(
                            context,
                            "OM status updated successfully \u2705",
                            Toast.LENGTH_SHORT
                        ).show()
                        onStatusUpdated(newStatus)
                        dialog.dismiss()
                    }
                    is State.Error -> {
                        Toast.makeText(
                            context,
                            state.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    }
}
