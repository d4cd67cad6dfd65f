/*
 * Tests the activity history screen, reached from the activity card on tab 3. It shows today by
 * default, takes a date range typed into the Material range picker's text mode, filters by search
 * text, and resets to today on pull. The test changes the default time zone, and `restoreZone`
 * puts back the zone captured when the class was built.
 */
package com.alrorio.iguard.presentation.view.fragment.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.navHost
import com.alrorio.iguard.openTab
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.pull
import com.alrorio.iguard.screen
import com.alrorio.iguard.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.util.TimeZone

class ActivityHistoryTest : AppTest() {
    private lateinit var main: MainActivity
    /**
     * Captured when the test instance is created, before any test changes it.
     */
    private val zone = TimeZone.getDefault()
    private val view: View get() = (main.screen as ActivityHistory).requireView()
    /**
     * The `!!` throws if the list has no adapter yet, so use it inside `waitFor` only after the
     * screen has set one.
     */
    private val rows get() = view.findViewById<RecyclerView>(R.id.recyclerSecurity).adapter!!.itemCount

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Collects EditTexts depth-first in child order. In the picker this yields the start field
     * before the end field.
     */
    private fun editTexts(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { editTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types the range into the picker's text-input mode (MM/dd/yyyy here) and confirms it. */
    private fun pickRange(from: String, to: String) {
        view.findViewById<View>(R.id.txtDateStart).performClick()
        idleFor()
        // The range picker is shown in the nav host's child fragment manager under this tag. The
        // cast throws if it is not showing.
        val picker = main.navHost.childFragmentManager.findFragmentByTag("DateRangePicker") as DialogFragment
        val root = picker.requireView()
        // The header toggle switches the picker from calendar to text input so the dates can be
        // typed.
        root.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        idleFor()
        // The destructuring takes the first two fields found and throws if fewer than two exist.
        val (start, end) = editTexts(root)
        start.setText(from)
        end.setText(to)
        // The longer idle lets the typed dates be taken by the picker before confirm is pressed.
        idleFor(1000)
        root.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        idleFor()
    }

    @Test
    fun todayThenAPickedRangeSearchedByStoreThenSwipeBackToToday() {
        // Using a zone other than the device default checks that the screen's "today" matches
        // `LocalDate.now()` in that same zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        main = openTab(3)
        main.screen!!.requireView().findViewById<View>(R.id.cardViewActivity).performClick()
        idleFor()
        val today = LocalDate.now().toString()
        // Today is shown in ISO form, such as "2025-03-01".
        assertEquals(today, view.text(R.id.txtDateStart))
        waitFor("no data for today") { view.findViewById<View>(R.id.txtNoDataFound).visibility == View.VISIBLE }

        pickRange("03/01/2025", "03/05/2025")
        // A picked date is shown as day, short month and year, so "03/01/2025" becomes "01 Mar
        // 2025".
        assertEquals("01 Mar 2025", view.text(R.id.txtDateStart))
        waitFor("history of 1-5 March") { rows == 3 }

        view.findViewById<EditText>(R.id.edtHistory).setText("gulshan")
        // The lower-case search narrows the three rows of 1–5 March to two.
        waitFor("Gulshan alerts only") { rows == 2 }

        // The pull drops the picked range and the search result, bringing the end date back to
        // today with no data.
        view.findViewById<SwipeRefreshLayout>(R.id.notificationSwipe).pull()
        assertEquals(today, view.text(R.id.txtDateEnd))
        waitFor("no data again") { view.findViewById<View>(R.id.recyclerSecurity).visibility == View.GONE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txtNoDataFound).visibility)
    }
}
