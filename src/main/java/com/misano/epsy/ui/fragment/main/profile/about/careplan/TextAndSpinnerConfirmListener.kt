/*
 * On confirm, sends the typed dosage and the unit selected in the spinner to the view model's
 * updateDosage. If the field's text is null, it only dismisses the dialog.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.content.DialogInterface
import android.widget.Spinner
import com.google.android.material.textfield.TextInputEditText

class TextAndSpinnerConfirmListener(val textInput: TextInputEditText, val spinner: Spinner, val fragment: EditMedicationFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val dosage = textInput.text
        // Both values are read at click time, and an empty field still passes an empty string
        // rather than dismissing.
        if (dosage != null) fragment.restrictedViewModel.updateDosage(dosage.toString(), spinner.selectedItem as String)
        else dialog.dismiss()
    }
}
