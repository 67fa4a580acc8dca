/*
 * Shows a camera or picker result on the photo-choosing screen through displayPickedImage: type 0
 * expects a Boolean capture success and shows fragment.photoUri, other types expect a Uri or null.
 * A false result, null Uri or unset photoUri changes nothing.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class PhotoPickerCallback(
    val fragment: ProfileChoosePhotoFragment,
    val type: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> handleTakenPhoto(result as Boolean)
            else -> handlePickedPhoto(result as Uri?)
        }
    }

    private fun handlePickedPhoto(imageUri: Uri?) {
        if (imageUri != null) fragment.displayPickedImage(imageUri)
    }

    private fun handleTakenPhoto(success: Boolean) {
        if (success) {
            val photoUri = fragment.photoUri
            if (photoUri != null) fragment.displayPickedImage(photoUri)
        }
    }
}
