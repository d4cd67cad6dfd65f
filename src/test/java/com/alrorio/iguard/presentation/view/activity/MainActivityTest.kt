/*
 * Exercises MainActivity signed in as the seeded user: the header text, Home grid navigation and
 * the bottom bar. It also checks how the number of permitted features picks between the grid, a
 * single module opened directly, or the no-permission layout. A last test covers reloading the
 * Activity tab after the network returns. Each test opens the screen through open(), which adds
 * the role that signedIn does not store.
 */
package com.alrorio.iguard.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.modules
import com.alrorio.iguard.nav
import com.alrorio.iguard.openMain
import com.alrorio.iguard.reseed
import com.alrorio.iguard.tapModule
import com.alrorio.iguard.tapTab
import com.alrorio.iguard.user
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainActivityTest : AppTest() {

    private fun open(): MainActivity {
        // signedIn saves no USER_ROLES, so without this the header's role line would have nothing
        // to show.
        StoreInformationUtil.saveData(app, StoreInfoKey.USER_ROLES, "Central Surveillance")   // as sign-in stores it
        return openMain()
    }

    @Test
    fun headerWelcomesWithRoleDateAndWeather() {
        val header = open().headerBinding
        assertEquals("Welcome, Rahim Uddin", header.txtUserName.text.toString())
        assertEquals("Central Surveillance", header.txtDate.text.toString())
        // The expected date is today's, formatted with an English locale as day, short month and
        // year.
        assertEquals(SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(Date()), header.txtTime.text.toString())
        // Weather arrives over the network after the screen opens, so the test waits for the
        // location before checking the other weather fields.
        waitFor("weather") { header.txtLocation.text.toString() == "Dhaka" }
        assertEquals("29.5", header.txtWeatherTemp.text.toString())
        assertEquals("62", header.txtHumidity.text.toString())
        assertEquals("clear sky", header.txtWeatherStatus.text.toString())
        // createdFromResId shows that the "clear sky" status picked the sunny drawable.
        assertEquals(R.drawable.sunny, shadowOf(header.imgConditionImage.drawable).createdFromResId)
    }

    @Test
    fun gridOpensEachModuleAndTheBarSwitchesTabs() {
        val main = open()
        // The seeded user has exactly these four features, in this order on the grid.
        assertEquals(listOf("Security", "AC Temp", "Chiller Temp", "E-Ticket"), modules(main))
        for ((title, screen) in listOf("Security" to R.id.securityFragment, "AC Temp" to R.id.ACFragment,
            "Chiller Temp" to R.id.chillerFragment)) {
            tapModule(main, title)
            assertEquals(title, screen, main.nav.currentDestination!!.id)
            // Going back returns to Home, so the next tile is tapped on the grid again.
            main.onBackPressedDispatcher.onBackPressed()
            idleFor()
        }
        // With more than one module, SINGLE_MOOD stays false.
        assertFalse(StoreInformationUtil.getBoolData(app, StoreInfoKey.SINGLE_MOOD))
        main.tapTab(1)
        assertEquals(R.id.navigation_activity, main.nav.currentDestination!!.id)
        main.tapTab(3)
        assertEquals(R.id.navigation_more, main.nav.currentDestination!!.id)
        main.tapTab(0)
        assertEquals(R.id.navigation_home, main.nav.currentDestination!!.id)
    }

    @Test
    fun oneModuleOpensAtOnceAndNoneSaysNoPermission() {
        // reseed restarts the backend with one feature. The app then navigates to it without a tap
        // and sets SINGLE_MOOD.
        reseed { it.user().add("features", JsonArray().apply { add("Security") }) }
        val single = open()
        waitFor("Security opened by itself") { single.nav.currentDestination!!.id == R.id.securityFragment }
        assertTrue(StoreInformationUtil.getBoolData(app, StoreInfoKey.SINGLE_MOOD))

        // An empty feature list shows noLayout and hides the grid.
        reseed { it.user().add("features", JsonArray()) }
        val none = open()
        waitFor("no permission") { none.findViewById<View>(R.id.noLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, none.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun tabsReloadWhenTheNetworkComesBack() {
        val main = open()
        main.tapTab(1)
        // backend.requests() records entries as "METHOD path"; this counts the recent-alerts
        // requests the Activity tab makes.
        val alerts = { backend.requests().count { it == "GET security/alerts/recent" } }
        waitFor("alerts loaded") { alerts() > 0 }
        val before = alerts()

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        // Removing the capabilities and broadcasting CONNECTIVITY_ACTION simulates a lost
        // connection; no new alerts request may follow.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idleFor()
        assertEquals(before, alerts())

        // Restoring the saved capabilities and broadcasting again must trigger at least one more
        // alerts request.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor("reload on reconnect") { alerts() > before }
    }
}
