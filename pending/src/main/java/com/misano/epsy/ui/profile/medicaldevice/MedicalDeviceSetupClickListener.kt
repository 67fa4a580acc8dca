/*
 * Handles taps on the rows of the medical device setup screen, where the kind fixed at
 * construction picks the destination, so one class serves every row. Each branch calls navigate on
 * the object J2_2.a returns for the fragment, passing a destination action id and, for kind 6
 * only, an argument bundle.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import android.os.Bundle
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.DismissDialogListener
import com.google.android.gms.internal.mlkit_vision_face.J2_2
import app.dialog.StyledAlertDialog

class MedicalDeviceSetupClickListener(
    val fragment: ProfileMedicalDeviceSetupFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kinds 0 to 6 each map to exactly one action; a kind outside that range matches no
        // branch, and the tap does nothing.
        when (kind) {
            0 -> {
                J2_2.a(fragment).navigate(R.id.action_profileMedicalDeviceSetupFragment_to_profileOtherTypeFragment, null, null)
            }
            1 -> {
                J2_2.a(fragment).navigate(R.id.action_profileMedicalDeviceSetupFragment_to_profileParkinsonsTypeFragment, null, null)
            }
            2 -> {
                J2_2.a(fragment).navigate(R.id.action_profileMedicalDeviceSetupFragment_to_profileJinsTypeFragment, null, null)
            }
            3 -> {
                J2_2.a(fragment).navigate(R.id.action_profileMedicalDeviceSetupFragment_to_profileNeuropaceTypeFragment, null, null)
            }
            4 -> {
                J2_2.a(fragment).navigate(R.id.action_profileMedicalDeviceSetupFragment_to_profileMedtronicTypeFragment, null, null)
            }
            5 -> {
                J2_2.a(fragment).navigate(R.id.action_profileMedicalDeviceSetupFragment_to_profileVnsTypeFragment, null, null)
            }

            6 -> {
                // The summary screen receives a photoUri argument that is explicitly set to null.
                J2_2.a(fragment).navigate(R.id.action_profileMedicalDeviceSetupFragment_to_profileSummaryFragment, Bundle().apply {
                    this.putString("photoUri", null)
                }, null)
            }

            // Any other kind (deleting the device) stands in ProfileMedicalDeviceSetupFragment.
        }
    }
}
