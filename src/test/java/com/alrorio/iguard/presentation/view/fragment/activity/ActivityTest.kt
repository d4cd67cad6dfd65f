/*
 * Tests the Activity tab, whose spinner chooses which alert list is shown. Security alerts show by
 * default and can be searched. Log rows start a dial intent, and the choice survives a tab switch.
 * Chiller alerts are filtered by a picked date, with an open picker surviving recreation. AC
 * alerts reload on pull and on a local broadcast. Request counts on the fake backend prove each
 * fetch happened.
 */
package com.alrorio.iguard.presentation.view.fragment.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.openTab
import com.alrorio.iguard.pick
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.pull
import com.alrorio.iguard.row
import com.alrorio.iguard.screen
import com.alrorio.iguard.startAppProcess
import com.alrorio.iguard.tapTab
import com.alrorio.iguard.utils.DatePickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ActivityTest : AppTest() {
    private lateinit var main: MainActivity
    private val view: View get() = (main.screen as Activity).requireView()
    private fun list(id: Int) = view.findViewById<RecyclerView>(id)
    /**
     * Gives -1 while the list has no adapter, so a `waitFor` on a real count keeps polling instead
     * of throwing.
     */
    private fun count(id: Int) = list(id).adapter?.itemCount ?: -1
    /**
     * Counts exact "METHOD path" strings logged by the fake backend. A reload therefore shows up
     * as a higher count.
     */
    private fun hits(request: String) = backend.requests().count { it == request }
    private val spinner get() = view.findViewById<Spinner>(R.id.activitySpinner)

    private fun choose(item: String) {
        spinner.pick(item)
        // Idling lets the spinner's selection listener swap the lists before anything is read.
        idleFor()
    }

    @Test
    fun securityAlertsShowByDefaultAndSearchFiltersThem() {
        main = openTab(1)
        waitFor("security alerts") { count(R.id.recyclerSecurityNotification) == 3 }
        assertEquals(listOf("Security", "AC Temp", "Chiller Temp", "E-Ticket", "Log"),
            (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        assertEquals(View.VISIBLE, list(R.id.recyclerSecurityNotification).visibility)
        // Opening the tab fetches the security alerts exactly once.
        assertEquals(1, hits("GET security/alerts/recent"))

        view.findViewById<EditText>(R.id.edtS).setText("mirpur")
        // The idle lets the search text's handling run before the count is polled.
        idleFor(300)
        waitFor("filtered alerts") { count(R.id.recyclerSecurityNotification) == 1 }
    }

    @Test
    fun logRowDialsThatPersonAndTheChoiceIsRestored() {
        main = openTab(1)
        choose("Log")
        waitFor("override log") { count(R.id.recyclerSecurityLog) == 1 }
        assertEquals(View.GONE, list(R.id.recyclerSecurityNotification).visibility)

        list(R.id.recyclerSecurityLog).row(0).performClick()
        // The row click starts a dial intent, which Robolectric records and `nextStartedActivity`
        // returns.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:01712345678"), dial.data)

        // Leaving the tab and coming back must keep "Log" selected and load the log again.
        main.tapTab(2)
        main.tapTab(1)
        assertEquals("Log", spinner.selectedItem)
        waitFor("override log again") { count(R.id.recyclerSecurityLog) == 1 }
    }

    @Test
    fun chillerAlertsOfAPickedDateAndAnOpenPickerSurvivesARotation() {
        startAppProcess(app)
        signedIn()
        // The activity is built through its controller here and kept, so that it can be recreated
        // further down.
        val rotating = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = rotating.get()
        main.tapTab(1)
        choose("Chiller Temp")
        waitFor("chiller alerts") { count(R.id.recyclerTempNot) == 2 }

        view.findViewById<View>(R.id.btnDate).performClick()
        idleFor()
        val picker = (main.screen!!.childFragmentManager.findFragmentByTag("datePicker") as DialogFragment)
            .dialog as DatePickerDialog
        // `updateDate` takes a zero-based month, so 2 is March and the date is 5 March 2025, which
        // has one alert.
        picker.updateDate(2025, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("alerts of 5 March") { count(R.id.recyclerTempNot) == 1 }

        // The picker is opened again and left open across the recreation.
        view.findViewById<View>(R.id.btnDate).performClick()
        idleFor()
        main = rotating.recreate().get()
        idleFor()
        // After recreation, the fragment manager restores the picker under the same tag as a
        // `DatePickerFragment`.
        assertTrue(main.screen!!.childFragmentManager.findFragmentByTag("datePicker") is DatePickerFragment)
    }

    @Test
    fun acAlertsReloadOnPullAndOnPush() {
        main = openTab(1)
        choose("AC Temp")
        waitFor("AC alerts") { count(R.id.recyclerAC) == 2 }
        assertEquals(1, hits("GET temperature/alerts/recent/ac"))

        view.findViewById<SwipeRefreshLayout>(R.id.navigationActivity).pull()
        idleFor(1000)
        // Each pull refetches, taking the request count from 1 to 2.
        waitFor("reload on pull") { hits("GET temperature/alerts/recent/ac") == 2 }

        // A local broadcast with `API` set to "reload" triggers a third fetch without any user
        // action.
        LocalBroadcastManager.getInstance(app)
            .sendBroadcast(Intent("com.alrorio.bletemp.LOCATION_BROADCAST").putExtra("API", "reload"))
        waitFor("reload on push") { hits("GET temperature/alerts/recent/ac") == 3 }
    }
}
