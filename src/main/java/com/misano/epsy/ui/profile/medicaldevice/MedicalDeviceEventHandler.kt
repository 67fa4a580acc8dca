package com.misano.epsy.ui.profile.medicaldevice

import androidx.fragment.app.Fragment
import callbacks.Action1
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.DismissDialogListener
import com.google.android.gms.internal.mlkit_vision_face.K2_2
import optiondialog.OptionDialogBuilder

/**
 * The value's type depends on kind. Kind 0 expects a String and any other kind expects a Boolean,
 * and a mismatch throws ClassCastException.
 */
class MedicalDeviceEventHandler(
    val fragment: Fragment,
    val kind: Int
) : Action1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 (a device tapped in the list) stands in ProfileMedicalDevicesFragment's listener.
            else -> {
                val hasAvatar = value as Boolean
                val choosePhotoFragment = fragment as ProfileChoosePhotoFragment

                val dialog = OptionDialogBuilder(choosePhotoFragment.requireContext())
                dialog.setCancelable()
                dialog.setPositiveButton(PhotoDeleteClickListener(choosePhotoFragment, hasAvatar, 0))
                    .setNegativeButton(DismissDialogListener(6))
                    .show()
            }
        }
    }
}
