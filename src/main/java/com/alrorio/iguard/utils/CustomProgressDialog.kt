package com.alrorio.iguard.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.alrorio.iguard.R

/**
 * A plain, non-cancelable progress dialog on the dialog_loading layout, for screens that show and
 * dismiss it themselves. Unlike CustomLoading it has no timeout and keeps its default title.
 */
class CustomProgressDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        // Transparent window, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
