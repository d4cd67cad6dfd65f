package com.alrorio.iguard.presentation.view.fragment.temperture

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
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

class ChillerFragmentTest : AppTest() {
    private lateinit var main: MainActivity
    private val chiller get() = main.screen as ChillerFragment
    private fun groups() = (main.screen as? ChillerFragment)?.binding?.recyclerDevice?.rows().orEmpty()

    @Test
    fun branchShowsItsChillersWithTheirSensors() {
        main = openModule("Chiller Temp")
        waitFor("chillers") { groups().size == 1 }
        val dairy = groups().single()
        assertEquals("Dairy Chiller", dairy.text(R.id.txtSiteName))
        assertEquals("2025-03-05 12:00", dairy.text(R.id.txtTemperatureDate))
        val sensors = dairy.findViewById<RecyclerView>(R.id.sensorRecyclerView).rows()
        assertEquals(listOf("Dairy top shelf", "Dairy bottom shelf"), sensors.map { it.text(R.id.txtLocation) })
        assertEquals("6.8 °C", sensors[0].text(R.id.txtTemp))
        assertEquals(Color.parseColor("#EF4444"), sensors[0].findViewById<TextView>(R.id.txtTemp).currentTextColor)
        assertEquals("Online", sensors[0].text(R.id.txtStatus))

        chiller.binding.branchNameSpinner.pick("Mirpur Outlet")
        waitFor("Mirpur's chiller") { groups().map { it.text(R.id.txtSiteName) } == listOf("Beverage Chiller") }
        val rack = groups().single().findViewById<RecyclerView>(R.id.sensorRecyclerView).rows().single()
        assertEquals("Offline", rack.text(R.id.txtStatus))
        assertEquals("Mirpur Outlet", StoreInformationUtil.getData(app, "BRANCH_CHILLER"))
    }

    @Test
    fun leavingWithinASecondOfAPullIsSafe() {
        main = openModule("Chiller Temp")
        waitFor("chillers") { groups().size == 1 }
        chiller.binding.chillerFragment.pull()
        main.tapTab(3)
        idleFor(1000)
        assertTrue(main.screen is More)
    }
}
