/*
 * Receives the date chosen in a picker, writes it into the shared calendar and shows it formatted
 * on the implant date screen (kind 0) or, for any other kind, the reimplant date screen; a
 * fragment of the wrong type makes the cast throw.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.misano.epsy.ui.factory.FormatFactory
import java.util.Calendar

class DateSetHandler(
    val calendar: Calendar,
    val fragment: Fragment,
    val kind: Int
) : (DatePicker, Int, Int, Int) -> Unit {

    override operator fun invoke(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        when (kind) {
            0 -> {
                // The picker's month is zero-based like Calendar's, so it passes through
                // unchanged: 5 March arrives as month 2.
                calendar.set(year, month, dayOfMonth)
                (fragment as ProfileImplantDateFragment).binding.date.text =
                    FormatFactory.getPrettyDateFull(calendar)
            }

            else -> {
                calendar.set(year, month, dayOfMonth)
                (fragment as ProfileReimplantDateFragment).binding.date.text =
                    FormatFactory.getPrettyDateFull(calendar)
            }
        }
    }
}
