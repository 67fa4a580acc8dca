/*
 * Reacts to an event value on the choose-photo screen by asking, in a cancellable dialog, whether
 * to delete the photo.
 */
package com.misano.epsy.ui.profile.medicaldevice

import androidx.fragment.app.Fragment
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.DismissDialogListener
import app.dialog.StyledAlertDialog

class MedicalDeviceEventHandler(
    val fragment: Fragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 (a device tapped in the list) stands in ProfileMedicalDevicesFragment's listener.
            else -> {
                // The value must be a Boolean saying whether an avatar exists; null or any other
                // type makes the cast throw, as does a fragment that is not a
                // ProfileChoosePhotoFragment.
                val hasAvatar = value as Boolean
                val choosePhotoFragment = fragment as ProfileChoosePhotoFragment

                val dialog = StyledAlertDialog(choosePhotoFragment.requireContext())
                dialog.setCancelable(true)
                dialog.setTitle2(R.string.profile_choose_photo_delete)
                // The delete button passes hasAvatar on to PhotoDeleteClickListener, and the back
                // button goes to DismissDialogListener(6).
                dialog.setPositiveButton(R.string.profile_choose_photo_delete, PhotoDeleteClickListener(choosePhotoFragment, hasAvatar, 0))
                    .setNegativeButton(R.string.profile_choose_photo_back, DismissDialogListener(6))
                    .show()
            }
        }
    }
}
