package com.misano.epsy.ui.profile.appointments

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * At least one binding must be non-null. The header root is used when present, otherwise the item
 * root. If both are null, the !! throws.
 */
class AppointmentViewHolder(
    val headerBinding: com.singular.sdk.internal.InstallReferrer.b_2?,
    val itemBinding: androidx.work.impl.model.e_2?
)
    : RecyclerView.ViewHolder(headerBinding?.c as LinearLayoutCompat? ?: itemBinding!!.d as LinearLayoutCompat)
