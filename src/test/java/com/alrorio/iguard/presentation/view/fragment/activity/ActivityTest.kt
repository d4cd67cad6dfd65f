package com.alrorio.iguard.presentation.view.fragment.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.startAppProcess
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Helpers shared by the tab tests (ActivityHistoryTest, ProfileTest, MoreTest).

/** MainActivity after a sign-in, as the login screen leaves it, in a started app process. */
internal fun AppTest.openMain(): MainActivity {
    startAppProcess(app)
    signedIn()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Taps bottom-bar item [index] (0 Home, 1 Activity, 2 Profile, 3 More) with a finger. */
internal fun MainActivity.tapTab(index: Int) {
    idleMain()
    val bar = findViewById<SmoothBottomBar>(R.id.bottom_navigation)
    val x = bar.width * (index + 0.5f) / 4
    val now = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val e = MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0)
        bar.dispatchTouchEvent(e)
        e.recycle()
    }
    idleMain()
}

internal val MainActivity.navHost: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

internal val MainActivity.currentFragment: Fragment
    get() = navHost.childFragmentManager.primaryNavigationFragment!!

internal fun idleMain(forMs: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(forMs))
}

/** Lays the list out as the screen would and returns row [i]. */
internal fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return getChildAt(i)
}

/** The pull gesture's end: the layout's refresh listener runs. */
internal fun SwipeRefreshLayout.pull() {
    val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (f.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

class ActivityTest : AppTest() {
    private lateinit var main: MainActivity
    private val view: View get() = (main.currentFragment as Activity).requireView()
    private fun list(id: Int) = view.findViewById<RecyclerView>(id)
    private fun count(id: Int) = list(id).adapter?.itemCount ?: -1
    private fun hits(request: String) = backend.requests().count { it == request }
    private val spinner get() = view.findViewById<Spinner>(R.id.activitySpinner)

    private fun openActivityTab() {
        main = openMain()
        main.tapTab(1)
    }

    private fun choose(item: String) {
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == item })
        idleMain()
    }

    @Test
    fun securityAlertsShowByDefaultAndSearchFiltersThem() {
        openActivityTab()
        waitFor("security alerts") { count(R.id.recyclerSecurityNotification) == 3 }
        assertEquals(listOf("Security", "AC Temp", "Chiller Temp", "E-Ticket", "Log"),
            (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        assertEquals(View.VISIBLE, list(R.id.recyclerSecurityNotification).visibility)
        assertEquals(1, hits("GET security/alerts/recent"))

        view.findViewById<EditText>(R.id.edtS).setText("mirpur")
        idleMain(300)
        waitFor("filtered alerts") { count(R.id.recyclerSecurityNotification) == 1 }
    }

    @Test
    fun logRowDialsThatPersonAndTheChoiceIsRestored() {
        openActivityTab()
        choose("Log")
        waitFor("override log") { count(R.id.recyclerSecurityLog) == 1 }
        assertEquals(View.GONE, list(R.id.recyclerSecurityNotification).visibility)

        list(R.id.recyclerSecurityLog).row(0).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:01712345678"), dial.data)

        main.tapTab(2)
        main.tapTab(1)
        assertEquals("Log", spinner.selectedItem)
        waitFor("override log again") { count(R.id.recyclerSecurityLog) == 1 }
    }

    @Test
    fun chillerAlertsOfAPickedDate() {
        openActivityTab()
        choose("Chiller Temp")
        waitFor("chiller alerts") { count(R.id.recyclerTempNot) == 2 }

        view.findViewById<View>(R.id.btnDate).performClick()
        idleMain()
        val picker = (main.currentFragment.childFragmentManager.findFragmentByTag("datePicker") as DialogFragment)
            .dialog as DatePickerDialog
        picker.updateDate(2025, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("alerts of 5 March") { count(R.id.recyclerTempNot) == 1 }
    }

    @Test
    fun acAlertsReloadOnPullAndOnPush() {
        openActivityTab()
        choose("AC Temp")
        waitFor("AC alerts") { count(R.id.recyclerAC) == 2 }
        assertEquals(1, hits("GET temperature/alerts/recent/ac"))

        view.findViewById<SwipeRefreshLayout>(R.id.navigationActivity).pull()
        idleMain(1000)
        waitFor("reload on pull") { hits("GET temperature/alerts/recent/ac") == 2 }

        LocalBroadcastManager.getInstance(app)
            .sendBroadcast(Intent("com.alrorio.bletemp.LOCATION_BROADCAST").putExtra("API", "reload"))
        waitFor("reload on push") { hits("GET temperature/alerts/recent/ac") == 3 }
    }
}
