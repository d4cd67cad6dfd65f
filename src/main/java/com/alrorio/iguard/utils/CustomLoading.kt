/*
 * Manages a single transparent, non-cancelable loading dialog. showLoading either creates the
 * dialog or only retitles one that is already open, and a main-thread handler closes it after five
 * seconds. dismissLoading tears down the dialog, the title view and every pending handler
 * callback.
 */
package com.alrorio.iguard.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatTextView
import com.alrorio.iguard.R

class CustomLoading(private val context: Context) {

    private var dialog: Dialog? = null
    private var backPressedTime: Long = 0
    private var titleView: AppCompatTextView? = null
    private val handler = Handler(Looper.getMainLooper())

    fun showLoading(title: String = "Loading...") {
        if (dialog?.isShowing == true) {
            updateTitle(title)
            return
        }

        dialog = Dialog(context).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            titleView = findViewById(R.id.txtTitle)
            titleView?.text = title

            // Auto dismiss after 5 seconds
            handler.postDelayed({
                // Here isShowing is the Dialog's own property, checked in case the dialog was
                // already closed another way.
                if (isShowing) dismissLoading()
            }, 5000)

            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Releasing the back key closes the dialog through dismissLoading, so the
                    // timer is cleared as well.
                    dismissLoading()
                    return@setOnKeyListener true
                }
                false
            }

            show()
        }
    }

    fun updateTitle(title: String) {
        // Does nothing once dismissLoading has cleared titleView.
        titleView?.text = title
    }

    fun dismissLoading() {
        dialog?.dismiss()
        dialog = null
        titleView = null // Clean up
        backPressedTime = 0
        // Passing null removes every callback this handler holds, not just the five-second one.
        handler.removeCallbacksAndMessages(null) // Remove any pending dismiss callbacks
    }

    fun isShowing(): Boolean = dialog?.isShowing == true
}
