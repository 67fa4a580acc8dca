/*
 * Row holder built from either binding: the root is the header binding's layout when that is
 * given, otherwise the item binding's, which must then be non-null or the constructor throws.
 * Either root must be a LinearLayoutCompat.
 */
package com.misano.epsy.ui.profile.appointments

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.misano.epsy.databinding.ItemProfileAppointmentBinding
import com.misano.epsy.databinding.ItemProfileAppointmentDividerBinding

class AppointmentViewHolder(
    val headerBinding: ItemProfileAppointmentBinding?,
    val itemBinding: ItemProfileAppointmentDividerBinding?
)
    : RecyclerView.ViewHolder(headerBinding?.root as LinearLayoutCompat? ?: itemBinding!!.root as LinearLayoutCompat)
