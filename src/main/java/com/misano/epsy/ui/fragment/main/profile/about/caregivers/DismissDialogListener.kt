/*
 * A dialog button listener that dismisses its dialog, whichever button was pressed.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.content.DialogInterface

class DismissDialogListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
