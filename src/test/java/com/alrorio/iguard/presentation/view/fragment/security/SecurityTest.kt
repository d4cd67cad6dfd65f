/*
 * Tests the Security module. The first open forces a branch picker with online, offline and search
 * filters, and stores the pick. An empty branch list gives a toast. The status view shows counts,
 * colours, the schedule and the last alert. Store managers get battery and gateway alerts. Arming
 * takes a six-digit OTP. The bell stops horn and alarm. Schedule edits are checked under another
 * locale, and notification settings are loaded and submitted. A branch saved through
 * `StoreInformationUtil` before opening skips the picker. The default locale is restored after
 * each test.
 */
package com.alrorio.iguard.presentation.view.fragment.security

import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.branch
import com.alrorio.iguard.cutNetwork
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.dialogWith
import com.alrorio.iguard.domain.model.request.ArmDisarmRequest
import com.alrorio.iguard.enterOtp
import com.alrorio.iguard.idleFor
import com.alrorio.iguard.openModule
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.viewModel.home.HomeViewModel
import com.alrorio.iguard.reseed
import com.alrorio.iguard.rows
import com.alrorio.iguard.screen
import com.alrorio.iguard.tap
import com.alrorio.iguard.text
import com.alrorio.iguard.type
import com.alrorio.iguard.user
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

class SecurityTest : AppTest() {
    private lateinit var main: MainActivity
    private val view: View get() = (main.screen as Security).requireView()
    private fun status() = view.text(R.id.txtStatus)
    private fun color(id: Int) = ContextCompat.getColor(app, id)
    /**
     * The header background is read as a `ColorDrawable`, and the cast throws for any other
     * drawable.
     */
    private fun header() = (main.headerBinding.mainLayout.background as ColorDrawable).color
    /**
     * Captured before any test changes the default locale.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** Signs in with [branch] as the stored pick (none: the picker opens) and taps the Security tile. */
    private fun openSecurity(branch: Int? = null, name: String = "") {
        if (branch != null) {
            // Storing both the branch name and id counts as an earlier pick, so the screen opens
            // on that branch without the picker.
            StoreInformationUtil.saveData(app, StoreInfoKey.SELECTED_BRANCH, name)
            StoreInformationUtil.saveData(app, StoreInfoKey.BRANCH_ID, branch.toString())
        }
        main = openModule("Security")
        // Only a preset branch loads a status to wait for. Without one, the picker is left open
        // for the caller.
        if (branch != null) waitFor("status of $branch") { status() in setOf("Activated", "Deactivated") }
    }

    private fun Dialog.branchRows() = findViewById<RecyclerView>(R.id.recyclerView).rows().map { it.text(R.id.txtNotification) }

    private fun pickBranch(name: String) {
        val picker = dialogWith(R.id.btnOnline)
        // The item count is 0 while no adapter is set, which keeps the wait polling.
        waitFor("branch list") { (picker.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerView).rows()
        rows.first { it.text(R.id.txtNotification) == name }.performClick()
        idleFor()
        // Choosing a branch closes the picker.
        assertFalse(picker.isShowing)
    }

    @Test
    fun theForcedPickerFiltersSearchesAndItsPickIsStoredAndShown() {
        openSecurity()
        val picker = dialogWith(R.id.btnOnline)
        picker.tap(R.id.imgBack)
        // Back does not close the picker while no branch has been chosen yet.
        assertTrue("a first pick cannot be skipped", picker.isShowing)
        waitFor("branch list") { picker.findViewById<TextView>(R.id.txtTotalOutlet).text.toString() == "2" }

        picker.tap(R.id.btnOnline)
        // Each filter shows only the branch in that state, one online and one offline.
        assertEquals(listOf("Gulshan Market DG-101"), picker.branchRows())
        picker.tap(R.id.btnOffline)
        assertEquals(listOf("Mirpur Outlet DM-102"), picker.branchRows())
        picker.tap(R.id.btnAll)
        // Search ignores case, so "dg-1" matches "DG-101" under the All filter.
        picker.type(R.id.edtSearch, "dg-1")
        assertEquals(listOf("Gulshan Market DG-101"), picker.branchRows())
        picker.type(R.id.edtSearch, "mirpur")
        // The total counter follows the search, dropping from 2 to 1.
        assertEquals("1", picker.findViewById<TextView>(R.id.txtTotalOutlet).text.toString())

        pickBranch("Mirpur Outlet DM-102")
        assertEquals("Mirpur Outlet DM-102", StoreInformationUtil.getData(app, StoreInfoKey.SELECTED_BRANCH))
        // The id is stored as the string "102".
        assertEquals("102", StoreInformationUtil.getData(app, StoreInfoKey.BRANCH_ID))
        assertEquals("Mirpur Outlet DM-102", view.text(R.id.tv_branch_address))
        waitFor("status of the pick") { status() == "Deactivated" }
    }

    @Test
    fun anEmptyBranchListSaysBranchNotFoundAndALaterPickerStillLoads() {
        // The seed is replaced with an empty branch list before opening.
        reseed { it.add("branches", com.google.gson.JsonArray()) }
        openSecurity()
        waitFor("Branch Not Found") { ShadowToast.getTextOfLatestToast() == "Branch Not Found" }
        val first = ShadowDialog.getLatestDialog()
        // After the toast, the first picker is no longer showing.
        assertFalse(first.isShowing)

        // Seeding again with no change and signing in gives the picker two branches to load this
        // time.
        reseed { }
        signedIn()
        view.findViewById<View>(R.id.tv_branch_address).performClick()
        // `besides` keeps the closed first picker from being returned again.
        val again = dialogWith(R.id.btnOnline, besides = first)
        waitFor("branch list") { again.findViewById<TextView>(R.id.txtTotalOutlet).text.toString() == "2" }
        assertTrue(again.isShowing)
    }

    @Test
    fun statusShowsCountsScheduleColoursAndTheLastAlertWhileArmed() {
        openSecurity(101, "Gulshan Market DG-101")
        assertEquals("Activated", status())
        assertEquals(color(R.color.notification_color_red), view.findViewById<TextView>(R.id.txtStatus).currentTextColor)
        // An armed branch shows red in both the status text and the header.
        assertEquals(color(R.color.notification_color_red), header())
        assertEquals("1", view.text(R.id.txtGateway))
        assertEquals("3", view.text(R.id.txtSensor))
        // The schedule is shown as 12-hour start and end times.
        assertEquals("Security Schedule:\n10:00 PM to 8:00 AM", view.text(R.id.security_schedule))
        assertEquals("Press the bell icon to deactivate", view.text(R.id.bell_text))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnActivity).visibility)
        // The button's label ends with the last alert's text.
        assertTrue(view.text(R.id.btnActivity).endsWith("Main door opened while armed"))

