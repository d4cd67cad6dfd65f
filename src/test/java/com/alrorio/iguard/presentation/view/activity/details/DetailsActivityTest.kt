/*
 * Checks the branch status screen and the sensor list adapter. The first test stores a branch name
 * and id, opens the Security module and taps its info row. It then builds DetailsActivity from the
 * intent that tap started. It waits for the branch name, checks the single gateway row and three
 * sensor rows, and checks that only a sensor with a battery opens BatteryActivity. The second test
 * binds one view holder twice to show that a reused row resets its date label.
 */
package com.alrorio.iguard.presentation.view.activity.details

import android.view.View
import android.widget.FrameLayout
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.domain.model.Sensor
import com.alrorio.iguard.openModule
import com.alrorio.iguard.presentation.adapter.BranchSensorAdapter
import com.alrorio.iguard.rows
import com.alrorio.iguard.screen
import com.alrorio.iguard.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DetailsActivityTest : AppTest() {

    @Test
    fun theStatusRowListsGatewaysAndSensorsAndASensorOpensItsBattery() {
        // Both values are stored before the module opens so the screen starts on this branch.
        StoreInformationUtil.saveData(app, StoreInfoKey.SELECTED_BRANCH, "Gulshan Market DG-101")
        StoreInformationUtil.saveData(app, StoreInfoKey.BRANCH_ID, "101")
        val main = openModule("Security")
        main.screen!!.requireView().findViewById<View>(R.id.info_row).performClick()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        waitFor("branch devices") { details.binding.branchName.text.toString() == "Gulshan Market DG-101" }
        val gateway = details.binding.gatewayRecycler.rows().single()
        assertEquals("Cash counter", gateway.text(R.id.txtLocation))
        assertEquals("Online", gateway.text(R.id.txtGatewayStatus))
        val sensors = details.binding.sensorRecycler.rows()
        // Each sensor row shows its type and serial joined by a newline.
        assertEquals(listOf("Door\nSN-S-0011", "Motion\nSN-S-0012", "Horn\nSN-S-0013"), sensors.map { it.text(R.id.txtSensorType) })
        assertEquals(listOf("Battery change date:", "Battery change date:", "Install / Change Date"),
            sensors.map { it.text(R.id.txtdateHear) })

        sensors[2].performClick()
        // Tapping the horn must start no activity at all, so nextStartedActivity stays null.
        assertNull("a horn has no battery", shadowOf(details).nextStartedActivity)
        sensors[0].performClick()
        val battery = shadowOf(details).nextStartedActivity
        assertEquals(BatteryActivity::class.java.name, battery.component!!.className)
        // The battery screen receives the whole Sensor as a Parcelable, and its id must match the
        // tapped door.
        assertEquals(11, battery.getParcelableExtra<Sensor>("data")!!.id)
    }

    @Test
    fun aRecycledSensorRowLosesTheHornLabel() {
        val json = """[{"sensor_type":"Horn","serial_number":"H1","online":true,"online_text":"Online"},
            {"sensor_type":"Door","serial_number":"D1","online":true,"online_text":"Online"}]"""
        // Gson maps the snake_case keys onto the response Sensor type, giving one Horn row and
        // then one Door row.
        val sensors = com.google.gson.Gson().fromJson(json, Array<com.alrorio.iguard.domain.model.response.StatusCheckResponse.Sensor>::class.java).toList()
        val adapter = BranchSensorAdapter(sensors) { _, _ -> }
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)
        // Rebinding the same holder mimics RecyclerView reuse: binding the Door row after the Horn
        // row must put back the battery label, not keep "Install / Change Date".
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Battery change date:", holder.binding.txtdateHear.text.toString())
    }
}
