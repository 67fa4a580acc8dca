/*
 * Shows an appointment's details as tappable two-line rows, each leading to its own edit screen. A
 * caller invokes update with an appointment, which rebuilds items and refreshes the list. On a
 * tap, the bound row hands its navigation direction to openCallback, leaving the navigation itself
 * to the caller. Until update runs, items is empty and nothing is shown.
 */
package com.misano.epsy.ui.profile.appointments

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.core.strings.R
import com.misano.epsy.databinding.ItemListDobleItemViewBinding
import com.misano.epsy.ui.factory.FormatFactory
import java.time.format.DateTimeFormatter

internal class AppointmentDetailsAdapter(
    context: Context,
    val openCallback: (id: NavDirections) -> Unit
) :
    RecyclerView.Adapter<AppointmentDetailsAdapter.AppointmentsVh>() {

    /**
     * Chooses a 24-hour or 12-hour clock pattern from the device setting, e.g. "14:05" versus
     * "02:05 PM".
     */
    val time = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
    val dateTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE @, MMMM, $time")

    /**
     * Replaced wholesale by update rather than mutated; rows read it by position in
     * onBindViewHolder and getItemCount.
     */
    var items: List<Item> = listOf<Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentsVh {
        return AppointmentsVh(
            ItemListDobleItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AppointmentsVh, position: Int) {
        holder.bind(items[position], openCallback)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rows come out as time, name, with and notes, each carrying the direction for its edit
     * screen; a missing title, caregiver text or notes shows "-".
     */
    fun update(context: Context, appointment: Appointment) {
        // Only this exact type string adds the preparation row; any other or null type gives four
        // rows.
        val belongsToCareplan = appointment.appointmentType == "EPILLEPSY"
        items = buildList {
            add(
                Item(
                    context.getString(R.string.appointment_time),
                    formatDate(context, appointment),
                    ProfileAppointmentsDetailsFragmentDirections.actionEditTime()
                )
            )
            add(
                Item(
                    context.getString(R.string.appointment_name),
                    appointment.title ?: "-",
                    ProfileAppointmentsDetailsFragmentDirections.actionEditWhat()
                )
            )
            add(
                Item(
                    context.getString(R.string.appointment_with),
                    appointment.caregiverText ?: "-",
                    ProfileAppointmentsDetailsFragmentDirections.actionEditWho()
                )
            )
            add(
                Item(
                    context.getString(R.string.appointment_notes),
                    appointment.notes ?: "-",
                    ProfileAppointmentsDetailsFragmentDirections.actionEditNotes()
                )
            )
            // Inserting at index 3 of the four-item list pushes notes to index 4, giving five
            // rows; the questionnaire direction carries the appointment id.
            if (belongsToCareplan) {
                // The preparation entry goes right before the notes
                add(
                    index = 3,
                    Item(
                        context.getString(R.string.appointment_preparation),
                        context.getString(R.string.appointment_preparation_subtitle),
                        ProfileAppointmentsDetailsFragmentDirections.actionEditQuestionnaire(appointment.id)
                    )
                )
            }
        }
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    private fun formatDate(context: Context, appointment: Appointment): String {
        return FormatFactory.getPrettyDatePartialWithTime(context, appointment.appointmentDate.toDate())
    }

    class AppointmentsVh(val binding: ItemListDobleItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item, openCallback: (id: NavDirections) -> Unit) {
            binding.content.setTitle(item.title)
            binding.content.setSubtitle(item.subtitle)
            // A new listener is set on each bind so that a recycled row opens its current item,
            // not an earlier one.
            binding.root.setOnClickListener {
                openCallback(item.callbackId)
            }
        }
    }

    data class Item(
        val title: String,
        val subtitle: String,
        val callbackId: NavDirections
    )
}
