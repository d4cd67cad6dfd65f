package com.alrorio.iguard.presentation.view.fragment.temperture

import android.content.DialogInterface
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.cutNetwork
import com.alrorio.iguard.openModule
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.rows
import com.alrorio.iguard.screen
import com.alrorio.iguard.text
import com.alrorio.iguard.utils.MonthYearPickerDialog
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ChillerDetailsFragmentTest : AppTest() {
    private lateinit var main: MainActivity
    private val details get() = main.screen as ChillerDetailsFragment

    /** The graph cards on screen, one per sensor. */
    private fun cards(): List<View> {
        val list = (main.screen as? ChillerDetailsFragment)?.binding?.recyclerGraphForAll ?: return emptyList()
        return if (list.visibility == View.VISIBLE) list.rows() else emptyList()
    }

    /** The x labels of the first card's chart, read back as the chart draws them. */
    private fun labels(): List<String> {
        val chart = cards().firstOrNull()?.findViewById<LineChart>(R.id.line_chart_temp) ?: return emptyList()
        val set = chart.data.getDataSetByIndex(0)
        return (0 until set.entryCount).map { chart.xAxis.valueFormatter.getFormattedValue(set.getEntryForIndex(it).x) }
    }

    private fun temps() = cards().first().findViewById<LineChart>(R.id.line_chart_temp).data.getDataSetByIndex(0)
        .let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }

    /** Opens the chiller screen and taps Dairy Chiller's row, or the row of its sensor [sensor]. */
    private fun openDairy(sensor: String? = null) {
        main = openModule("Chiller Temp")
        waitFor("chillers") { (main.screen as? ChillerFragment)?.binding?.recyclerDevice?.adapter?.itemCount == 1 }
        val group = (main.screen as ChillerFragment).binding.recyclerDevice.rows().single()
        if (sensor == null) group.performClick()
        else group.findViewById<RecyclerView>(R.id.sensorRecyclerView).rows().first { it.text(R.id.txtLocation) == sensor }.performClick()
        waitFor("today's graph") { labels() == listOf("00:00", "04:00", "08:00", "12:00") }
    }

    private fun pickMonth(month: Int, year: Int) {
        details.binding.btnOneMonth.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MonthYearPickerDialog
        dialog.findViewById<NumberPicker>(R.id.monthPicker).value = month
        dialog.findViewById<NumberPicker>(R.id.yearPicker).value = year
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun graphsShowTheDayWeekAndMonth() {
        openDairy()
        assertEquals("Dairy Chiller", details.binding.txtDeviceName.text.toString())
        assertEquals(listOf("Place: Dairy top shelf", "Place: Dairy bottom shelf"), cards().map { it.text(R.id.txtDeviceId) })
        assertEquals(listOf(3.6f, 3.4f, 4.1f, 6.8f), temps())
        assertEquals("6.8 °C", cards().first().text(R.id.txtTemp))

        details.binding.btnWeek.performClick()
        waitFor("week") { labels() == listOf("27 Feb", "01 Mar", "02 Mar", "03 Mar", "04 Mar", "05 Mar") }
        details.binding.btnMonth.performClick()
        waitFor("month") { labels() == listOf("01", "02", "03", "04", "05") }
    }

    @Test
    fun pickedMonthShowsItsGraphOrNoData() {
        openDairy(sensor = "Dairy bottom shelf")
        pickMonth(1, 2025)
        waitFor("February") { labels() == listOf("10", "20", "27") }
        assertEquals(listOf(3.9f, 4.2f, 4.0f), temps())

        pickMonth(0, 2025)
        waitFor("no data for January") { details.binding.txtNoDataFound.visibility == View.VISIBLE }
        assertEquals(emptyList<View>(), cards())
        details.binding.btnDay.performClick()
        waitFor("today again") { labels().size == 4 }
        assertEquals(View.GONE, details.binding.txtNoDataFound.visibility)
    }

    @Test
    fun pickedMonthWithoutConnectionShowsAnError() {
        openDairy()
        cutNetwork()
        pickMonth(1, 2025)
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() != null }
    }
}
