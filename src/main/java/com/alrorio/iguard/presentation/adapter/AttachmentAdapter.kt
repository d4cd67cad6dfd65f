/*
 * Lists picked attachment URIs, previewing images directly and showing a PDF or generic file icon
 * for other types. The list is only read at bind time and never changed here. Removal is passed to
 * onRemoveClicked with the tapped index, so the rows change only once the owner updates that list
 * and notifies this adapter.
 */
package com.alrorio.iguard.presentation.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.R

class AttachmentAdapter(
    private val attachments: List<Uri>,
    private val onRemoveClicked: (Int) -> Unit
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    inner class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imagePreview: ImageView = itemView.findViewById(R.id.ivAttachment)
        val removeButton: ImageView = itemView.findViewById(R.id.ivRemoveAttachment)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_attachment, parent, false)
        return AttachmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val uri = attachments[position]
        val contentResolver = holder.itemView.context.contentResolver
        // A null type (unknown content) falls through to the generic file icon
        val mimeType = contentResolver.getType(uri)
        val validImageTypes = listOf("jpg", "jpeg", "png")

        // The resolver's MIME type decides the preview, so "image/png" shows the image itself. The
        // bare extensions in validImageTypes match only when getType returns exactly those
        // strings.
        if (mimeType?.startsWith("image/") == true || mimeType in validImageTypes) {
            holder.imagePreview.setImageURI(uri)
        } else when (mimeType) {
            "application/pdf" -> {
                holder.imagePreview.setImageResource(R.drawable.ic_pdf)
            }
            else -> {
                holder.imagePreview.setImageResource(R.drawable.ic_file)
            }
        }
        // The index passed is the position this holder was bound at.
        holder.removeButton.setOnClickListener { onRemoveClicked(position) }
    }


    override fun getItemCount() = attachments.size

}
