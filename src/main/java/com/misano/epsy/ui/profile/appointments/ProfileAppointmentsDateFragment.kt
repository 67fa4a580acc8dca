/*
 * Lets the user choose an appointment's date and time and stores the choice in a view model shared
 * with the other appointment screens. The two text fields hold the working value: picker dialogs
 * and the loaded appointment write to them through updateDate, and getCurrentDate parses them
 * back. Nothing reaches the view model until the next button is pressed, and that button then
 * either returns (editing) or moves to the next step (creating).
 */
package com.misano.epsy.ui.profile.appointments

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.asAmplifyDateTime
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileAppointmentsDateFragmentBinding
import com.misano.epsy.infrastructure.asTimeDisplayString
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.utils.getDateFormatter
import com.misano.epsy.utils.getTimeFormatter
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileAppointmentsDateFragment : Fragment() {
    private var _binding: ProfileAppointmentsDateFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the profile_appointments_navigation back stack entry, so every fragment in that
     * graph gets the same instance.
     */
    private val viewModel: ProfileAppointmentsViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.profile_appointments_navigation) })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileAppointmentsDateFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.closeBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.date.setOnClickListener {
            val currentDate = getCurrentDate()
            // DatePickerDialog months are zero-based, hence month.ordinal in and monthOfYear + 1
            // out: picking March gives 2, stored as 3. withMonth clamps first, so Jan 31 then
            // picking Feb 28 gives Feb 28, then withDayOfMonth(28).
            DatePickerDialog(requireContext(), { _, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val dateTime = currentDate.withYear(year).withMonth(monthOfYear + 1)
                    .withDayOfMonth(dayOfMonth)
                updateDate(view.context, dateTime.asAmplifyDateTime())
            }, currentDate.year, currentDate.month.ordinal, currentDate.dayOfMonth).show()
        }
        binding.time.setOnClickListener {
            val currentDate = getCurrentDate()
            // Only hour and minute change; the date comes from the date field as it currently
            // reads.
            TimePickerDialog(requireContext(), { _, hour, minute ->
                updateDate(view.context, currentDate.withHour(hour).withMinute(minute)
                    .asAmplifyDateTime())
            }, currentDate.hour, currentDate.minute, DateFormat.is24HourFormat(requireContext())).show()
        }

        lifecycleScope.launch {
            // Suspends until the first non-null appointment; later emissions are ignored by this
            // screen.
            val model = viewModel.appointment.filterNotNull().first()

            if (model.isEdit) {
                binding.closeBtn.visibility = View.VISIBLE
                binding.nextButton.setText(com.misano.epsy.core.strings.R.string.update)
            }
            else {
                binding.backBtn.visibility = View.VISIBLE
            }

            // getCurrentDate parses these texts back, so what updateDate writes must match the
            // formatters it uses.
            updateDate(view.context, model.appointment.appointmentDate)

            // Set only after the model arrives, so until then the button does nothing.
            binding.nextButton.setOnClickListener {
                // Saves what the fields show, including picker changes, not the loaded appointment
                // date.
                val currentDate = getCurrentDate()
                viewModel.setDate(currentDate)
                if (model.isEdit) {
                    findNavController().navigateUp()
                } else {
                    val action =
                        ProfileAppointmentsDateFragmentDirections.actionOpenWhat()
                    NavigationAssistant.navigate(this@ProfileAppointmentsDateFragment, action)
                }
            }
        }
    }

    // Builds the date-time from the date and time currently shown in the form
    private fun getCurrentDate(): ZonedDateTime {
        // Throws DateTimeParseException if either field's text does not match its formatter; the
        // result uses the device's default zone.
        return LocalDate.parse(binding.date.text, getDateFormatter())
            .atTime(LocalTime.parse(binding.time.text, getTimeFormatter(requireContext())))
            .atZone(ZoneId.systemDefault())
    }

    /**
     * Only updates the displayed text; the view model is left unchanged.
     */
    private fun updateDate(context: Context, dateTime: Temporal.DateTime) {
        binding.date.setText(FormatFactory.getPrettyDateFull(dateTime.toDate()))
        binding.time.setText(dateTime.asTimeDisplayString(context))
    }
}
