/*
 * Shows a list of Doctor entries in a RecyclerView, one row each, and reports a tap on a row
 * through the onSelected callback. onCreateViewHolder inflates the row layout, and the holder
 * looks up its three views once. onBindViewHolder then fills those views for a position and sets
 * the click listener. The list is only read by index and size here, never changed.
 */
package com.misano.epsy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misano.epsy.R
import com.misano.epsy.model.Doctor

class DataShareListAdapter(
    private val dataShareItems: List<Doctor>,
    private val onSelected : (selected : Doctor) -> Unit
) : RecyclerView.Adapter<DataShareListAdapter.DataShareListItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataShareListItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_datashare_item, parent, false)
        return DataShareListItemHolder(view)
    }

    override fun onBindViewHolder(holder: DataShareListItemHolder, position: Int) {
        val context = holder.itemView.context
        val doctor = dataShareItems[position]
        // A doctor with an empty name is shown with the healthcare-team string instead, while the
        // organisation is always shown as it is.
        if (doctor.name == "") {
            holder.name.text = context.getString(com.misano.epsy.core.strings.R.string.fragment_data_share_healthcare_team)
        } else {
            holder.name.text = doctor.name
        }
        holder.organisation.text = doctor.organization
        // The listener is set again on every bind, so a recycled row reports the doctor it
        // currently shows, not the one it showed before.
        holder.container.setOnClickListener {
            onSelected(doctor)
        }
    }

    override fun getItemCount(): Int {
        return dataShareItems.size
    }

    class DataShareListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes the holder fail at once if the inflated layout lacks any of these ids.
         */
        internal val container: View = itemView.findViewById<View>(R.id.datashare_item_container)!!
        internal val name: TextView = itemView.findViewById<TextView>(R.id.datashare_item_name)!!
        internal val organisation: TextView = itemView.findViewById<TextView>(R.id.datashare_item_organisation)!!
    }
}
