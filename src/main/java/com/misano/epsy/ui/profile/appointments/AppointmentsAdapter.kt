/*
 * Shows a patient's appointments as a RecyclerView list with two kinds of row: section dividers
 * and appointment rows. submitData rebuilds items from the appointment list, splits it into
 * upcoming and past groups, and refreshes the whole list. getItemViewType maps each entry to 0 or
 * 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in.
 * Appointment rows show a day-and-time title and a subtitle built from title and caregiver. They
 * also show a check icon once the time has passed, and pass the appointment id to listener on
 * click.
 */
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

import com.misano.epsy.databinding.ItemProfileAppointmentBinding
import com.misano.epsy.databinding.ItemProfileAppointmentDividerBinding

import com.misano.core.ext.asAmplifyDateTime
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.R
import com.misano.epsy.ui.view.ListDoubleItemView

import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AppointmentsAdapter(
    private val context: Context,
    val hideSecondaryView: Boolean,
    val listener: (String) -> Unit,
) :
    RecyclerView.Adapter<AppointmentViewHolder>() {
    /**
     * The pattern is the month name, day and year, then either 24-hour time or 12-hour time with
     * AM/PM, following the device setting read once at construction.
     */
    private val patternTime =
        "MMMM dd, yyyy, " + if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
    val dateTimeFormatter = DateTimeFormatter.ofPattern(patternTime)

    /**
     * Holds App and Divider entries; getItemViewType treats any other entry as a divider.
     */
    val items = mutableListOf<ProfileAppointmentsBase>()

    /**
     * 0 selects the appointment layout in onCreateViewHolder, and any other value selects the
     * divider layout.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is App -> 0
        is Divider -> 1
        else -> 1
    }

    /**
     * Each holder carries only the binding of its own layout, so headerBinding is null on divider
     * rows and itemBinding is null on appointment rows.
     */
    override fun onBindViewHolder(holder: AppointmentViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is App -> {
                val appointmentDate = item.item.appointmentDate
                val appointmentLocalDate = appointmentDate.toDate()
                val appointmentCalendar = Calendar.getInstance().apply {
                    time =
                        appointmentLocalDate
                }


                val cal = Calendar.getInstance()
                val context = holder.itemView.context
                val nowCalendar = Calendar.getInstance()
                val dateCalendar = Calendar.getInstance().apply { time = appointmentCalendar.time }
                // Appointments of today use the string resource instead of the date
                val appointmentDateTime = try {
                    // Today means the same day of year and the same year in the default time zone.
                    // Otherwise the date is shown as day and short month, for example "03 Mar" in
                    // an English locale. Any exception leaves the title empty.
                    val day =
                        if (nowCalendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR) &&
                            nowCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)
                        ) {
                            context.getString(R.string.today)
                        } else {
                            SimpleDateFormat("dd MMM", Locale.getDefault()).format(dateCalendar.time)
                        }
                    day + ", " + FormatFactory.getTimeDisplayString(context, dateCalendar)
                } catch (e: Exception) {
                    ""
                }
                holder.headerBinding?.apply {
                    this.item.setTitle(appointmentDateTime)
                }
                holder.headerBinding?.apply {
                    // Blank parts are dropped: title "Checkup" with no caregiver gives "Checkup",
                    // and if both are blank the subtitle is "-".
                    val subtitle =
                        listOf(item.item.title.orEmpty(), item.item.caregiverText.orEmpty())
                            .filter { it.isNotBlank() }
                            .joinToString(", ")
                            .ifBlank {
                                "-"
                            }
                    this.item.setSubtitle(subtitle)
                }
                holder.itemView.setOnClickListener { listener(item.item.id) }
                // Appointments earlier than now get the check icon. The else branch clears the
                // image because holders are reused and would otherwise keep an icon from an
                // earlier past row.
                ZonedDateTime.now().asAmplifyDateTime().let { date ->
                    cal.time = date.toDate()
                    if (appointmentCalendar.before(cal)) {
                        holder.headerBinding?.run {
                            img.setImageResource(R.drawable.icon_check)
                        }
                    } else {
                        holder.headerBinding?.img?.setImageDrawable(null)
                    }
                }
                // hideSecondaryView is fixed for the adapter's life, so the arrow is hidden on
                // every appointment row.
                if (hideSecondaryView) {
                    holder.headerBinding?.run {
                        this.item.binding.arrowButton.isGone = true
                    }
                }
            }

            is Divider -> {
                holder.itemBinding?.apply {
                    text.text = item.text
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_appointment, parent, false)
            return AppointmentViewHolder(ItemProfileAppointmentBinding.bind(view), null)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_appointment_divider, parent, false)
        return AppointmentViewHolder(null, ItemProfileAppointmentDividerBinding.bind(view))
    }



    /**
     * Replaces the rows: upcoming appointments first, soonest at the top, then past ones, most
     * recent at the top, each group under its own divider.
     */
    fun submitData(appointments: List<Appointment>) {
        val now = Date()
        // Sorting before partitioning keeps both groups ascending, and an appointment exactly at
        // now counts as upcoming. For example, appointments at 1, 5 and 9 o'clock with now at 6
        // give these rows: upcoming divider, 9, past divider, 5, 1.
        val (past, upcoming) = appointments.sortedBy { it.appointmentDate.toDate() }
            .partition { it.appointmentDate.toDate().before(now) }
        items.clear()
        // A group with no appointments gets no divider, so an empty list leaves no rows at all.
        if (upcoming.isNotEmpty()) {
            items.add(Divider(context.getString(R.string.profile_appointments_upcoming)))
            upcoming.mapTo(items) { App(it) }
        }
        if (past.isNotEmpty()) {
            items.add(Divider(context.getString(R.string.profile_appointments_past)))
            past.asReversed().mapTo(items) { App(it) }
        }
        // The whole list is replaced, so every row is refreshed instead of individual positions.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