        view.findViewById<View>(R.id.tv_branch_address).performClick()
        pickBranch("Mirpur Outlet DM-102")
        waitFor("disarmed branch") { status() == "Deactivated" }
        assertEquals(color(R.color.refresh_green), view.findViewById<TextView>(R.id.txtStatus).currentTextColor)
        assertEquals(color(R.color.refresh_green), header())
        assertEquals("Press the bell icon to activate", view.text(R.id.bell_text))
        // For a disarmed branch the colour turns green and the last-alert button becomes
        // INVISIBLE, keeping its space.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.btnActivity).visibility)
    }

    @Test
    fun aStoreManagerIsAlertedToLowBatteriesAndOfflineGateways() {
        reseed {
            // The user becomes a store manager and the first sensor of branch 101 reports a low
            // battery.
            it.user().addProperty("user_type", "STORE_MANAGER")
            it.branch(101).getAsJsonArray("sensors")[0].asJsonObject.addProperty("battery_low", true)
        }
        openSecurity(101, "Gulshan Market DG-101")
        val battery = dialogWith(R.id.btnBatteryDialogClose)
        assertEquals("Battery Alert", battery.findViewById<TextView>(R.id.headText).text.toString())
        battery.tap(R.id.btnBatteryDialogClose)

        view.findViewById<View>(R.id.tv_branch_address).performClick()
        pickBranch("Mirpur Outlet DM-102")
        // The gateway alert reuses the battery dialog's layout, so the earlier battery dialog must
        // be excluded.
        val gateway = dialogWith(R.id.btnBatteryDialogClose, besides = battery)
        assertEquals("Gateway Offline Alert", gateway.findViewById<TextView>(R.id.headText).text.toString())
    }

    @Test
    fun armingTheNewlyPickedBranchTakesAnOtpOfSixDigitsAndShowsTheNewState() {
        openSecurity(101, "Gulshan Market DG-101")
        view.findViewById<View>(R.id.tv_branch_address).performClick()
        pickBranch("Mirpur Outlet DM-102")
        waitFor("disarmed branch") { status() == "Deactivated" }
        view.findViewById<View>(R.id.bell_button).performClick()
        // Confirming with "Yes" leads to the OTP dialog.
        dialogWith(R.id.btnYes).tap(R.id.btnYes)
        val otp = dialogWith(R.id.btnContinue)
        val code = backend.lastOtp(SEEDED_EMAIL)
        // The backend holds the same code for the user's email and phone.
        assertEquals(code, backend.lastOtp("01712345678"))

        // A five-digit code is rejected on the device: a toast appears and no verify request is
        // sent.
        otp.enterOtp(code.take(5))
        assertEquals("Please enter a valid 6-digit OTP", ShadowToast.getTextOfLatestToast())
        assertFalse(backend.requests().contains("POST auth/user/otp/verify"))

        otp.enterOtp(code)
        waitFor("armed") { status() == "Activated" }
        assertTrue(backend.isArmed(102))
        // A valid code arms branch 102 on the server, updates the status and closes the OTP
        // dialog.
        assertFalse(otp.isShowing)

        // The same request once the server cannot be reached ends in an error, not a crash.
        cutNetwork()
        // The provider is scoped to the Security fragment, so it returns the view model that
        // screen already uses.
        val home = ViewModelProvider(main.screen as Security)[HomeViewModel::class.java]
        home.postArmDisarm(backend.tokenFor(SEEDED_EMAIL), 102, ArmDisarmRequest(securityStatus = false))
        // With the network cut, the arm request ends in `State.Error`.
        waitFor("error") { home.armDisarmState.value is State.Error }
    }

    @Test
    fun theBellStopsHornAlarmAndTheSirenBeforeAskingToDisarm() {
        val sound = mutableListOf<String?>()
        // The receiver is registered before the screen opens, so it records every sound broadcast
        // the bell sends.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { sound += intent.getStringExtra("STATUS") }
        }, IntentFilter("com.alrorio.bletemp.LOCATION_BROADCAST_SOUND"))
        openSecurity(101, "Gulshan Market DG-101")
        view.findViewById<View>(R.id.bell_button).performClick()
        waitFor("horn and alarm stopped") { !backend.hornActive(101) && !backend.alarmActive(101) }
        // One bell press sends exactly one sound broadcast, with the "clicked" status.
        assertEquals(listOf("clicked"), sound)
        dialogWith(R.id.btnNo).tap(R.id.btnNo)
        // Declining the disarm question leaves branch 101 armed.
        assertTrue(backend.isArmed(101))
    }

    @Test
    fun aNewScheduleIsSavedAndShownOnAPhoneInAnotherLanguage() {
        openSecurity(101, "Gulshan Market DG-101")
        // The locale changes after the screen has opened. The expected strings show the schedule
        // still in the same 12-hour form.
        Locale.setDefault(Locale("ar"))
        view.findViewById<View>(R.id.fab).performClick()
        // The main FAB expands the menu and shows the schedule label.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txtSetSchedule).visibility)
        view.findViewById<View>(R.id.fab1).performClick()
        val dialog = dialogWith(R.id.startTimePicker) as AlertDialog
        // The start picker opens at the current schedule's start, 22, which is 10 PM.
        assertEquals(22, dialog.findViewById<TimePicker>(R.id.startTimePicker).hour)
        dialog.findViewById<TimePicker>(R.id.startTimePicker).apply { hour = 21; minute = 30 }
        dialog.findViewById<TimePicker>(R.id.endTimePicker).apply { hour = 6; minute = 15 }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // 21:30 and 6:15 are shown and saved as "9:30 PM" and "6:15 AM".
        waitFor("new schedule shown") { view.text(R.id.security_schedule) == "Security Schedule:\n9:30 PM to 6:15 AM" }
        assertEquals(listOf("9:30 PM", "6:15 AM"), backend.schedule(101).toList())
    }

    @Test
    fun notificationSettingsLoadAndSubmitAndTheAlarmSoundChoiceStays() {
        reseed { it.user().add("user_type", JsonPrimitive("STORE_MANAGER")) }
        openSecurity(101, "Gulshan Market DG-101")
        // A store manager starts with the alarm-sound preference stored as on.
        assertTrue("a store manager starts with the alarm sound", StoreInformationUtil.getBoolData(app, StoreInfoKey.checkboxAlarmSound))
        view.findViewById<View>(R.id.fab).performClick()
        view.findViewById<View>(R.id.fab2).performClick()
        // Submitting before the settings have loaded counts as no change. The toast appears and
        // the server values stay as seeded.
        ShadowDialog.getLatestDialog().tap(R.id.btnSubmitTime)     // before the settings have loaded
        assertEquals("No changes made.", ShadowToast.getTextOfLatestToast())
        idleFor()
        assertEquals(mapOf("message" to true, "notification" to true), backend.notificationControl(SEEDED_EMAIL))

        view.findViewById<View>(R.id.fab).performClick()
        view.findViewById<View>(R.id.fab2).performClick()
        val settings = dialogWith(R.id.btnSubmitTime)
        val box = { id: Int -> settings.findViewById<CheckBox>(id) }
        waitFor("settings loaded") { box(R.id.checkboxMessage).isChecked && box(R.id.checkboxNotification).isChecked }
        // The maintenance box is also checked once loaded.
        assertTrue(box(R.id.checkboxMaintenance).isChecked)

        box(R.id.checkboxNotification).performClick()
        box(R.id.checkboxMaintenance).performClick()
        settings.tap(R.id.btnSubmitTime)
        // Unchecking notification and maintenance saves notification as false on the server while
        // message stays true.
        waitFor("saved on the server") { backend.notificationControl(SEEDED_EMAIL)["notification"] == false }
        waitFor("Update Successful") { ShadowToast.getTextOfLatestToast() == "Update Successful" }
        assertEquals(true, backend.notificationControl(SEEDED_EMAIL)["message"])

        // The count before the broadcast is the baseline for proving a new status load.
        val loads = backend.requests().count { it == "GET security/store-status" }
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent("com.alrorio.bletemp.LOCATION_BROADCAST").putExtra("API", "reload"))
        waitFor("status reloaded") { backend.requests().count { it == "GET security/store-status" } > loads }
        idleFor()
        // After the reload, the stored alarm-sound preference is off.
        assertFalse(StoreInformationUtil.getBoolData(app, StoreInfoKey.checkboxAlarmSound))
    }
}
