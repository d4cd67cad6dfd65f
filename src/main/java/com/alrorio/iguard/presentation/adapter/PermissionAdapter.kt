/*
 * Shows a list of permission entries, each with a title and an icon loaded through Picasso, and
 * passes row taps to the listener given to the constructor. Data is replaced only through
 * submitList. It diffs the stored list against the new one, swaps the stored list, then dispatches
 * fine-grained change events so that onBindViewHolder reads the new data. Rows are matched by
 * title and are redrawn when their Data objects are not equal.
 */
package com.alrorio.iguard.presentation.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.databinding.PermissionItemBinding
import com.alrorio.iguard.domain.model.response.UserPermissionResponse
import com.alrorio.iguard.interfaces.RecyclerGatewayClickListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class PermissionAdapter(private val listener: RecyclerGatewayClickListener) :
    RecyclerView.Adapter<PermissionAdapter.MyViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this field, so it must only change inside
     * submitList, where change events are dispatched to match.
     */
    private var permissionList: List<UserPermissionResponse.Data> = emptyList()

    inner class MyViewHolder(private val binding: PermissionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UserPermissionResponse.Data) {
            binding.txtTittle.text = item.title
            // Relative icon paths are resolved against the server base URL
            val imageUrl = if (item.icon.startsWith("http") || item.icon.startsWith("https")) {
                item.icon
            } else {
                "https://portal.example/${item.icon}"
            }

            // No placeholder or error image is set, so a failed load shows up only in the log.
            Picasso.get()
                .load(imageUrl)
                .into(binding.imgPermission, object : Callback {
                    override fun onSuccess() {
                        Log.d("Picasso", "Image loaded successfully: $imageUrl")
                    }

                    override fun onError(e: Exception?) {
                        Log.e("Picasso", "Error loading image: $imageUrl", e)
                    }
                })

            binding.root.setOnClickListener {
                // The position is read when the click happens rather than captured in bind,
                // because inserts and removals dispatched by submitList can move the row after it
                // was bound. NO_POSITION means the row is being removed or has not been laid out
                // yet.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onGatewayItemClickListener(binding.root, position, position, item.title)
                }
            }
        }
    }

    fun submitList(newList: List<UserPermissionResponse.Data>) {
        // The old list must still be in permissionList while the diff runs, and the field must
        // hold the new list before dispatchUpdatesTo. The dispatched events make RecyclerView call
        // getItemCount and onBindViewHolder straight away. calculateDiff runs synchronously on the
        // calling thread.
        val diffCallback = PermissionDiffCallback(permissionList, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        permissionList = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            PermissionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = permissionList[position]
        holder.bind(currentItem)
    }

    override fun getItemCount() = permissionList.size

    class PermissionDiffCallback(
        private val oldList: List<UserPermissionResponse.Data>,
        private val newList: List<UserPermissionResponse.Data>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * The title acts as the identity key, so a changed title is seen as a removal plus an
         * insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].title == newList[newItemPosition].title
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // This uses Data's equals to decide whether a matched row needs to be rebound.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
