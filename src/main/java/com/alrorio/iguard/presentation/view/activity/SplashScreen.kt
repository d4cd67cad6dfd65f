/*
 * Runs the app's launch screen: it checks whether a newer app version exists, settles the
 * notification permission, then opens either the main screen or the login screen. setupViews
 * builds the view model and starts the version request, and initObservers reacts to the result.
 * Any outcome except choosing to update leads into checkNotificationPermissionAndProceed. From
 * there, each dialog button and the permission callback either ends in navigateToNextActivity or
 * leaves the activity. A deny count and a "prompted" flag are kept in the "app_prefs" preferences
 * so that later launches choose a different dialog.
 */
package com.alrorio.iguard.presentation.view.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.splash.SplashRepositoryImpl
import com.alrorio.iguard.databinding.ActivitySplashScreenBinding
import com.alrorio.iguard.domain.model.VersionNumberResponse
import com.alrorio.iguard.domain.usecase.splash.GetVersionDetailsUseCase
import com.alrorio.iguard.presentation.view.activity.auth.LoginActivity
import com.alrorio.iguard.presentation.view.base.BaseActivity
import com.alrorio.iguard.presentation.viewModel.splash.SplashViewModel
import com.alrorio.iguard.service.AccessToken
import com.alrorio.iguard.utils.GenericViewModelFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.util.concurrent.Executors

class SplashScreen : BaseActivity<ActivitySplashScreenBinding>() {

    /**
     * Assigned only in the Success branch of initObservers; nothing reads it before that branch
     * sets it.
     */
    private lateinit var versionResponse: VersionNumberResponse

    /**
     * In-memory copy of "permission_denied_count". It is loaded in setupViews and raised by a
     * system denial, "Not Now" or "Skip". Each raise is saved right away, but the reset to 0 on
     * grant is not saved.
     */
    private var permissionDeniedCount = 0
    /**
     * Set just before the system permission request is posted. The callback acts only while this
     * is true, so a result that was not started by requestNotificationPermission is logged and
     * ignored.
     */
    private var isPermissionRequested = false

    private var currentVersion = ""
    private var latestVersion = ""

    /**
     * Registered as a field initializer because activity-result launchers have to be registered
     * before the activity is started. Whether the permission is granted or denied, the flow
     * continues to the next screen.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            Log.d(
                "PermissionResult",
                "Permission callback triggered. Granted: $isGranted, Requested: $isPermissionRequested"
            )

            if (isPermissionRequested) {
                // Cleared first so a second delivery of the same result falls into the ignore
                // branch.
                isPermissionRequested = false
                // The system prompt has now been answered once.
                getSharedPreferences("app_prefs", MODE_PRIVATE).edit()
                    .putBoolean("permission_prompted", true).apply()

                if (isGranted) {
                    Toast.makeText(
                        this,
                        "Notification permission granted",
                        Toast.LENGTH_SHORT
                    ).show()
                    permissionDeniedCount = 0 // Reset counter on success
                    navigateToNextActivity()
                } else {
                    permissionDeniedCount++
                    Toast.makeText(
                        this,
                        "Notification permission denied",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Save the denial count
                    savePermissionDeniedCount(permissionDeniedCount)
                    navigateToNextActivity()
                }
            } else {
                Log.d("PermissionResult", "Ignoring permission callback as it wasn't requested")
            }
        }

    /**
     * Created in createViewModel. initObservers reads it, so initObservers must not run before
     * setupViews has assigned it.
     */
    private lateinit var viewModel: SplashViewModel

    override fun getLayoutRes() = R.layout.activity_splash_screen

    override fun initViewInteractListener() {
        // Nothing to do here for now
    }

    override fun setupViews() {
        enableEdgeToEdge()
        // Must come before the getVersionDetails call below, which uses the view model built here.
        createViewModel()
        // Reads the installed version now so that both result branches can show it and compare
        // against it.
        getCurrentAppVersion()
        initFirebaseToken()
        // Loaded before any result can arrive, because checkNotificationPermissionAndProceed
        // chooses its dialog from this count.
        permissionDeniedCount = getPermissionDeniedCount()
        viewModel.getVersionDetails()
        hideNavigationBar()
    }

