/*
 * Turns the result of a photo activity into navigation from the device card screen to the
 * photo-choosing screen, passing the image as the "photoUri" string argument. type picks the
 * launcher: 0 for a camera capture reporting a Boolean, any other value for a picker returning a
 * Uri or null.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R

class DeviceCardResultCallback(
    val fragment: ProfileDeviceCardFragment,
    val type: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            // A capture result holds only success; the image location comes from
            // fragment.photoUri, so with that unset nothing happens.
            0 -> handleTakenPhoto(result as Boolean)
            else -> handlePickedPhoto(result as Uri?)
        }
    }

    private fun handlePickedPhoto(imageUri: Uri?) {
        // A null Uri leaves the screen as it is.
        if (imageUri != null) {
            fragment.findNavController().navigate(R.id.action_deviceCardFragment_to_chosePhotoFragment, bundleOf("photoUri" to imageUri.toString()), null)
        }
    }

    private fun handleTakenPhoto(result: Boolean) {
        if (result) {
            if (fragment.photoUri != null) {
                fragment.findNavController().navigate(R.id.action_deviceCardFragment_to_chosePhotoFragment, bundleOf("photoUri" to fragment.photoUri.toString()), null)
            }
        }
    }
}
