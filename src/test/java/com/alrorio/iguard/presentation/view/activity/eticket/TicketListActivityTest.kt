/*
 * Covers the e-ticket list screen. openList signs in, builds the activity and waits until the
 * count label shows the expected number of tickets. The tests cover the module tile's route and
 * the fields on the seeded card, then search text and status chips working together,
 * pull-to-refresh and the empty-state create button. They also cover the details dialog with its
 * full-screen photo and file download, and the status dialog, whose updates must reach the backend
 * once per tap and stay open on failure.
 */
package com.alrorio.iguard.presentation.view.activity.eticket

import android.app.Dialog
import android.app.DownloadManager
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.cutNetwork
import com.alrorio.iguard.openModule
import com.alrorio.iguard.pull
import com.alrorio.iguard.row
import com.alrorio.iguard.settle
import com.alrorio.iguard.tap
import com.alrorio.iguard.text
import com.github.chrisbanes.photoview.PhotoView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast

class TicketListActivityTest : AppTest() {

    /**
     * The default of 1 matches the one ticket present before any test adds more.
     */
    private fun openList(count: Int = 1): TicketListActivity {
        signedIn()
        val list = Robolectric.buildActivity(TicketListActivity::class.java).setup().get()
        settle("ticket list") { list.binding.tvTicketCount.text == "$count active tickets" }
        return list
    }

    @Test
    fun eTicketTileOpensTheTicketList() {
        val main = openModule("E-Ticket")
        assertEquals(TicketListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun listShowsCardsSearchesFiltersAndRefreshes() {
        val list = openList()
        val b = list.binding
        val card = b.rvTickets.row(0)
        assertEquals("#1 - Mirpur Outlet DM-102", card.text(R.id.tvTicketId))
        assertEquals("ongoing", card.text(R.id.tvStatus))
        // An "ongoing" status is drawn in blue.
        assertEquals(Color.BLUE, card.findViewById<TextView>(R.id.tvStatus).currentTextColor)
        assertEquals("Main gateway offline since evening", card.text(R.id.tvDescription))
        assertEquals("Karim Hossain", card.text(R.id.tvEngineerName))
        assertEquals("2025-03-03 19:02:11", card.text(R.id.tvCreatedDate))
        assertEquals("Checking the router power", card.text(R.id.tvEngineerCmnt))
        // The attachment indicator stays hidden for a ticket without attachments.
        assertEquals(View.GONE, card.findViewById<View>(R.id.attachmentIndicator).visibility)

        // Search matches the card's status text regardless of case, so "ONGOING" finds "ongoing".
        b.etSearch.setText("ONGOING")                   // the status the card shows
        assertEquals(1, b.rvTickets.adapter!!.itemCount)
        // The only ticket is ongoing, so the Open chip filters it out and the empty state shows.
        b.chipOpen.performClick()
        assertEquals(View.VISIBLE, b.emptyStateLayout.visibility)
        // Typing a search does not clear the chosen chip, so the list stays empty.
        b.etSearch.setText("karim")                     // typing keeps the Open chip
        assertEquals(View.VISIBLE, b.emptyStateLayout.visibility)
        b.chipInProgress.performClick()
        // The ongoing ticket counts as in progress, so this chip brings it back.
        assertEquals(View.VISIBLE, b.rvTickets.visibility)

        b.chipOpen.performClick()
        val loads = backend.requests().count { it == "GET assettracking/etickets" }
        // A real pull shows the spinner before calling the listener, and the listener's finishing
        // is detected by the spinner turning off.
        b.swipeRefreshLayout.isRefreshing = true         // a pull: spinner on, then the listener
        b.swipeRefreshLayout.pull()
        settle("reload") { !b.swipeRefreshLayout.isRefreshing }
        assertEquals(loads + 1, backend.requests().count { it == "GET assettracking/etickets" })
        // The list is visible again although Open was selected, so a refresh resets the filter to
        // All.
        assertEquals(View.VISIBLE, b.rvTickets.visibility) // back to All

        b.chipOpen.performClick()
        // The create button is reached through the empty state, so Open is selected again first.
        b.btnCreateFirstTicket.performClick()
        assertEquals(CreateTicket::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
    }

    @Test
    fun viewDetailsShowsTheTicketItsPhotoAndDownloadsItsFile() {
        // Builds a multipart upload like the app's, with one photo and one file, and posts it with
        // the seeded user's token so that a second ticket exists with both kinds of attachment.
        val photoAndFile = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("outlet", "101").addFormDataPart("issue_type", "3")
            .addFormDataPart("engineer_selection", "2").addFormDataPart("issue_description", "AC blows warm air")
            .addFormDataPart("additional_photo", "front.jpg", "jpeg".toByteArray().toRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("files", "report.pdf", "%PDF".toByteArray().toRequestBody("application/pdf".toMediaType()))
            .build()
        OkHttpClient().newCall(Request.Builder().url(backend.url() + "assettracking/etickets/")
            .header("Authorization", "Bearer " + backend.tokenFor(SEEDED_EMAIL)).post(photoAndFile).build()).execute().close()
        val list = openList(count = 2)

        list.binding.rvTickets.row(1).findViewById<View>(R.id.btnViewDetails).performClick()
        val details = ShadowDialog.getLatestDialog()
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals("Gulshan Market (DG-101)", text(R.id.tvOutlet))
        assertEquals("AC not cooling", text(R.id.tvIssueType))
        assertEquals("AC blows warm air", text(R.id.tvDescription))
        assertEquals("Nadia Akter", text(R.id.tvEngineer))
        assertEquals("pending", text(R.id.tvStatus))
        // The stored names carry a numeric prefix, 1_ for the photo and 2_ for the file, and the
        // dialog must fetch the photo by that path.
        settle("photo fetched") { "GET media/etickets/2/1_front.jpg" in backend.requests() }
        details.tap(R.id.ivPhoto)
        val full = ShadowDialog.getLatestDialog()
        // Tapping the photo opens a second dialog whose content root holds a zoomable PhotoView.
        assertTrue(full.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) is PhotoView)
        full.dismiss()

        val file = details.findViewById<LinearLayout>(R.id.layoutFiles).getChildAt(0) as TextView
        assertEquals("2_report.pdf", file.text.toString())
        file.performClick()
        val downloads = app.getSystemService(DownloadManager::class.java)
        // The file tap must queue a DownloadManager request for the file's media URL; the test
        // marks that request successful so the app's completion handling runs and shows its toast.
        downloads.query(DownloadManager.Query()).use { c ->
            c.moveToFirst()
            assertEquals(backend.url() + "media/etickets/2/2_report.pdf", c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)))
            val request = shadowOf(downloads).getRequest(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)))
            Shadow.extract<ShadowDownloadManager.ShadowRequest>(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        }
        settle("download finished") { ShadowToast.getTextOfLatestToast() == "2_report.pdf downloaded successfully!" }
    }

