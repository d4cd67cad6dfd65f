package com.alrorio.iguard.presentation.view.fragment.ac

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.ApiClient
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.fragment.utilities.Utilities
import com.alrorio.iguard.startAppProcess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Helpers shared by the AC and chiller screen tests.

internal val MainActivity.navHost: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

internal val MainActivity.screen: Fragment?
    get() = navHost.childFragmentManager.primaryNavigationFragment

/** Signs in, opens MainActivity and taps the tile [title] on the Home module grid. */
internal fun AppTest.openModule(title: String): MainActivity {
    startAppProcess(app)
    signedIn()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor("module grid") { (main.screen as? Utilities)?.binding?.recyclerView?.adapter?.itemCount == 4 }
    val grid = (main.screen as Utilities).binding.recyclerView
    grid.rows().first { it.text(R.id.txtTittle) == title }.performClick()
    return main
}

/** Lays the list out on a phone-sized screen and returns its rows. */
internal fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 5000)
    return (0 until childCount).map { getChildAt(it) }
}

internal fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Picks branch [name] in the screen's branch spinner, as a tap on the dropdown does. */
internal fun Spinner.pick(name: String) {
    setSelection((0 until count).first { getItemAtPosition(it) == name })
}

/** Sends every later request to a closed loopback port, as a lost connection would. */
internal fun cutNetwork() {
    System.setProperty(ApiClient.API_URL_PROPERTY, "http://127.0.0.1:9/")
}

class ACFragmentTest : AppTest() {
    private lateinit var main: MainActivity
    private val ac get() = main.screen as ACFragment
    private fun units() = ac.binding.recyclerDevice.rows()
    private fun unit(name: String) = units().first { it.text(R.id.txtSiteName) == name }

    private fun openAc() {
        main = openModule("AC Temp")
        waitFor("AC units") { (main.screen as? ACFragment)?.binding?.recyclerDevice?.adapter?.itemCount == 2 }
    }

    @Test
    fun branchShowsItsAcUnitsAndEnergyMeters() {
        openAc()
        val spinner = ac.binding.branchNameSpinner
        assertEquals(listOf("Gulshan Market", "Mirpur Outlet"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        val salesFloor = unit("AC Sales Floor")
        assertEquals("AC ON", salesFloor.text(R.id.txtCondition))
        val sensor = salesFloor.findViewById<RecyclerView>(R.id.sensorRecyclerView).rows().single()
        assertEquals("Sales floor", sensor.text(R.id.txtLocation))
        assertEquals("24 °C", sensor.text(R.id.txtTemp))
        assertEquals("Online", sensor.text(R.id.txtStatus))
        assertEquals("AC OFF", unit("AC Back Office").text(R.id.txtCondition))
        waitFor("energy meter") { ac.binding.recyclerEnergy.adapter?.itemCount == 1 }
        val meter = ac.binding.recyclerEnergy.rows().single()
        assertEquals("1520.4 kw/h", meter.text(R.id.txtEnergyWat))
        assertEquals("312", meter.text(R.id.txtCustomerCount))

        spinner.pick("Mirpur Outlet")
        waitFor("Mirpur's unit") { units().map { it.text(R.id.txtSiteName) } == listOf("AC Main Hall") }
        waitFor("no meters") { ac.binding.recyclerEnergy.visibility == View.GONE }
        assertEquals(View.GONE, ac.binding.txtNoDataFound.visibility)
        assertEquals("Mirpur Outlet", StoreInformationUtil.getData(app, StoreInfoKey.BRANCH_AC))
        assertEquals(102, StoreInformationUtil.getIntData(app, StoreInfoKey.BRANCH_ID_AC))
    }

    @Test
    fun lostConnectionTellsTheUserAndClosesTheLoader() {
        openAc()
        cutNetwork()
        ac.binding.branchNameSpinner.pick("Mirpur Outlet")
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() != null }
        waitFor("loader closed") { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertEquals("AC Sales Floor", units().first().text(R.id.txtSiteName))
    }
}
