/*
 * Reacts to each AddDeviceModel emitted by the flow by filling in the re-implant date screen. When
 * editing, it relabels the next button as save. The shown date and the date picker start from the
 * device's reImplantedAt if it is set, and otherwise from the given calendar. Each branch
 * re-initialises the picker with a new DatePickerListener wrapping onDateChanged, and the two
 * differ only in the mode number passed.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.widget.Button
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatTextView
import com.misano.epsy.R
import com.misano.epsy.ui.factory.FormatFactory
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar

class ReImplantDateCollector(private val fragment: ProfileReimplantDateFragment, private val calendar: Calendar, private val onDateChanged: (DatePicker, Int, Int, Int) -> Unit): FlowCollector<AddDeviceModel>  {
    override suspend fun emit(value: AddDeviceModel) {
        if (value.isEdit)
        {
            fragment.binding.nextButton.setText(R.string.save)
        }

        val reImplantedAt = value.medicalDevice?.reImplantedAt
        if (reImplantedAt != null) {
            val date = reImplantedAt.toDate()
            fragment.binding.date.text = FormatFactory.getPrettyDateFull(Calendar.getInstance().apply { time = date })
            val reImplantedAtCalendar = Calendar.getInstance().apply{ time = reImplantedAt.toDate()  }

            // Calendar.MONTH is zero-based, as DatePicker.init expects, so it passes through
            // unchanged.
            fragment.binding.datePicker.init(
                reImplantedAtCalendar.get(Calendar.YEAR),
                reImplantedAtCalendar.get(Calendar.MONTH),
                reImplantedAtCalendar.get(Calendar.DAY_OF_MONTH),
                DatePickerListener(onDateChanged, 2)
            )
        }
        else
        {
            // With no re-implant date yet, the calendar passed in supplies both the text and the
            // picker values.
            fragment.binding.date.text = FormatFactory.getPrettyDateFull(calendar)
            fragment.binding.datePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                DatePickerListener(onDateChanged, 3)
            )
        }
    }
}
