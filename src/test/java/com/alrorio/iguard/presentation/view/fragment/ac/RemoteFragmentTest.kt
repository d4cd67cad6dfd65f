/*
 * UI tests for the AC remote screen. Most tests open the AC module and tap a unit row to reach the
 * remote. They then press control buttons and check the single command recorded by the fake
 * backend. After going back, they check the state the AC list shows. Helpers read `main.screen`
 * again on every use because navigation swaps the fragment shown. The bounds test skips the row
 * tap and navigates with a hand-built argument bundle.
 */
package com.alrorio.iguard.presentation.view.fragment.ac

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend.AcCommand
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.nav
import com.alrorio.iguard.openModule
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.rows
import com.alrorio.iguard.screen
import com.alrorio.iguard.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class RemoteFragmentTest : AppTest() {
    private lateinit var main: MainActivity
    /**
     * Re-read and cast on each access, because the shown fragment changes after navigation. The
     * cast throws when the remote is not on screen.
     */
    private val remote get() = main.screen as RemoteFragment
    /**
     * The seeded user's id, as the fake backend stores it. Every expected command carries it as
     * the issuing user.
     */
    private val userId get() = backend.user(SEEDED_EMAIL).get("id").asInt

    /**
     * `first` throws when no row carries the name, so call this only after `unitState` has
     * returned a non-empty value.
     */
    private fun unit(name: String) = (main.screen as ACFragment).binding.recyclerDevice.rows().first { it.text(R.id.txtSiteName) == name }

    /**
     * Returns "" instead of throwing while the AC list is not shown or the row is not bound yet.
     * That lets `waitFor` poll it safely.
     */
    private fun unitState(name: String): String {
        val ac = main.screen as? ACFragment ?: return ""
        return ac.binding.recyclerDevice.rows().firstOrNull { it.text(R.id.txtSiteName) == name }
            ?.text(R.id.txtCondition).orEmpty()
    }

    /** Opens the AC screen and taps the row of unit [name]. */
    private fun openRemote(name: String) {
        main = openModule("AC Temp")
        // The row's condition text is filled only once the list has loaded, so the click lands on
        // a bound row.
        waitFor("AC units") { unitState(name).isNotEmpty() }
        unit(name).performClick()
        waitFor("remote") { main.screen is RemoteFragment }
    }

    /**
     * Buttons are clicked in argument order, so repeated ids count. For example, two increases
     * come before apply.
     */
    private fun tap(vararg ids: Int) = ids.forEach { remote.binding.root.findViewById<View>(it).performClick() }

    /**
     * Tapping the header's profile image is how these tests leave the remote.
     */
    private fun back() = main.headerBinding.profileImage.performClick()

    @Test
    fun applySetsOneUnitAndTheListShowsItsNewState() {
        openRemote("AC Back Office")
        assertEquals("Back office", remote.binding.acLocation.text.toString())
        assertEquals("Power OFF", remote.binding.tvPowerStatus.text.toString())
        assertEquals("26°C", remote.binding.tvTemperature.text.toString())

        // Starting from the 26°C shown, two increases give 28, the temperature in the expected
        // command.
        tap(R.id.btnPowerOn, R.id.btnCoolMode, R.id.btnSpeedMax, R.id.btnTempIncrease, R.id.btnTempIncrease, R.id.btnApply)
        waitFor("applied") { ShadowToast.getTextOfLatestToast() == "Updated Successfully" }
        // A single-unit apply carries unit 202 and a null branch. `single()` fails if apply sent
        // no command or more than one.
        assertEquals(AcCommand("temperature/ac/control/", 202, null, "on", "cool", "max", "28", userId),
            backend.acCommands().single())

        back()
        waitFor("unit switched on in the list") { unitState("AC Back Office") == "AC ON" }
        // Each unit row holds a nested sensor list. `single()` asserts that it has exactly one
        // sensor row.
        val sensor = unit("AC Back Office").findViewById<RecyclerView>(R.id.sensorRecyclerView).rows().single()
        assertEquals("28 °C", sensor.text(R.id.txtTemp))
    }

    @Test
    fun applyAllSetsEveryUnitOfTheBranch() {
        openRemote("AC Sales Floor")
        assertEquals("Power ON", remote.binding.tvPowerStatus.text.toString())
        tap(R.id.btnPowerOff, R.id.btnFanMode, R.id.btnApplyAll)
        waitFor("applied") { ShadowToast.getTextOfLatestToast() == "Updated Successfully" }
        // Apply-all sends branch 101 with a null unit. Only power and mode were tapped, so the
        // speed and temperature are those the unit opened with.
        assertEquals(AcCommand("temperature/ac/control/all/", null, 101, "off", "fan", "auto", "24", userId),
            backend.acCommands().single())

        back()
        // Apply-all switches off every unit of the branch, including the one not opened.
        waitFor("both units off") { unitState("AC Sales Floor") == "AC OFF" && unitState("AC Back Office") == "AC OFF" }
        assertEquals("fan", backend.acState(202).mode())
    }

    @Test
    fun temperatureStaysWithinItsBounds() {
        main = openModule("AC Temp")
        waitFor("AC screen") { main.screen is ACFragment }
        // What an AC row hands on when the unit's remote temperature is not a whole number.
        main.nav.navigate(R.id.remoteFragment, Bundle().apply {
            putInt("ASSETS_ID", 201); putString("ASSETS_NAME", "AC Sales Floor"); putString("AC_ON_OFF", "AC ON")
            putInt("AC_TEMP", 0); putString("AC_FAN_SPEED", "auto"); putString("AC_REMOTE_MODE", "cool")
            putString("LOCATION", "Sales floor")
        })
        waitFor("remote") { main.screen is RemoteFragment }
        // An `AC_TEMP` of 0 is shown as 16°C, the lowest value the remote allows.
        assertEquals("16°C", remote.binding.tvTemperature.text.toString())
        tap(R.id.btnTempDecrease)
        // Decreasing at the lower bound leaves the value at 16.
        assertEquals("16°C", remote.binding.tvTemperature.text.toString())
        tap(R.id.btnTempIncrease, R.id.btnApply)
        waitFor("applied") { ShadowToast.getTextOfLatestToast() == "Updated Successfully" }
        // One increase from 16 gives "17" in the sent command.
        assertEquals("17", backend.acCommands().single().temperature())
    }
}
