/*
 * Checks the AC Temp module for each branch. openAc opens the module and waits for the first
 * branch's two units. The `ac` getter casts whatever screen main shows on each access, and `unit`
 * finds a row by its site name. The tests check the branch spinner, the unit, sensor and energy
 * meter rows, and how switching branch saves the choice. They also check a tab switch right after
 * a pull, and what the screen shows when the network is lost.
 */
package com.alrorio.iguard.presentation.view.fragment.ac

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.cutNetwork
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.openModule
import com.alrorio.iguard.pick
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.fragment.more.More
import com.alrorio.iguard.pull
import com.alrorio.iguard.rows
import com.alrorio.iguard.screen
import com.alrorio.iguard.tapTab
import com.alrorio.iguard.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ACFragmentTest : AppTest() {
    private lateinit var main: MainActivity
    /**
     * Re-read on every use, so it follows the current screen; after a tab change the cast would
     * throw.
     */
    private val ac get() = main.screen as ACFragment
    private fun units() = ac.binding.recyclerDevice.rows()
    private fun unit(name: String) = units().first { it.text(R.id.txtSiteName) == name }

    private fun openAc() {
        main = openModule("AC Temp")
        // The safe casts and null checks let the wait go on while the fragment or its adapter is
        // not ready yet.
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
        // Energy is shown with one decimal and the unit "kw/h".
        assertEquals("1520.4 kw/h", meter.text(R.id.txtEnergyWat))
        assertEquals("312", meter.text(R.id.txtCustomerCount))

        spinner.pick("Mirpur Outlet")
        waitFor("Mirpur's unit") { units().map { it.text(R.id.txtSiteName) } == listOf("AC Main Hall") }
        waitFor("no meters") { ac.binding.recyclerEnergy.visibility == View.GONE }
        // The no-data text stays hidden because the branch still has AC units; only the meter list
        // is hidden.
        assertEquals(View.GONE, ac.binding.txtNoDataFound.visibility)
        assertEquals("Mirpur Outlet", StoreInformationUtil.getData(app, StoreInfoKey.BRANCH_AC))
        // The choice is saved both as the branch name and as its numeric id, 102 here.
        assertEquals(102, StoreInformationUtil.getIntData(app, StoreInfoKey.BRANCH_ID_AC))
    }

    @Test
    fun leavingWithinASecondOfAPullIsSafe() {
        openAc()
        ac.binding.acFragment.pull()
        main.tapTab(3)
        // Leaves for tab 3 right after the pull and then lets a second of delayed work run; the
        // test passes if nothing fails and More is still shown.
        idleFor(1000)
        assertTrue(main.screen is More)
    }

    @Test
    fun lostConnectionTellsTheUserAndClosesTheLoader() {
        openAc()
        cutNetwork()
        ac.binding.branchNameSpinner.pick("Mirpur Outlet")
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() != null }
        // The loading dialog must close even when the request fails.
        waitFor("loader closed") { ShadowDialog.getLatestDialog()?.isShowing != true }
        // A failed branch load keeps the units already on screen rather than clearing them.
        assertEquals("AC Sales Floor", units().first().text(R.id.txtSiteName))
    }
}
