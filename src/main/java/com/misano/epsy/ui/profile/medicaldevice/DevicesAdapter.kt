/*
 * Shows a fixed list of medical devices in a RecyclerView, with one inflated row per device. Each
 * row has a title from MedicalDeviceStrings and a subtitle built from the implant date. Row clicks
 * pass the device id to the caller's callback. The list is set at construction, and the adapter
 * has no method that changes it.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.misano.epsy.core.strings.R
import com.misano.epsy.databinding.ItemProfileDeviceInfoBinding
import com.misano.epsy.infrastructure.toCalendar
import com.misano.epsy.ui.factory.FormatFactory

class DevicesAdapter(
    private val items: List<MedicalDevice>,
    private val onItemClicked: (String) -> Unit,
) : RecyclerView.Adapter<DevicesAdapter.DeviceVh>() {
    class DeviceVh(val binding: ItemProfileDeviceInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceVh {
        val binding =
            ItemProfileDeviceInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return DeviceVh(binding)
    }

    override fun onBindViewHolder(holder: DeviceVh, position: Int) {
        val item = items[position]
        holder.binding.content.setTitle(MedicalDeviceStrings.getName(holder.itemView.context, item))
        // When implantedAt is null, the format argument is null. Otherwise the date is turned into
        // a Calendar and formatted with getPrettyDateFull.
        holder.binding.content.setSubtitle(
            holder.itemView.context.getString(
                R.string.fragment_add_device_device_subtitle,
                item.implantedAt?.let { FormatFactory.getPrettyDateFull(it.toCalendar()) }
            )
        )

        // The listener is set again on every bind because holders are recycled, so the lambda must
        // capture the item now at this position.
        holder.itemView.setOnClickListener { onItemClicked(item.id) }
    }

    override fun getItemCount(): Int = items.size
}
