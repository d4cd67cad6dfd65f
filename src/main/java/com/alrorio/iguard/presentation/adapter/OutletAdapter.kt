/*
 * Supplies outlets to a dropdown, showing each one as "storeName (outletCode)". The ArrayAdapter's
 * own item list is never used. getCount and getItem read filteredOutlets instead, which the Filter
 * replaces with matches from allOutlets before telling the view to refresh.
 */
package com.alrorio.iguard.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.alrorio.iguard.domain.model.response.OutletListResponse

class OutletAdapter(
    context: Context,
    private val allOutlets: List<OutletListResponse.Data>
) : ArrayAdapter<OutletListResponse.Data>(context, android.R.layout.simple_dropdown_item_1line) {

    /**
     * Starts as the full list, so every outlet shows before any filtering.
     */
    private var filteredOutlets: List<OutletListResponse.Data> = allOutlets

    override fun getCount(): Int = filteredOutlets.size

    override fun getItem(position: Int): OutletListResponse.Data? = filteredOutlets[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val data = getItem(position)
        (view as TextView).text = "${data!!.storeName} (${data.outletCode})"
        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Both the query and the fields are lowercased, so matching ignores case. A null
                // or empty constraint returns every outlet, and "12" keeps any outlet whose
                // outletCode contains "12".
                val query = constraint?.toString()?.lowercase() ?: ""
                val filtered = if (query.isEmpty()) allOutlets
                else allOutlets.filter {
                    it.storeName.lowercase().contains(query) || it.outletCode.lowercase().contains(query)
                }
                return FilterResults().apply {
                    values = filtered
                    count = filtered.size
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A missing or non-list result leaves the dropdown empty instead of keeping the
                // old items.
                filteredOutlets = results?.values as? List<OutletListResponse.Data> ?: emptyList()
                notifyDataSetChanged()
            }
        }
    }
}
