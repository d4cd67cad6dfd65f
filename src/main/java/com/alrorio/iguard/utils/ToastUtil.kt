package com.alrorio.iguard.utils

import android.content.Context
import android.widget.Toast

/**
 * Shows message as a short Toast. Inside BaseActivity and BaseFragment a one-argument
 * showToast(message) resolves to their own member; the two-argument form comes here. A null or
 * blank message shows nothing.
 */
fun showToast(message: String?, context: Context) {
    if (message.isNullOrBlank()) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
