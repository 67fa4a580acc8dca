/*
 * On confirm, asks the view model to delete the medication from the careplan using the fragment's
 * context, then dismisses the dialog.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.content.DialogInterface

class ResetDialogListener(val fragment: EditMedicationFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.restrictedViewModel.deleteFromCareplan(fragment.requireContext())
        dialog.dismiss()
    }
}
