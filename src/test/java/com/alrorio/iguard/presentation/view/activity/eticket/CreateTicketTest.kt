/*
 * Creates an e-ticket end to end. From the ticket list, the floating button opens CreateTicket for
 * a result. The test picks an outlet from a search dialog and the issue type and engineer from
 * autocomplete suggestions. It checks the validation errors, then attaches a camera photo, a
 * gallery photo and a document and removes one of them. After submitting, it checks the fields and
 * attachment count the backend stored. It then hands the result back to the list and checks that
 * the new ticket appears. Native graphics mode lets the attachment previews decode real JPEG
 * bytes.
 */
package com.alrorio.iguard.presentation.view.activity.eticket

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.AppTest
import com.alrorio.iguard.R
import com.alrorio.iguard.row
import com.alrorio.iguard.settle
import com.alrorio.iguard.startAppProcess
import com.alrorio.iguard.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)     // attachment previews decode the photos
class CreateTicketTest : AppTest() {

    /**
     * An 8x8 bitmap compressed to JPEG once and reused as the content of every attached file.
     */
    private val jpeg: ByteArray by lazy {
        ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    /** Types into a suggestion field and taps the one suggestion left, as a user picks it. */
    private fun pick(field: AutoCompleteTextView, typed: String, item: String) {
        field.requestFocus()
        field.setText(typed)
        // Waits until filtering leaves exactly the wanted entry; typing "Sen", for example, must
        // leave only "Sensor battery".
        settle("suggestions for $typed") { field.adapter.count == 1 && field.adapter.getItem(0) == item }
        field.showDropDown()
        // AutoCompleteTextView keeps its ListPopupWindow in the private framework field mPopup, so
        // reflection is the only way to reach the list the user would tap.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field)
        val suggestions = (popup as ListPopupWindow).listView!!
        settle("suggestion shown") { suggestions.childCount == 1 }
        // performItemClick goes through the field's item click path, unlike setText, so the app
        // records the choice as picked.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0)
        assertEquals(item, field.text.toString())
    }

    /** A file another app hands over (gallery, document picker), as a content Uri. */
    private fun picked(activity: Activity, name: String): Uri {
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).apply { writeBytes(jpeg) }
        // getUriForFile needs a provider with this authority and a path that covers the pictures
        // folder, or it throws.
        return FileProvider.getUriForFile(activity, "com.alrorio.iguard.provider", file)
    }

    @Test
    fun createsTicketWithAttachmentsAndTheListShowsIt() {
        startAppProcess(app)
        signedIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val list = Robolectric.buildActivity(TicketListActivity::class.java).setup().get()
        // One ticket exists before this test creates another.
        settle("ticket list") { list.binding.tvTicketCount.text == "1 active tickets" }
        list.binding.fabCreateTicket.performClick()
        // The starting intent is kept so the result can be relayed to the list at the end.
        val opened = shadowOf(list).nextStartedActivityForResult.intent
        val create = Robolectric.buildActivity(CreateTicket::class.java, opened).setup().get()
        val b = create.binding
        settle("issue types and engineers") { b.issueSelect.adapter != null && b.engineerSelection.adapter != null }

        b.outletSelection.performClick()
        val search = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtSearch)
        search.setText("Gul")                               // typed while the outlets still load
        // Typing and then clearing the search while the outlets still load must not leave the list
        // filtered down.
        search.setText("")
        val outlets = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        settle("outlets") { outlets.adapter?.itemCount == 2 }
        outlets.row(0).performClick()
        assertEquals("Gulshan Market DG-101", b.outletSelection.text.toString())
        pick(b.issueSelect, "Sen", "Sensor battery")
        b.engineerSelection.setText("Nadia Akter")          // typed, not picked from the list
        b.etComplaintDescription.setText("Cold room")
        b.btnSubmitTicket.performClick()
        // Text typed into the engineer field without picking a suggestion counts as no engineer.
        assertEquals("Please select an engineer", b.engineerSelection.error)
        pick(b.engineerSelection, "Nad", "Nadia Akter")
        b.etOmContact.setText("01812345678")
        b.etComplaintDescription.setText("")
        b.btnSubmitTicket.performClick()                    // description forgotten
        assertEquals("Please describe your issue", b.etComplaintDescription.error)
        // Neither failed submit may reach the backend.
        assertFalse(backend.requests().contains("POST assettracking/etickets"))
        b.etComplaintDescription.setText("Cold room sensor battery low. ".repeat(5))

        b.btnTakePhoto.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)     // Take Photo
        val camera = shadowOf(create).nextStartedActivityForResult.intent
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Stands in for the camera: it writes the JPEG to the EXTRA_OUTPUT Uri the app supplied,
        // then returns RESULT_OK with no data, because the photo is already at that Uri.
        create.contentResolver.openOutputStream(photo)!!.use { it.write(jpeg) }
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, null)

        b.btnTakePhoto.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)     // Choose from Gallery
        val ask = shadowOf(create).lastRequestedPermission
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        // The gallery option asks for a permission first; the test grants it and reports the
        // result as granted, and only then is the gallery intent started.
        create.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val gallery = shadowOf(create).nextStartedActivityForResult.intent
        shadowOf(create).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked(create, "shelf.jpg")))

        b.btnUploadDocument.performClick()
        val documents = shadowOf(create).nextStartedActivityForResult.intent
        shadowOf(create).receiveResult(documents, Activity.RESULT_OK, Intent().setData(picked(create, "invoice.pdf")))
        assertEquals("Attach Photos or Documents (3)", b.tvHead.text.toString())
        // Rows follow the order of attaching, so row 1 is the gallery photo.
        b.rvAttachedFiles.row(1).findViewById<View>(R.id.ivRemoveAttachment).performClick()   // drops the shelf photo
        assertEquals("Attach Photos or Documents (2)", b.tvHead.text.toString())

        b.btnSubmitTicket.performClick()
        settle("ticket sent") { create.isFinishing }
        // The new ticket gets id 2 because one ticket was already there.
        val sent = backend.ticket(2)
        assertEquals(101, sent.getAsJsonObject("outlet").get("id").asInt)
        assertEquals(2, sent.getAsJsonObject("issue_type").get("id").asInt)
        assertEquals(2, sent.getAsJsonObject("engineer_selection").get("id").asInt)
        assertEquals("01812345678", sent.get("contact_information").asString)
        // The phrase is 30 characters, so five copies make 150, and trimming the final space
        // leaves 149; the backend must hold the first 120 characters followed by "...".
        assertEquals("Cold room sensor battery low. ".repeat(5).trim().take(120) + "...", sent.get("issue_description").asString)
        assertEquals(2, backend.attachmentCount(2))

        // Robolectric does not pass results between activities built on their own, so
        // CreateTicket's result is handed to the list by hand.
        shadowOf(list).receiveResult(opened, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        settle("new ticket listed") { list.binding.tvTicketCount.text == "2 active tickets" }
        assertEquals("2 attachment(s)", list.binding.rvTickets.row(1).text(R.id.tvAttachmentCount))
    }
}
