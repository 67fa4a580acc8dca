/*
 * Applies a confirmed dialog value to the edit-medication view model. Mode 0 passes the selected
 * spinner entry to setFrequency, and any other mode passes the text field's contents to
 * setMedicationName.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import com.google.android.material.textfield.TextInputEditText

class EditMedicationDialogListener(val view: View, val fragment: EditMedicationFragment, val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(mode) {
            0 -> {
                // The view has to match the mode or the cast throws, and the adapter must hold
                // strings for selectedItem to cast.
                val frequency = (view as Spinner).selectedItem as String
                val context = fragment.requireContext()
                fragment.restrictedViewModel.setFrequency(context, frequency)
            }
            else -> {
                val name = (view as TextInputEditText).text
                // A null text skips the update and only dismisses, while an empty text still sets
                // an empty name.
                if (name != null) fragment.restrictedViewModel.setMedicationName(name.toString())
                else dialog?.dismiss()
            }
        } }
}
