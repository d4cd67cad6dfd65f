/*
 * Shows one e-ticket's details in a dialog. show builds the AlertDialog around a lazily inflated
 * view binding, bindData fills it from the ticket, and then the dialog appears. Photo and
 * attachment paths that are not absolute are joined to the build's base URL. Tapping the photo
 * opens it full screen, and tapping a file name queues it with the system DownloadManager. Each
 * queued download is then polled once a second on an IO coroutine, which reports the final result
 * with a toast and a short vibration on the main thread.
 */
package com.alrorio.iguard.utils

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.alrorio.iguard.BuildConfig
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.DialogTicketDetailsBinding
import com.alrorio.iguard.domain.model.response.ETicketResponseItem
import com.github.chrisbanes.photoview.PhotoView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Wraps one ticket; the context is used for inflation, Glide loads, system services and toasts.
 */
class   TicketDetailsDialog(
    private val context: Context,
    private val ticket: ETicketResponseItem.ETicketResponseItemItem
) {

    /**
     * Assigned in show just before the dialog is filled and displayed.
     */
    private lateinit var dialog: AlertDialog
    /**
     * Inflated on first access, which happens in show when the builder's setView takes
     * binding.root.
     */
    private val binding by lazy {
        DialogTicketDetailsBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Holds the most recent monitoring coroutine; each downloadFile call overwrites it, so only
     * the last job stays referenced.
     */
    private var downloadJob: Job? = null

    fun show() {
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        // bindData runs after create and before dialog.show, so the views are filled before the
        // dialog is first drawn.
        bindData()
        dialog.show()
    }

    private fun bindData() {
        with(binding) {

            // Example: storeName Mall and outletCode A1 display as Mall (A1).
            tvOutlet.text = "${ticket.outlet.storeName} (${ticket.outlet.outletCode})"
            tvIssueType.text = ticket.issueType.name
            tvDescription.text = ticket.issueDescription
            tvEngineer.text = ticket.engineerSelection.name
            // A null acknowledgement shows Unknown here and also falls to the else styling below.
            tvStatus.text = ticket.engineerAcknowledgement ?: "Unknown"
            tvDate.text = ticket.openDate

            // The comment block appears only when the engineer left text; an empty string hides
            // the whole layout.
            if (ticket.engineerComment.isNotEmpty()) {
                cmntLayout.visibility = View.VISIBLE
                tvEngineerCmnt.text = ticket.engineerComment
            }else{
                cmntLayout.visibility = View.GONE
            }

            // Matching ignores case, so Completed and COMPLETED both take the first branch. A null
            // acknowledgement gives null here and, like any unlisted value, lands in else. Only
            // the completed branch shows completedLayout.
            when (ticket.engineerAcknowledgement?.lowercase()) {
                "completed" -> {
                    tvStatus.setTextColor(Color.WHITE)
                    tvStatus.setBackgroundResource(R.drawable.status_completed)
                    completedLayout.setVisibility(View.VISIBLE)
                    // A missing closeDate leaves the completed label blank rather than hiding it.
                    tvCompleted.text = ticket.closeDate ?: ""
                }

                "ongoing" -> {
                    tvStatus.setTextColor(Color.BLUE)
                    tvStatus.setBackgroundResource(R.drawable.status_excellent_background)
                    completedLayout.setVisibility(View.GONE)
                }

                "pending" -> {
                    tvStatus.setTextColor(Color.WHITE)
                    tvStatus.setBackgroundResource(R.drawable.status_in_progress)
                    completedLayout.setVisibility(View.GONE)
                }


                "hold" -> {
                    tvStatus.setTextColor(Color.WHITE)
                    tvStatus.setBackgroundResource(R.drawable.custom_bg)
                    completedLayout.setVisibility(View.GONE)
                }

                else -> {
                    tvStatus.setTextColor(Color.BLUE)
                    tvStatus.setBackgroundResource(R.drawable.status_needs_change_background)
                    completedLayout.setVisibility(View.GONE)
                }
            }

            val imageUrl = ticket.additionalPhoto

            // Both null and empty hide the photo section, and no image request is made.
            if (!imageUrl.isNullOrEmpty()) {
                photoSection.visibility = View.VISIBLE
                // Trimming the slash on both sides avoids doubled or missing separators. Example:
                // a base B/ and the path /uploads/a.jpg give B/uploads/a.jpg. Any value starting
                // with http is used unchanged.
                val baseUrl = BuildConfig.BASE_URL.removeSuffix("/")
                val cleanPath = imageUrl.removePrefix("/")
                val fullUrl = if (imageUrl.startsWith("http")) imageUrl else "$baseUrl/$cleanPath"
                Glide.with(context)
                    .load(fullUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(ivPhoto)
                // The same resolved URL is passed on, so the full-screen view loads the image
                // already requested.
                ivPhoto.setOnClickListener {
                    showFullScreenImage(fullUrl)
                }
            } else {
                photoSection.visibility = View.GONE
            }

            if (ticket.files.isNotEmpty()) {
                filesSection.visibility = View.VISIBLE
                // Cleared first so the list holds exactly one entry per file, even if bindData
                // runs again on the same binding.
                layoutFiles.removeAllViews()
                ticket.files.forEach { file ->
                    val fileName = file.file.substringAfterLast("/")
                    val tv = TextView(context).apply {
                        text = fileName
                        setTextColor(ContextCompat.getColor(context, R.color.light_blue_A200))
                        // Padding values are raw pixels, not density-scaled units.
                        setPadding(0, 6, 0, 6)
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        // Passes the raw path, because downloadFile resolves it against the base
                        // URL itself.
                        setOnClickListener { downloadFile(file.file) }
                    }
                    layoutFiles.addView(tv)
                }
            } else {
                filesSection.visibility = View.GONE
            }
        }
    }

    /**
     * Resolves the URL the same way bindData does, queues it with DownloadManager, gives immediate
     * toast and vibration feedback, and then starts polling for the result.
     */
    private fun downloadFile(url: String) {
        val baseUrl = BuildConfig.BASE_URL.removeSuffix("/")
        val fileUrl = if (url.startsWith("http")) url else "$baseUrl/${url.removePrefix("/")}"
        // Taken from the raw path, so both the notification title and the saved name in Downloads
        // are the last path segment.
        val fileName = url.substringAfterLast("/")

        // The notification stays visible while the download runs and after it finishes. Metered
        // and roaming networks are both allowed.
        val request = DownloadManager.Request(Uri.parse(fileUrl))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
            .setTitle("Downloading $fileName")
            .setDescription("Please wait...")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id is the key monitorDownload uses to find this download's row.
        val downloadId = downloadManager.enqueue(request)

        Toast.makeText(
            context,
            "\uD83D\uDCE5 Download started...\nIt will save your file in Downloads",
            Toast.LENGTH_SHORT
        ).show()

        // A 100 ms pulse confirms the tap was handled.
        vibrateDevice(100)

        // The scope is created here and not tied to the dialog, so polling continues after the
        // dialog is dismissed.
        downloadJob = CoroutineScope(Dispatchers.IO).launch {
            monitorDownload(downloadManager, downloadId, fileName)
        }
    }

    /**
     * Gets the vibrator through VibratorManager on Android 12 and later, and through the older
     * service otherwise, then plays a one-shot of duration milliseconds. Every call in this class
     * passes isSuccess as false. Any exception is logged and swallowed, so feedback cannot
     * interrupt the download flow.
     */
    private fun vibrateDevice(duration: Long, isSuccess: Boolean = false) {
        try {
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

            // VibrationEffect requires API 26; older devices use the plain duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (isSuccess) {
                    val pattern = longArrayOf()
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
                } else {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
                    )
                }
            } else {
                @Suppress("DEPRECATION")
                if (isSuccess) {
                    vibrator.vibrate(longArrayOf(), -1)
                } else {
                    vibrator.vibrate(duration)
                }
            }
        } catch (e: Exception) {
            Log.e("Vibration", "Error vibrating device", e)
        }
    }

    /**
     * Opens a second, full-screen dialog above the details dialog, which stays open underneath.
     */
    private fun showFullScreenImage(url: String) {
        // A local dialog shadows the field, so dismissing it leaves the details dialog untouched.
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val photoView = PhotoView(context).apply {
            setBackgroundColor(Color.BLACK)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
        }
        dialog.addContentView(
            photoView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // Glide loads directly into the PhotoView, which adds pinch-zoom on top of a normal
        // ImageView.
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .into(photoView)

        // A single tap anywhere on the image closes the viewer.
        photoView.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Polls the download's row once per second until it reaches a final state or the row
     * disappears. Pending and paused statuses match no branch, so the loop simply waits. Must be
     * called from a coroutine; UI work is switched to the main dispatcher.
     */
    suspend fun monitorDownload(
        downloadManager: DownloadManager,
        downloadId: Long,
        fileName: String
    ) {
        var isDownloading = true

        while (isDownloading) {
            // A fresh query each round returns the current status, not a cached row.
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)

            if (cursor.moveToFirst()) {
                val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val status = cursor.getInt(statusColumn)

                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // Toasts and vibration must run on the main thread; execution returns to
                        // IO afterwards.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                context,
                                "$fileName downloaded successfully!",
                                Toast.LENGTH_LONG
                            ).show()
                            vibrateDevice(100) // Quick pulse
                        }
                        isDownloading = false
                    }

                    DownloadManager.STATUS_FAILED -> {
                        // For failures, COLUMN_REASON holds the code that getFailureReason turns
                        // into text.
                        val reasonColumn = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                        val reason = cursor.getInt(reasonColumn)
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                context,
                                "\u274C Download failed: ${getFailureReason(reason)}",
                                Toast.LENGTH_LONG
                            ).show()
                            vibrateDevice(100)
                        }
                        isDownloading = false
                    }

                    DownloadManager.STATUS_RUNNING -> {
                        val progressColumn =
                            cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        val totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        val downloaded = cursor.getLong(progressColumn)
                        val total = cursor.getLong(totalColumn)

                        // The guard skips logging while the total is zero or negative, which also
                        // avoids dividing by zero. Example: 2,500 of 10,000 bytes logs 25%.
                        if (total > 0) {
                            val progress = (downloaded * 100 / total).toInt()
                            Log.d("Download", "Progress: $progress% ($downloaded/$total bytes)")
                        }
                    }
                }
            } else {
                // No row: the download was cancelled or removed, so there is nothing to watch.
                isDownloading = false
            }
            // Closed on every round, including the final one, so no cursor stays open between
            // polls.
            cursor.close()

            // Waiting only while still downloading lets the loop exit at once after a final state.
            if (isDownloading) {
                kotlinx.coroutines.delay(1000) // Check every second
            }
        }
    }

    /**
     * Maps the reason codes listed here to short messages. Any other value, such as an HTTP status
     * like 404, shows as Error code: 404.
     */
    private fun getFailureReason(reason: Int): String {
        return when (reason) {
            DownloadManager.ERROR_CANNOT_RESUME -> "Cannot resume download"
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> "Device not found"
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "File already exists"
            DownloadManager.ERROR_FILE_ERROR -> "File error"
            DownloadManager.ERROR_HTTP_DATA_ERROR -> "HTTP data error"
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> "Insufficient space"
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "Too many redirects"
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "Unhandled HTTP code"
            DownloadManager.ERROR_UNKNOWN -> "Unknown error"
            else -> "Error code: $reason"
        }
    }
}
