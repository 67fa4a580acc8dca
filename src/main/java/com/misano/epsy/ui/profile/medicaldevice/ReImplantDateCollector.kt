package com.misano.epsy.ui.profile.medicaldevice

import android.widget.Button
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatTextView
import callbacks.Callback4
import com.misano.epsy.R
import com.google.android.gms.internal.mlkit_vision_face.O
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar

/**
 * Fills the re-implant date screen from each model: a stored re-implant date wins, otherwise the
 * given calendar is shown.
 */
class ReImplantDateCollector(private val fragment: ProfileReimplantDateFragment, private val calendar: Calendar, private val onDateChanged: Callback4): FlowCollector<AddDeviceModel>  {
    override suspend fun emit(value: AddDeviceModel) {
        // Edit mode relabels the action button to save; nothing here restores the old label.
        if (value.isEdit)
        {
            (fragment.binding.actionButton as Button).setText(R.string.save)
        }

        val reImplantedAt = value.medicalDevice?.reImplantedAt
        if (reImplantedAt != null) {
            val date = reImplantedAt.toDate()
            (fragment.binding.dateText as AppCompatTextView).text = O.g(Calendar.getInstance().apply { time = date })
            // Calendar.MONTH is zero-based, as DatePicker.init expects, so the month is passed
            // unchanged.
            val reImplantedAtCalendar = Calendar.getInstance().apply{ time = reImplantedAt.toDate()  }

            (fragment.binding.datePicker as DatePicker).init(
                reImplantedAtCalendar.get(Calendar.YEAR),
                reImplantedAtCalendar.get(Calendar.MONTH),
                reImplantedAtCalendar.get(Calendar.DAY_OF_MONTH),
                DateChangedListener(onDateChanged, 2)
            )
        }
        else
        {
            (fragment.binding.dateText as AppCompatTextView).text = O.g(calendar)
            (fragment.binding.datePicker as DatePicker).init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                DateChangedListener(onDateChanged, 3)
            )
        }
    }
}
