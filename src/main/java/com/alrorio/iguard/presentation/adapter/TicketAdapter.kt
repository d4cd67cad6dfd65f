/*
 * Shows a mutable list of ticket records as card rows in a RecyclerView, with ticket and outlet,
 * status, description, engineer, dates, an optional engineer comment and an attachment count. The
 * lowercased engineerAcknowledgement picks the status text colour and background, and only
 * "completed" shows the close-date block. One row button opens a details dialog; the other opens a
 * status dialog whose callback writes omAcknowledgement back into the same ticket object and
 * redraws that row. The adapter edits the MutableList it was given in place, so the caller's list
 * and the rows stay in step.
 */
package com.alrorio.iguard.presentation.adapter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.R
import com.alrorio.iguard.domain.model.response.ETicketResponseItem.ETicketResponseItemItem
import com.alrorio.iguard.utils.StatusUpdateDialog
import com.alrorio.iguard.utils.TicketDetailsDialog

class TicketAdapter(
    private val items: MutableList<ETicketResponseItemItem>,
    private val onItemClick: (ETicketResponseItemItem) -> Unit,
    private val onViewDetailsClick: (ETicketResponseItemItem) -> Unit
) : RecyclerView.Adapter<TicketAdapter.VH>() {

    /**
     * Looks up each child view once per inflated row; the cast needs the layout's root to be a
     * CardView, or creating the holder throws ClassCastException.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val root: CardView = view as CardView
        val tvTicketId: TextView = view.findViewById(R.id.tvTicketId)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        val tvEngineerName: TextView = view.findViewById(R.id.tvEngineerName)
        val tvCreatedDate: TextView = view.findViewById(R.id.tvCreatedDate)
        val attachmentIndicator: View = view.findViewById(R.id.attachmentIndicator)
        val tvAttachmentCount: TextView = view.findViewById(R.id.tvAttachmentCount)
        val btnViewDetails: TextView = view.findViewById(R.id.btnViewDetails)
        val btnTrackStatus: TextView = view.findViewById(R.id.btnTrackStatus)
        val tvEngineerCmnt: TextView = view.findViewById(R.id.tvEngineerCmnt)
        val cmtLayout: LinearLayout = view.findViewById(R.id.cmtLayout)
        val completedLayout: LinearLayout = view.findViewById(R.id.completedLayout)
        val tvCompleted: TextView = view.findViewById(R.id.tvCompleted)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params resolve against it.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.ticket_item, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val ticket = items[position]
        holder.tvTicketId.text = "#${ticket.id} - ${ticket.outlet.storeName} ${ticket.outlet.outletCode}"
        holder.tvStatus.text = ticket.engineerAcknowledgement ?: "Unknown"
        holder.tvDescription.text = ticket.issueDescription ?: ""
        holder.tvEngineerName.text = ticket.engineerSelection?.name ?: "N/A"
        holder.tvCreatedDate.text = ticket.openDate ?: ""
        Log.d("Check", "onBindViewHolder: ${ticket.openDate}")
        // engineerComment is read without a null check, so a null value here would throw.
        val commentLength = ticket.engineerComment.length
        val noPhoto = ticket.additionalPhoto.isNullOrEmpty()
        // Any non-empty additionalPhoto counts as exactly one attachment; for example a photo plus
        // two files gives 1 + 2 = 3.
        val photoCount = if (noPhoto) 0 else 1

        // Both branches set visibility because holders are recycled; without the GONE branch a row
        // with no comment could show a previous ticket's comment.
        if (commentLength > 0) {
            holder.cmtLayout.visibility = View.VISIBLE
            holder.tvEngineerCmnt.text = ticket.engineerComment
        } else {
            holder.cmtLayout.visibility = View.GONE
        }

        // A null files list counts as zero, so a ticket with no photo and null files hides the
        // indicator.
        val attachmentCount = photoCount + (ticket.files?.size ?: 0)

        // attachment indicator
        if (attachmentCount > 0) {
            holder.attachmentIndicator.visibility = View.VISIBLE
            holder.tvAttachmentCount.text = "$attachmentCount attachment(s)"
        } else {
            holder.attachmentIndicator.visibility = View.GONE
        }
        // status background
        when (ticket.engineerAcknowledgement?.lowercase()) {
            "completed" -> {
                // Matching is on the lowercased status, so "Completed" and "COMPLETED" both land
                // here; only this branch shows completedLayout, with an empty date if closeDate is
                // null.
                holder.tvStatus.setTextColor(Color.WHITE)
                holder.tvStatus.setBackgroundResource(R.drawable.status_completed)
                holder.completedLayout.visibility = View.VISIBLE
                holder.tvCompleted.text = ticket.closeDate ?:  ""
            }
            "hold" -> {
                holder.tvStatus.setTextColor(Color.WHITE)
                holder.tvStatus.setBackgroundResource(R.drawable.custom_bg)
                holder.completedLayout.visibility = View.GONE
            }
            "pending" -> {
                holder.tvStatus.setTextColor(Color.WHITE)
                holder.tvStatus.setBackgroundResource(R.drawable.status_in_progress)
                holder.completedLayout.visibility = View.GONE
            }
            "ongoing" -> {
                holder.tvStatus.setTextColor(Color.BLUE)
                holder.tvStatus.setBackgroundResource(R.drawable.status_excellent_background)
                holder.completedLayout.visibility = View.GONE
            }

            else -> {
                // Null and any unlisted status fall through to here; every branch resets
                // completedLayout so recycled rows don't keep the close date.
                holder.tvStatus.setTextColor(Color.WHITE)
                holder.tvStatus.setBackgroundResource(R.drawable.status_needs_change_background)
                holder.completedLayout.visibility = View.GONE
            }
        }


        // Listeners are replaced on each bind, so the captured ticket always belongs to the row's
        // current data.
        holder.btnViewDetails.setOnClickListener {
            TicketDetailsDialog(holder.itemView.context, ticket).show()
        }

        holder.btnTrackStatus.setOnClickListener {
            val context = holder.itemView.context
            // The dialog starts from omAcknowledgement, or an empty string if null. The callback
            // looks the ticket up again with indexOf because its position may have changed since
            // binding; if it is no longer in the list, indexOf gives -1 and no row is refreshed.
            StatusUpdateDialog(context, ticket.omAcknowledgement ?: "", ticket.id) { newStatus ->
                // Update your ticket object
                ticket.omAcknowledgement = newStatus
                // Update RecyclerView UI, at the row where the ticket is now
                items.indexOf(ticket).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
            }.show()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears and refills the shared list, then redraws every row, because no per-item change set
     * is worked out.
     */
    fun replaceAll(newList: List<ETicketResponseItemItem>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * New tickets go to the top, index 0, so only that insertion is notified and existing rows
     * shift down.
     */
    fun add(ticket: ETicketResponseItemItem) {
        items.add(0, ticket)
        notifyItemInserted(0)
    }
}
