/*
 * For kind 0, sends the date shown on the reimplant date screen to the view model through
 * ImplantedAtUpdater; any other kind goes back.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import androidx.navigation.fragment.findNavController
import com.misano.core.ext.toTemporalDateTime
import com.misano.epsy.ui.factory.FormatFactory

class ReimplantDateSaveClickListener(
    val fragment: ProfileReimplantDateFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The displayed text is parsed back into a date before conversion, and the updater
                // gets 1 where the implant date screen passes 0.
                val time = FormatFactory.parsePrettyDateFull(fragment.binding.date.text.toString()).toTemporalDateTime()
                fragment.viewModel.updateDevice(
                    ImplantedAtUpdater(time, 1)
                )
            }
            else -> {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
