/*
 * Runs the app's main screen: a navigation host driven by a bottom bar, plus a custom header
 * showing stored user details, today's date and the current weather. onCreate wires the bar to the
 * NavController through a menu inflated from XML. setupViews builds the HomeViewModel by hand from
 * the network module, repository and use case, fills the header, and requests weather with the
 * stored ID token. initObservers copies each successful weather result into the header and picks
 * an icon from its description. The destination listener added in onCreate is removed again in
 * onDestroy.
 */
package com.alrorio.iguard.presentation.view.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.widget.PopupMenu
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.home.HomeRepositoryImpl
import com.alrorio.iguard.databinding.ActivityMainBinding
import com.alrorio.iguard.databinding.LayoutCustomHeaderBinding
import com.alrorio.iguard.domain.usecase.home.HomeUseCase
import com.alrorio.iguard.presentation.view.base.BaseActivity
import com.alrorio.iguard.presentation.viewModel.home.HomeViewModel
import com.alrorio.iguard.utils.GenericViewModelFactory
import me.ibrahimsn.lib.SmoothBottomBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Assigned in onCreate and read again in onDestroy to remove the listener.
     */
    private lateinit var navController: NavController
    private var token: String? = null
    /**
     * Assigned only by createViewModel, so both the request in setupViews and the observer in
     * initObservers need createViewModel to have run first, or the lateinit access throws.
     */
    private lateinit var weatherViewModel: HomeViewModel

    override fun getLayoutRes(): Int = R.layout.activity_main

    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id != R.id.securityFragment) {
            val bottomNavigation = binding.bottomNavigation
        }
    }

    /**
     * A getter, so each read returns binding.customHeader from the current binding instead of a
     * value captured once.
     */
    val headerBinding: LayoutCustomHeaderBinding get() = binding.customHeader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces the light theme for the whole app, whatever the system's dark-mode setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        enableEdgeToEdge()

        // Initialize NavController
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController

        val bottomNav = findViewById<SmoothBottomBar>(R.id.bottom_navigation)

        // A PopupMenu with no anchor serves only to inflate the bottom-bar menu XML into a Menu
        // object, and it is never shown.
        val popupMenu = PopupMenu(this, null)
        popupMenu.inflate(R.menu.bottom_navigation_items)
        val menu = popupMenu.menu

        // SmoothBottomBar uses the Menu's item ids to map its items to navigation destinations.
        bottomNav.setupWithNavController(menu, navController)
        // Paired with the removal in onDestroy.
        navController.addOnDestinationChangedListener(onDestinationChangedListener)
        // Opened from a push notification's tap: show the Activity tab as its bar item would.
        if (intent.getStringExtra("notificationFragment") == "ActivityFragment") {
            NavigationUI.onNavDestinationSelected(menu.findItem(R.id.navigation_activity), navController)
        }

        // Runs after enableEdgeToEdge, so the bar appearance set here is the one that stays.
        setupEdgeToEdge()
    }

    override fun setupViews() {
        createViewModel()

        // The token is passed as-is to the weather request at the end of this method.
        token = StoreInformationUtil.getData(this, "ID_TOKEN")

        // Set header info
        binding.customHeader.txtUserName.text = "Welcome, ${
            StoreInformationUtil.getData(this, "USER_NAME")
        }"

        // The header's txtDate field shows the stored USER_ROLES value, and the actual date goes
        // into txtTime below.
        binding.customHeader.txtDate.text = StoreInformationUtil.getData(this, "USER_ROLES")

        val currentDate = Date()
        // A fixed English locale keeps month names the same on every device: a two-digit day, a
        // short month name and a four-digit year.
        val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
        val formattedDate = dateFormat.format(currentDate)
        binding.customHeader.txtTime.text = formattedDate

        // The result arrives through weatherInfoState, which initObservers handles.
        weatherViewModel.getWeatherInfo(token!!)

    }

    private fun createViewModel(){
        val apiService = NetworkModule.getPublicApiService(this)
        val repository = HomeRepositoryImpl(apiService,this)
        // ViewModelProvider hands back the existing HomeViewModel across configuration changes, so
        // the factory only builds one when none exists yet.
        val factory = GenericViewModelFactory(this, HomeUseCase(repository))
        weatherViewModel = ViewModelProvider(this, factory)[HomeViewModel::class.java]
    }

    override fun initViewInteractListener() {
        Log.d("MainActivity", "initViewInteractListener called")
    }

    override fun initObservers() {
        // Tied to the activity lifecycle. Loading and Error leave the header unchanged.
        weatherViewModel.weatherInfoState.observe(this){
            when(it){
                is State.Loading -> {

                }
                is State.Success -> {
                    it.data!!.let { response ->
                        binding.customHeader.txtLocation.text = response.data.weatherCity
                        binding.customHeader.txtWeatherTemp.text = "${response.data.weatherTemperature}"
                        binding.customHeader.txtHumidity.text = "${response.data.weatherHumidity}"
                        binding.customHeader.txtWeatherStatus.text = response.data.weatherDescription

                        // The icon is chosen from the same description text shown in
                        // txtWeatherStatus.
                        val weatherIcon = getWeatherIcon(response.data.weatherDescription)
                        binding.customHeader.imgConditionImage.setImageResource(weatherIcon)
                    }
                }
                is State.Error -> {

                }
            }
        }
    }
    private fun getWeatherIcon(description: String?): Int {
        // Lowercasing makes the match case-insensitive, so "Light Rain" becomes "light rain" and
        // maps to the rainy drawable. Null and any text not listed fall through to the haze icon.
        return when (description?.lowercase()) {
            "clear sky", "mainly clear" -> R.drawable.sunny
            "partly cloudy", "overcast", "scattered clouds", "broken clouds", "overcast clouds" -> R.drawable.ic_cloudy
            "rain showers", "moderate rain", "light rain", "rain" -> R.drawable.rainy
            "thunderstorm" -> R.drawable.strom
            "windy" -> R.drawable.windy
            "patchy rain possible", "drizzle" -> R.drawable.partly_rainy
            else -> R.drawable.ic_haze
        }
    }
    private fun setupEdgeToEdge() {
        // Lets content draw under the status and navigation bars on every API level, and the
        // branches below then set the bar style per level.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // On API 35 and up, the compat controller turns off the light appearance for both bars, so
        // their icons are drawn light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 to 34, a value of 0 with both flags as the mask clears the
            // light-appearance flags, giving the same result as the branch above.
            window.insetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        } else {
            // Before API 30, only layout flags are set, so content extends behind both bars while
            // the bar icons keep their default look.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        navController.removeOnDestinationChangedListener(onDestinationChangedListener)
    }
}
