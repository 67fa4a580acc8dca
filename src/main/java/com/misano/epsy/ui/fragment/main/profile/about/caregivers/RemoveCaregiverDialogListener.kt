/*
 * Confirms a caregiver removal: on click it starts removeCaregiver for the relationship and then
 * dismisses the dialog.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.amplifyframework.datastore.generated.model.CaregiverRelationship
import kotlinx.coroutines.launch

class RemoveCaregiverDialogListener(
    val fragment: CaregiversFragment,
    val relationship: CaregiverRelationship
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The coroutine is bound to the fragment's lifecycle, so it is cancelled if the fragment
        // is destroyed before it finishes.
        fragment.lifecycleScope.launch { fragment.removeCaregiver(relationship) }
        dialog.dismiss()
    }
}
