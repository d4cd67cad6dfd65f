/*
 * Shows a device setup page in a WebView, but only while the phone is on the setup gateway's
 * Wi-Fi. onCreate asks for fine location on Android 10 and later, then reads the current Wi-Fi
 * details through WifiNetworkChecker, which turns the packed IP and gateway integers into dotted
 * text. If the gateway address or the SSID matches the companion-object targets, the gateway
 * address is loaded over HTTP. Otherwise a dialog that cannot be cancelled closes the activity.
 * MyBrowser keeps every link the page follows inside the same WebView.
 */
package com.alrorio.iguard.presentation.view.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alrorio.iguard.R
import java.net.InetAddress

class SetupViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private var txtDate: TextView? = null
    /**
     * Set and read only inside requestLocationPermissionIfNeeded. Below Android 10 it stays false.
     */
    private var hasLocationPermission = false

    /**
     * Holds no state, and every call reads fresh values from WifiManager.
     */
    object WifiNetworkChecker {
        data class NetworkDetails(
            val ssid: String?,
            val bssid: String?,
            val ipAddress: String,
            val gatewayAddress: String
        )

        /**
         * Returns null when Wi-Fi is off or no connection info exists. Otherwise it returns
         * details even when the SSID or BSSID is null.
         */
        fun getCurrentWifiDetails(context: Context): NetworkDetails? {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (!wifiManager.isWifiEnabled) {
                return null
            }

            val connectionInfo: WifiInfo = wifiManager.connectionInfo ?: return null

            var ssid = connectionInfo.ssid
            /**
             * Android reports a UTF-8 SSID wrapped in double quotes, so the quoted "SetupGateway"
             * becomes SetupGateway, and a name lacking either quote is kept as is. Without
             * location access on newer Android the SSID is a placeholder instead of the network
             * name, so only the gateway test can match.
             */
            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
            }

            val bssid = connectionInfo.bssid // Access point MAC
            val ipAddress = formatIpAddress(connectionInfo.ipAddress)
            val gatewayAddress = formatIpAddress(wifiManager.dhcpInfo?.gateway ?: 0)

            return NetworkDetails(ssid, bssid, ipAddress, gatewayAddress)
        }

        private fun formatIpAddress(ip: Int): String {
            val bytes = java.nio.ByteBuffer.allocate(4)
                .order(java.nio.ByteOrder.LITTLE_ENDIAN)
                .putInt(ip)
                .array()

            // Four bytes always form a valid IPv4 address, so the empty-string fallback exists
            // only to satisfy the checked exception.
            return try {
                InetAddress.getByAddress(bytes).hostAddress!!
            } catch (e: java.net.UnknownHostException) {
                ""
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        initView()

        webView.webViewClient = MyBrowser()

        // The permission request is asynchronous, and the Wi-Fi check on the next line runs at
        // once, so it sees only access that was already granted.
        requestLocationPermissionIfNeeded()
        checkWifiAndLoadWebView()

    }

    private fun requestLocationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hasLocationPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            if (!hasLocationPermission) {
                // 100 is the request code that identifies this request in the permission result
                // callback.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    100
                )
                Log.w("WiFiInfo", "Location permission needed for Wi-Fi details")
            }
        }
    }

    companion object {
        /**
         * Compared with the formatted gateway from WifiNetworkChecker, and also used as the page
         * address to load.
         */
        private const val TARGET_GATEWAY = "192.168.4.1"
        private const val TARGET_WIFI_SSID = "SetupGateway"
    }

    private fun checkWifiAndLoadWebView() {
        val wifiDetails = WifiNetworkChecker.getCurrentWifiDetails(this)
        if (wifiDetails != null) {
            Log.d("WiFiInfo", "Connected to network: ${wifiDetails.ssid}")
            Log.d("WiFiInfo", "Access point MAC: ${wifiDetails.bssid}")
            Log.d("WiFiInfo", "IP Address: ${wifiDetails.ipAddress}")
            Log.d("WiFiInfo", "Gateway Address: ${wifiDetails.gatewayAddress}")

            if (isTargetNetwork(wifiDetails)) {
                loadWebView(TARGET_GATEWAY)
            } else {
                showWifiAlertDialog()
            }
        } else {
            Log.d("WiFiInfo", "Not connected to Wi-Fi")
            showWifiAlertDialog()
        }
    }

    /**
     * Either test is enough. If ssid is null, the nullable equals returns false instead of
     * throwing.
     */
    private fun isTargetNetwork(wifiDetails: WifiNetworkChecker.NetworkDetails): Boolean {
        // Check by gateway address or SSID
        return wifiDetails.gatewayAddress == TARGET_GATEWAY ||
                wifiDetails.ssid.equals(TARGET_WIFI_SSID, ignoreCase = true)
    }

    private fun showWifiAlertDialog() {
        // Not cancelable, so Back and outside taps do nothing, and OK is the only way out, which
        // also finishes the activity.
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.CustomAlertDialogTheme))
            .setTitle("WiFi Connection Required")
            .setMessage("You are not connected to the Gateway WiFi network. Please connect to continue.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setCancelable(false)
            .show()
    }

    private fun loadWebView(url: String) {
        // The settings are applied before loadUrl, so the first page load already uses them.
        val webSettings = webView.settings
        webSettings.loadsImagesAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.allowFileAccess = false
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

        val fullUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            "http://$url"
        }

        webView.loadUrl(fullUrl)
    }

    private fun initView() {
        webView = findViewById(R.id.webView)
    }

    /**
     * Loading the URL itself and returning true keeps every link the setup page follows inside
     * this WebView instead of handing it to another app.
     */
    inner class MyBrowser : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

}
