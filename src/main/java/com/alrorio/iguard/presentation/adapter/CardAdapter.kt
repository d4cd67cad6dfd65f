/*
 * Shows a fixed list of cards, each with an icon and a title, and passes the tapped CardItem to
 * the callback. The view holder only keeps the binding, and all filling happens in
 * onBindViewHolder.
 */
package com.alrorio.iguard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.databinding.ItemCardBinding
import com.alrorio.iguard.domain.model.CardItem

class CardAdapter(
    private val items: List<CardItem>,
    private val onItemClick: (CardItem) -> Unit
) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    inner class CardViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = items[position]
        holder.binding.imageViewIcon.setImageResource(item.imageResId)
        holder.binding.textViewTitle.text = item.title
        // The listener is set on cardContainer rather than the row root. It captures the item for
        // this bind, so a recycled holder gets the new item when it is rebound.
        holder.binding.cardContainer.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
