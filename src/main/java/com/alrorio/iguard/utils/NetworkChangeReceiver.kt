package com.alrorio.iguard.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Reports connectivity to onNetworkChange on every CONNECTIVITY_ACTION broadcast. It is registered
 * at run time (BaseActivity), so it needs no manifest entry. Connected means a validated network,
 * the same test BaseApiResponse makes before each call.
 */
class NetworkChangeReceiver(
    private val onNetworkChange: (isConnected: Boolean) -> Unit
) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        onNetworkChange(ConfigurationUtil.isInternetAvailable(context))
    }
}
