/*
 * Builds and shows one-off platform alert dialogs, one with a single button and one with yes and
 * no buttons. Each is non-cancelable, so only a button closes it.
 */
package com.alrorio.iguard.utils

import android.app.AlertDialog
import android.content.Context

object DialogHelper {

    fun showAlert(
        context: Context,
        title: String = "Alert",
        message: String,
        positiveText: String = "OK",
        onPositiveClick: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setCancelable(false)
            // The callback runs before the dialog is dismissed.
            setPositiveButton(positiveText) { dialog, _ ->
                onPositiveClick?.invoke()
                dialog.dismiss()
            }
            show()
        }
    }

    fun showConfirmation(
        context: Context,
        title: String = "Confirm",
        message: String,
        positiveText: String = "Yes",
        negativeText: String = "No",
        onConfirmed: () -> Unit,
        onCancelled: (() -> Unit)? = null
    ) {
        // Each call builds a new dialog and nothing is kept, so repeated calls open separate
        // dialogs.
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setCancelable(false)
            setPositiveButton(positiveText) { dialog, _ ->
                onConfirmed()
                dialog.dismiss()
            }
            // Cancelling uses the optional callback, and null just closes the dialog.
            setNegativeButton(negativeText) { dialog, _ ->
                onCancelled?.invoke()
                dialog.dismiss()
            }
            show()
        }
    }
}
