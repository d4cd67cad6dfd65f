package com.alrorio.iguard.presentation.view.base

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.presentation.view.activity.auth.LoginActivity
import com.alrorio.iguard.presentation.viewModel.SharedViewModel
import com.alrorio.iguard.utils.CustomLoading
import com.alrorio.iguard.utils.NetworkChangeReceiver
import com.google.android.material.snackbar.Snackbar
import kotlin.math.abs

abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B
    private var customLoading: CustomLoading? = null
    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    private lateinit var viewModel: SharedViewModel
    abstract fun getLayoutRes(): Int

    abstract fun setupViews()

    abstract fun initViewInteractListener()

    abstract fun initObservers()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable Edge-to-Edge mode
        enableEdgeToEdge()

        // Night mode is app-wide and is forced off on every activity creation.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The binding must be set before anything below runs, because setupWindowInsets, showToast
        // and subclass setup all read binding.root.
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        customLoading = CustomLoading(this)
        viewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        // The callback forwards connectivity to the SharedViewModel scoped to this activity. It
        // must exist before registerReceiver runs, since that uses the lateinit receiver.
        networkChangeReceiver = NetworkChangeReceiver { isConnected ->
            viewModel.setNetworkAvailable(isConnected)
        }

        registerReceiver()
        // Subclass hooks run in this order: views, then listeners, then observers, all after
        // binding is set.
        setupViews()
        initViewInteractListener()
        initObservers()

        // Edge-to-Edge setup
        setupEdgeToEdge()

        // Handle configuration changes
        handleConfigurationChanges()

        // Setup window insets dynamically
        setupWindowInsets()
    }

    /**
     * Left and right padding come from the system bars, the top from the status bar and the bottom
     * from the navigation bar.
     */
    private fun setupWindowInsets() {
        // Apply window insets dynamically for padding if necessary
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Apply padding to the root view for status bar and navigation bar
            v.setPadding(
                systemBarsInsets.left,
                statusBarsInsets.top,
                systemBarsInsets.right,
                navigationBarsInsets.bottom
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    fun showLoading(message: String) {
        customLoading?.showLoading(message)
    }

    fun hideLoading() {
        customLoading?.dismissLoading()
    }

    /**
     * This is only called from onCreate, so it reflects the configuration at creation. Screen
     * sizes outside these four trigger no hook.
     */
    private fun handleConfigurationChanges() {
        // Handle orientation changes
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> onPortraitMode()
            Configuration.ORIENTATION_LANDSCAPE -> onLandscapeMode()
        }

        // Handle screen layout changes (small, normal, large, extra-large)
        when (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> onSmallScreen()
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> onNormalScreen()
            Configuration.SCREENLAYOUT_SIZE_LARGE -> onLargeScreen()
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> onExtraLargeScreen()
        }
    }

    // Landscape mode (can be overridden in derived activities if necessary)
    protected open fun onLandscapeMode() {
        // Code to run when activity is in landscape mode
    }

    // Portrait mode (can be overridden in derived activities if necessary)
    protected open fun onPortraitMode() {
        // Code to run when activity is in portrait mode
    }

    // Small screen (can be overridden in derived activities)
    protected open fun onSmallScreen() {
        // Code to handle small screen layout
    }

    // Normal screen (can be overridden in derived activities)
    protected open fun onNormalScreen() {
        // Code to handle normal screen layout
    }

    // Large screen (can be overridden in derived activities)
    protected open fun onLargeScreen() {
        // Code to handle large screen layout
    }

    // Extra-large screen (can be overridden in derived activities)
    protected open fun onExtraLargeScreen() {
        // Code to handle extra-large screen layout
    }

    // Utility function to check if the current configuration is landscape
    protected fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * A touch counts as a tap only if it lifts within 200 ms and moves at most 10 px vertically.
     * For example, down at y=100 and up at y=108 after 150 ms is a tap. Up at y=115, or after 250
     * ms, is not.
     */
    private val scrollThreshold = 10 // Threshold to differentiate scroll from touch (in pixels)
    private val clickThresholdTime = 200 // Time threshold for click (in milliseconds)
    private var initialTouchY = 0f
    private var initialTouchTime: Long = 0

    private fun setupEdgeToEdge() {
        // Let the content draw under the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Android 15 and up uses the compat controller, R through 14 the platform controller, and
        // older versions the legacy flags. The first two both switch off the light-bar appearance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // Android 15+
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController?.isAppearanceLightStatusBars = false
            windowInsetsController?.isAppearanceLightNavigationBars = false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = window.insetsController

            // Clear the light appearance of the status bar and navigation bar
            windowInsetsController?.setSystemBarsAppearance(
                0, // Flags for changing the appearance
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        } else {
            // Handle older versions (Android 10 and below)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }

    }

    // Dispatch touch events and handle clicks and scrolls
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Focus is read before super dispatches the event, so it is the view that was focused
        // before this touch reached the views.
        val currentView = currentFocus

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // When the user touches the screen
                initialTouchY = event.y
                // Store the current time (touch time)
                initialTouchTime = System.currentTimeMillis()
            }

            // Only vertical movement is measured, so a quick horizontal drag still counts as a tap
            // and hides the keyboard.
            MotionEvent.ACTION_UP -> {
                val touchDuration = System.currentTimeMillis() - initialTouchTime // Time of touch

                // Check if touch Y position has moved more than threshold, indicating a scroll
                val deltaY = abs(event.y - initialTouchY)

                // Check if it is a click (based on time and minimal movement)
                if (deltaY <= scrollThreshold && touchDuration <= clickThresholdTime) {
                    if (currentView != null) {
                        // Clear focus and hide the keyboard if a view is focused
                        currentView.clearFocus()
                        hideKeyboard(currentView)
                    }
                }

                // Reset touch data
                initialTouchY = 0f
                initialTouchTime = 0
            }

            MotionEvent.ACTION_MOVE -> {
                // Detect if the move is significant enough to be considered a scroll
                val deltaY = event.y - initialTouchY

                if (abs(deltaY) > scrollThreshold) {
                    if (deltaY > 0) {
                        // Scrolling down
                        println("Scrolling Down")
                    } else {
                        // Scrolling up
                        println("Scrolling Up")
                    }
                }
            }
        }
        // The event always goes on to super, so the activity never consumes a touch; views still
        // get every tap and scroll.
        return super.dispatchTouchEvent(event)
    }


    // Function to hide the keyboard for the given view
    private fun hideKeyboard(currentView: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentView.windowToken, 0)
    }

    val editorActionListener = TextView.OnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Clear the focus when Done is pressed
            view?.clearFocus()
        }
        // Returning false leaves the action unconsumed, so the default Done handling still runs
        // after the focus is cleared.
        false
    }

    fun showToast(message: String) {
        // Despite the name this shows a Snackbar on binding.root, so it can only be used after
        // onCreate has set the binding.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * When unAuthenticated is set, the toast is posted to the UI thread, so this can be called
     * from a non-UI callback.
     */
    fun logout(unAuthenticated: Boolean = false) {
        if (unAuthenticated) {
            runOnUiThread {
                Toast.makeText(this, "UnAuthenticated", Toast.LENGTH_SHORT).show()
            }
        }
        StoreInformationUtil.removeData(this, "ID_TOKEN")
        StoreInformationUtil.removeData(this, "IS_LOGGED_IN")
        StoreInformationUtil.removeData(this, "REFRESH_TOKEN")
        StoreInformationUtil.removeData(this, "USER_ID")
        StoreInformationUtil.removeData(this, "USER_INFO")
        StoreInformationUtil.removeData(this, "BRANCH NAME")
        // IS_LOGGED_IN is removed and then saved as false, so later reads find an explicit false
        // rather than a missing key.
        StoreInformationUtil.saveBoolData(this, "IS_LOGGED_IN", false)
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the current task, so Back cannot return to screens
        // opened while logged in.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun registerReceiver() {
        // Register the receiver
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate. Each receiver is registered once per
        // activity instance.
        unregisterReceiver(networkChangeReceiver)
        hideLoading()
        // After this, showLoading and hideLoading do nothing.
        customLoading = null
    }
}
