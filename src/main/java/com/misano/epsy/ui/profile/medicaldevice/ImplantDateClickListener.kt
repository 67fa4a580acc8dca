/*
 * Handles the buttons of the implant date screen: kinds 0 and 1 go back, and any other kind sends
 * the date shown on screen to the view model through ImplantedAtUpdater.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import androidx.navigation.fragment.findNavController
import com.misano.core.ext.toTemporalDateTime
import com.misano.epsy.ui.factory.FormatFactory

class ImplantDateClickListener(
    val fragment: ProfileImplantDateFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.findNavController().popBackStack()
            }
            1 -> {
                fragment.findNavController().popBackStack()
            }
            else -> {
                // The displayed text is parsed back into a date, and a null result makes the !!
                // throw. The updater gets 0 where the reimplant screen passes 1.
                val date = FormatFactory.parsePrettyDateFull(fragment.binding.date.text.toString())
                val viewModel = fragment.viewModel
                viewModel.updateDevice(
                    ImplantedAtUpdater(date!!.toTemporalDateTime(), 0)
                )
            }
        }
    }
}
