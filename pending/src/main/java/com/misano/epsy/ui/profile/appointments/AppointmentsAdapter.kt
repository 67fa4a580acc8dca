package com.misano.epsy.ui.profile.appointments

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import aws.sdk.kotlin.services.s3.serde.Q_2

import app.callbacks.BaseClickListener

import com.misano.core.ext.now
import com.misano.epsy.R
import com.misano.epsy.ui.view.ListDoubleItemView
import com.google.android.gms.internal.mlkit_vision_face.O

import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * Shows appointment rows and divider rows. View type 0 is an AppointmentItem and 1 is a
 * DividerItem, and onCreateViewHolder builds its holder from that number.
 */
class AppointmentsAdapter(
    context: Context,
    val hideSecondaryView: Boolean,
    val listener: BaseClickListener,
) :
    RecyclerView.Adapter<AppointmentViewHolder>() {
    /**
     * Reads the device's 12/24-hour setting once, when the adapter is built. The result is "MMMM
     * dd, yyyy, HH:mm" or "MMMM dd, yyyy, hh:mm a".
     */
    private val patternTime =
        "MMMM dd, yyyy, " + if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
    val dateTimeFormatter = DateTimeFormatter.ofPattern(patternTime)

    /**
     * The when in getItemViewType has no else branch, so AppointmentItem and DividerItem must be
     * the only subtypes of this type.
     */
    val items = mutableListOf<ConsentProvidedEvent>()

    /**
     * These numbers must match onCreateViewHolder, which treats 0 as an appointment and any other
     * value as a divider.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is AppointmentItem -> 0
        is DividerItem -> 1
    }

    override fun onBindViewHolder(holder: AppointmentViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is AppointmentItem -> {
                val appointmentDate = item.data.appointmentDate
                val appointmentLocalDate = appointmentDate.toDate()
                val appointmentCalendar = Calendar.getInstance().apply {
                    time =
                        appointmentLocalDate
                }


                // Set to the current time further down, to decide whether the appointment is in
                // the past.
                val cal = Calendar.getInstance()
                val context = holder.itemView.context
                val nowCalendar = Calendar.getInstance()
                val dateCalendar = Calendar.getInstance().apply { time = appointmentCalendar.time }
                // Appointments of today use the string resource instead of the date
                val appointmentDateTime = try {
                    // Both day of year and year are compared, so the same calendar date in another
                    // year does not count as today.
                    val day =
                        if (nowCalendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR) &&
                            nowCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)
                        ) {
                            context.getString(2132019236)
                        } else {
                            SimpleDateFormat("dd MMM", Locale.getDefault()).format(dateCalendar.time)
                        }
                    day + ", " + O.h(context, dateCalendar)
                } catch (e: Exception) {
                    ""
                }
                // Only appointment holders carry a headerBinding; divider holders get null here.
                holder.headerBinding?.apply {
                    (e as ListDoubleItemView).setTitle(appointmentDateTime)
                }
                holder.headerBinding?.apply {
                    // A title of "Checkup" and a null caregiverText give "Checkup". If both are
                    // blank, the subtitle is "-".
                    val subtitle =
                        listOf(item.data.title.orEmpty(), item.data.caregiverText.orEmpty())
                            .filter { it.isNotBlank() }
                            .joinToString(", ")
                            .ifBlank {
                                "-"
                            }
                    (e as ListDoubleItemView).setSubtitle(subtitle)
                }
                holder.itemView.setOnClickListener { listener.onAppointmentClicked(item) }
                now().let { date ->
                    cal.time = date.toDate()
                    // Appointments whose time is before now get the check icon.
                    if (appointmentCalendar.before(cal)) {
                        holder.headerBinding?.run {
                            (d as AppCompatImageView).setImageResource(R.drawable.icon_check)
                        }
                    }
                }
                if (hideSecondaryView) {
                    holder.headerBinding?.run {
                        (e as ListDoubleItemView).binding?.b?.isGone = true
                    }
                }
            }

            is DividerItem -> {
                holder.itemBinding?.apply {
                    (e as TextView).text = item.text
                }
            }
        }
    }

    /**
     * Each lookup that returns null stops the build. missingId holds the ID being looked up at
     * that moment, so the exception names the view that failed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(2131559122, parent, false)
            var missingId = 2131362854
            val icon = Q_2.b(view, 2131362854) as AppCompatImageView?
            if (icon != null) {
                missingId = 2131362909
                val itemView = Q_2.b(view, 2131362909) as ListDoubleItemView?
                if (itemView != null) {
                    val headerBinding = com.singular.sdk.internal.InstallReferrer.b_2(
                        view as LinearLayoutCompat,
                        icon,
                        itemView
                    )
                    // Appointment holders get a header binding and no item binding; divider
                    // holders get the reverse.
                    return AppointmentViewHolder(headerBinding, null)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context).inflate(2131559123, parent, false)
        val textView = Q_2.b(view, 2131363542) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363542)
            )
        val itemBinding = androidx.work.impl.model.e_2(25, view as LinearLayoutCompat, textView)
        return AppointmentViewHolder(null, itemBinding)
    }



    override fun getItemCount(): Int = items.size
}