    private fun hideNavigationBar() {
        // Hide status and navigation bars in sticky immersive mode
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

        // Handle window insets for edge-to-edge content
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main)
        ) { v: View, insets: WindowInsetsCompat ->
            val systemBars =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root view by the system-bar insets so that edge-to-edge content is not
            // drawn under the bars.
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            // Returned unconsumed so child views still receive the same insets.
            insets
        }
    }

    override fun initObservers() {
        viewModel.getVersionDetailsState.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                }

                is State.Success -> {
                    // Serializes state.data and parses it back so that it becomes a
                    // VersionNumberResponse, with fields matched by name.
                    val jsonResponse = Gson().toJson(state.data)
                    versionResponse = Gson().fromJson(
                        jsonResponse,
                        VersionNumberResponse::class.java
                    )

                    // Trimmed because a stray space would make a segment non-numeric: " 1.4"
                    // splits to " 1", which counts as 0.
                    latestVersion = versionResponse.data!!.trim()

                    binding.txtVersion.text = "Version: $currentVersion"

                    Log.d("VersionCheck", "Current: $currentVersion, Latest: $latestVersion")

                    // If an update exists, the permission step waits until the user presses Cancel
                    // in the update dialog.
                    if (isNewVersionAvailable(currentVersion, latestVersion)) {
                        showUpdateDialog()
                    } else {
                        checkNotificationPermissionAndProceed()
                    }

                }

                is State.Error -> {
                    // A failed version lookup does not block startup; it goes straight to the
                    // permission step.
                    binding.txtVersion.text = "Version: $currentVersion"
                    checkNotificationPermissionAndProceed()
                }
            }
        }
    }

    /**
     * Builds the chain from API service to repository to use case. The factory gets the use case
     * in its arguments array and constructs SplashViewModel from it.
     */
    private fun createViewModel() {
        val puplicApiService = NetworkModule.getPublicApiService(context = this)
        val repository = SplashRepositoryImpl(
            puplicApiService,
            this
        )
        val getUseCase = GetVersionDetailsUseCase(repository)

        val factory = GenericViewModelFactory(
            context = this,
            arguments = arrayOf<Any>(getUseCase))

        // ViewModelProvider hands back the same SplashViewModel for this activity across
        // configuration changes instead of building a new one.
        viewModel = ViewModelProvider(
            this,
            factory
        )[SplashViewModel::class.java]
    }

    /**
     * Falls back to "1.0.0" when the package lookup fails or versionName is null.
     */
    private fun getCurrentAppVersion() {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            currentVersion = packageInfo.versionName ?: "1.0.0"
        } catch (e: PackageManager.NameNotFoundException) {
            currentVersion = "1.0.0"
        }
    }

    // Compares dot-separated version numbers segment by segment; missing or non-numeric segments count as 0
    private fun isNewVersionAvailable(current: String, latest: String): Boolean {
        // Example: current "1.2" and latest "1.10.0" give [1,2] and [1,10,0]. Segment 0 is equal,
        // and at segment 1, 10 > 2, so it returns true. "2.0" against "2.0.0" stays equal at every
        // segment and returns false.
        if (current.isBlank() || latest.isBlank()) {
            return false
        }
        val currentParts = current.split(".")
        val latestParts = latest.split(".")
        // Loops to the longer length so a shorter version is padded with zeros instead of ending
        // the comparison early.
        val size = maxOf(currentParts.size, latestParts.size)
        for (i in 0 until size) {
            val currentPart = currentParts.getOrNull(i)?.toIntOrNull() ?: 0
            val latestPart = latestParts.getOrNull(i)?.toIntOrNull() ?: 0
            if (latestPart > currentPart) {
                return true
            }
            if (latestPart < currentPart) {
                return false
            }
        }
        return false
    }

    /**
     * The dialog cannot be cancelled, so the user has to press Update or Cancel and the flow
     * cannot stall with no choice made.
     */
    private fun showUpdateDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater

        // Inflate the layout
        val dialogLayout = inflater.inflate(R.layout.layout_update, null)
        builder.setView(dialogLayout)

        // Set up the buttons
        builder.setPositiveButton("Update") { _, _ ->
            openPlayStoreForUpdate()
        }

        // Declining the update moves on exactly as if no update existed.
        builder.setNegativeButton("Cancel") { _, _ ->
            checkNotificationPermissionAndProceed()
        }

        // Prevent dialog dismissal by clicking outside
        builder.setCancelable(false)

        // Create and show the dialog
        val dialog = builder.create()
        dialog.show()
    }

    // Open the Play Store for updating the app
    private fun openPlayStoreForUpdate() {
        // The intent names this app's own package, so the store opens this app's listing.
        val intent = Intent(
            Intent.ACTION_VIEW,
            "market://details?id=${packageName}".toUri()
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // Finishing here ends the launch flow; neither the permission step nor navigation runs on
        // this path.
        finish() // Finish the current activity
    }

    private fun checkNotificationPermissionAndProceed() {
        // Below Android 13 the runtime permission does not exist, so those devices go straight to
        // navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionStatus = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )

            Log.d(
                "PermissionCheck",
                "Permission status: $permissionStatus, Denied count: $permissionDeniedCount"
            )

            // Checked in order: granted, then never denied, then rationale, then settings.
            // Example: on the first launch "Not Now" saves count 1 without ever showing the system
            // prompt. On the next launch the system has no rationale to report and
            // "permission_prompted" is false, so the rationale dialog opens. Once the system
            // prompt has been answered and the system stops reporting a rationale, the settings
            // dialog opens instead.
            when {
                permissionStatus == PackageManager.PERMISSION_GRANTED -> {
                    Log.d("PermissionCheck", "Permission already granted")
                    navigateToNextActivity()
                }

                // Count 0 means no denial has been recorded yet, either from a dialog or from the
                // system prompt.
                permissionDeniedCount == 0 -> {
                    // First time - show direct permission dialog
                    Log.d("PermissionCheck", "First time - showing direct permission dialog")
                    showDirectPermissionDialog()
                }

                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) ||
                        !wasPermissionPrompted() -> {
                    // User has denied before, or said "Not Now" before the system prompt was ever
                    // shown, so the system has no rationale to report: show rationale
                    Log.d("PermissionCheck", "Showing rationale dialog")
                    showPermissionRationaleDialog()
                }

                else -> {
                    // User has denied permanently or multiple times
                    Log.d("PermissionCheck", "User denied permanently or multiple times")
                    // Reached only after the system prompt has been shown at least once and the
                    // system no longer reports a rationale.
                    showSettingsDialog()
                }
            }
        } else {
            Log.d("PermissionCheck", "Pre-Android 13, no permission needed")
            navigateToNextActivity()
        }
    }

    private fun showDirectPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle("Enable Notifications")
            .setMessage("Allow notifications to receive important updates and alerts?")
            .setPositiveButton("Allow") { _, _ ->
                requestNotificationPermission()
            }
            .setNegativeButton("Not Now") { _, _ ->
                permissionDeniedCount++ // Increment count when user denies
                savePermissionDeniedCount(permissionDeniedCount)
                Toast.makeText(
                    this,
                    "You can enable notifications later in Settings",
                    Toast.LENGTH_SHORT
                ).show()
                navigateToNextActivity()
            }
            .setCancelable(false)
            .show()
    }

    private fun showPermissionRationaleDialog() {
        AlertDialog.Builder(this)
            .setTitle("Notification Permission Required")
            .setMessage("This app needs notification permission to send you important updates and alerts. Please allow notification permission.")
            .setPositiveButton("Allow") { _, _ ->
                requestNotificationPermission()
            }
            .setNegativeButton("Skip") { _, _ ->
                permissionDeniedCount++
                savePermissionDeniedCount(permissionDeniedCount)
                Toast.makeText(
                    this,
                    "You can enable notifications later in Settings",
                    Toast.LENGTH_LONG
                ).show()
                navigateToNextActivity()
            }
            .setCancelable(false)
            .show()
    }

    private fun showSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("Enable Notifications in Settings")
            .setMessage(
                "You've disabled notification permission. " +
                        "To enable notifications, please go to Settings > Apps > ${
                            getString(R.string.app_name)
                        } > Permissions and enable notifications."
            )
            .setPositiveButton("Open Settings") { _, _ ->
                openAppSettings()
            }
            .setNegativeButton("Continue") { _, _ ->
                Toast.makeText(
                    this,
                    "Continuing without notifications",
                    Toast.LENGTH_SHORT
                ).show()
                navigateToNextActivity()
            }
            .setCancelable(false)
            .show()
    }

    // Function to open app settings where user can enable permissions
    private fun openAppSettings() {
        // The catch makes the normal navigation the fallback when the settings screen cannot be
        // started.
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
            // The splash finishes instead of waiting, so returning from settings does not bring it
            // back.
            finish()
        } catch (e: Exception) {
            Log.e("Settings", "Error opening app settings", e)
            navigateToNextActivity() // Fallback to normal flow
        }
    }

    /**
     * Called only from the Allow buttons of dialogs shown on Android 13 and later.
     */
    private fun requestNotificationPermission() {
        Log.d("PermissionCheck", "About to launch permission request")

        // Final check before launching
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val currentStatus = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
            // Re-checked because the permission may have been granted while the dialog was open;
            // in that case there is no request to launch.
            if (currentStatus == PackageManager.PERMISSION_GRANTED) {
                navigateToNextActivity()
                return
            }
        }

        // Set before posting so that the callback accepts the result when it arrives.
        isPermissionRequested = true
        // The request is posted to run 100 ms later on the main thread instead of being launched
        // immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                Log.d("PermissionCheck", "Launching permission request now")
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } catch (e: Exception) {
                Log.e("PermissionCheck", "Error launching permission request", e)
                // Cleared on failure so a stray later callback is ignored; the user then continues
                // without notifications.
                isPermissionRequested = false
                Toast.makeText(this, "Unable to request permission", Toast.LENGTH_SHORT).show()
                navigateToNextActivity()
            }
        }, 100)
    }

    /**
     * Written with apply(), which saves in the background; the in-memory field remains the value
     * this launch uses.
     */
    private fun savePermissionDeniedCount(count: Int) {
        val sharedPref = getSharedPreferences("app_prefs", MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putInt("permission_denied_count", count)
        editor.apply()
    }

    private fun getPermissionDeniedCount(): Int {
        val sharedPref = getSharedPreferences("app_prefs", MODE_PRIVATE)
        return sharedPref.getInt("permission_denied_count", 0)
    }

    /**
     * Becomes true only in the launcher callback, so it records whether the system prompt itself
     * has ever been answered.
     */
    private fun wasPermissionPrompted(): Boolean {
        val sharedPref = getSharedPreferences("app_prefs", MODE_PRIVATE)
        return sharedPref.getBoolean("permission_prompted", false)
    }

    /**
     * Reached on every path that does not leave the activity in another way.
     */
    private fun navigateToNextActivity() {
        Log.d("Navigation", "Navigating to next activity")
        // Waits 1000 ms before choosing a destination. The login flag is read when the delay ends,
        // not when this method is called.
        Handler(Looper.getMainLooper()).postDelayed({
            val isLoggedIn: Boolean = StoreInformationUtil
                .getBoolData(this, "IS_LOGGED_IN")

            // The "notificationFragment" extra is copied from the intent that started the splash
            // and may be null.
            val intent = if (isLoggedIn) {
                // A notification tap names the tab to open; MainActivity reads it.
                Intent(
                    this,
                    MainActivity::class.java
                ).putExtra("notificationFragment", this.intent.getStringExtra("notificationFragment"))
            } else {
                Intent(
                    this,
                    LoginActivity::class.java
                )
            }

            startActivity(intent)

            // Finished so that Back from the next screen does not return to the splash.
            finish()
        }, 1000) // 1 second delay
    }

    /**
     * Both tokens are fetched asynchronously and only logged; navigation does not wait for either
     * of them.
     */
    private fun initFirebaseToken() {
        // Get the FCM registration token
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            // Log the token for debugging purposes
            Log.d("TAG", "FCM Registration Token: $token")
        }


        // Fetch access token in background thread
        val executor = Executors.newSingleThreadExecutor()
        // AccessToken is built with the application context and runs on its own worker thread, so
        // the token call does not run on the main thread.
        executor.execute {
            val accessToken = AccessToken(applicationContext)
            val token = accessToken.getAccessToken()
            Log.d(
                "MainActivity",
                "Firebase Access Token: " + if (token.isNullOrEmpty()) "unavailable" else "received"
            )
        }
        // The one task runs to its end; the idle worker thread then stops.
        executor.shutdown()
    }

}
