/*
 * Asks for confirmation before a caregiver is removed: a click builds a non-cancelable dialog on
 * the adapter's callback fragment, whose positive button passes the relationship to
 * RemoveCaregiverDialogListener and whose negative button only closes the dialog.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.view.View
import app.dialog.StyledAlertDialog
import app.ui.adapters.CaregiverListAdapter
import com.amplifyframework.datastore.generated.model.CaregiverRelationship

class RemoveCaregiverClickListener(
    val fragment: CaregiverListAdapter,
    val relationship: CaregiverRelationship
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The adapter's callback must be a CaregiversFragment, or this cast throws
        // ClassCastException.
        val caregiversFragment = fragment.callback as CaregiversFragment
        val context = caregiversFragment.requireContext()
        val dialog = StyledAlertDialog(context)
        dialog.setTitle(2132019252)
        dialog.setMessage(2132019256)
        dialog.params.cancelable = false
        dialog.setPositiveButton(
            caregiversFragment.getString(2132019253),
            RemoveCaregiverDialogListener(caregiversFragment, relationship)
        )
        dialog.setNegativeButton(caregiversFragment.getString(2132019251), DismissDialogListener(0))
        dialog.show()
    }
}
