/*
 * Binds each medical device to a ListDoubleItemView row: the title is its display name, the
 * subtitle holds its implant date, and clicks go to a ClickRouter built with this adapter and the
 * device.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.l_2
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.misano.epsy.R
import com.misano.epsy.ui.view.ListDoubleItemView
import com.google.android.gms.internal.mlkit_vision_face.O
import ui.clicks.ClickRouter
import java.util.Calendar

class MedicalDeviceAdapter(private val items: List<MedicalDevice>, val onItemClicked: MedicalDeviceEventHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only ever creates a ListDoubleItemViewHolder.
        val viewHolderImpl = holder as ListDoubleItemViewHolder

        (viewHolderImpl.binding.e as ListDoubleItemView).setTitle(MedicalDeviceLabels.getDisplayName(viewHolderImpl.itemView.context, item))

        (viewHolderImpl.binding.e as ListDoubleItemView).setSubtitle(viewHolderImpl.itemView.context.getString(R.string.implanted_at_value, item.implantedAt?.let { itemDate -> O.g(Calendar.getInstance().apply { time = itemDate.toDate() }) }))

        // The listener is set on every bind, so a recycled row's click carries the item it shows
        // now, not the one it held before.
        viewHolderImpl.itemView.setOnClickListener(ClickRouter(5, this, item))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131559124, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must be a ListDoubleItemView, or this cast throws ClassCastException.
        val listItem = view as ListDoubleItemView
        val binding = l_2(22, listItem, listItem)
        return ListDoubleItemViewHolder(binding)
    }
}