    @Test
    fun trackStatusUpdatesTheOmStatusOncePerTap() {
        val list = openList()
        // Each call taps the first card's button afresh and returns the newest dialog, so every
        // round reads the list's current state.
        fun track(): Dialog {
            list.binding.rvTickets.row(0).findViewById<View>(R.id.btnTrackStatus).performClick()
            return ShadowDialog.getLatestDialog()
        }
        val first = track()
        // A ticket not yet acknowledged opens with Requested checked.
        assertTrue(first.findViewById<RadioButton>(R.id.radioRequested).isChecked)
        first.tap(R.id.radioCompleted)
        first.tap(R.id.btnUpdate)
        settle("first update") { !first.isShowing }
        assertEquals("completed", backend.ticket(1).get("om_acknowledgement").asString)

        // The second dialog starting on Completed shows the list kept the changed ticket without a
        // reload.
        val second = track()                                // the list holds the changed ticket
        assertTrue(second.findViewById<RadioButton>(R.id.radioCompleted).isChecked)
        second.tap(R.id.radioRequested)
        second.tap(R.id.btnUpdate)
        settle("second update") { !second.isShowing }
        assertEquals("requested", backend.ticket(1).get("om_acknowledgement").asString)
        // Two successful taps give exactly two toasts, so an update is neither repeated nor
        // dropped.
        assertEquals(2, ShadowToast.shownToastCount())      // one "updated" toast per tap

        cutNetwork()
        val third = track()
        third.tap(R.id.radioCompleted)
        third.tap(R.id.btnUpdate)
        // With the network cut, the third toast is the error, and the dialog stays open so the
        // user can retry.
        settle("error shown") { ShadowToast.shownToastCount() == 3 }
        assertTrue("kept open for another try", third.isShowing)
    }
}
