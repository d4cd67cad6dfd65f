/*
 * Opens BatteryActivity with a Sensor passed as the "data" extra and checks the header, the last
 * change date and the days since it. The stored date "15-01-2025" is shown as "15 Jan 2025", and
 * the day count is worked out against today's date. The test then picks a date ten days back in
 * the date picker. It checks that the screen updates and that the backend stores the date for
 * sensor 11 in dd-MM-yyyy form. Going back must return RESULT_OK.
 */
package com.alrorio.iguard.presentation.view.activity.details

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.domain.model.Sensor
import com.alrorio.iguard.idleFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class BatteryActivityTest : AppTest() {

    @Test
    fun aPickedDateIsSavedAndShownWithTheDaysSince() {
        signedIn()
        // Id 11 is the key the backend is later queried with; the header joins the location, type
        // and serial values given here.
        val door = Sensor("Main Door", 11, "15-01-2025", "S-0011", "MC-200", "Door", "Entrance", "SN-S-0011", "Online")
        val controller = Robolectric.buildActivity(BatteryActivity::class.java,
            Intent(app, BatteryActivity::class.java).putExtra("data", door)).setup()
        val battery = controller.get()
        assertEquals("Entrance * Door - SN-S-0011", battery.binding.txtSensorName.text.toString())
        assertEquals("15 Jan 2025", battery.binding.txtLastDate.text.toString())
        // The expected count is taken from the real clock at run time, so this assertion holds on
        // any day the test runs.
        assertEquals(ChronoUnit.DAYS.between(LocalDate.of(2025, 1, 15), LocalDate.now()).toString(),
            battery.binding.txtDaysSince.text.toString())
        assertEquals("Good", battery.binding.txtBatteryStatus.text.toString())

        val changed = LocalDate.now().minusDays(10)
        battery.binding.btnSelectDate.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so March, with monthValue 3, is passed as 2.
        picker.updateDate(changed.year, changed.monthValue - 1, changed.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the posted work from the positive button run before the labels are read.
        idleFor()

        assertEquals(changed.format(DateTimeFormatter.ofPattern("dd MMM yyyy")), battery.binding.txtLastDate.text.toString())
        assertEquals("10", battery.binding.txtDaysSince.text.toString())
        // The save is asynchronous, so this polls until the backend holds the new date in
        // dd-MM-yyyy form.
        waitFor("date saved") { backend.batteryChangeDate(11) == changed.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) }

        battery.binding.imgBack.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(battery).resultCode)
    }
}
