/*
 * Applies values collected from the photo screen's flows to its views: type 0 takes DeviceImages
 * from the photo flow, any other type takes AddDeviceModel from the state flow.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import android.widget.ImageView
import com.misano.epsy.R
import kotlinx.coroutines.flow.FlowCollector

class PhotoStateCollector(
    val fragment: ProfileChoosePhotoFragment,
    val type: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> showImages(value as DeviceImages)
            else -> showDeviceState(value as AddDeviceModel)
        }
    }

    private fun showImages(updatedImages: DeviceImages) {
        // An uploaded side stops its spinner and shows its delete button, which PhotoClickListener
        // reads to tell a filled photo from an empty one.
        if (updatedImages.frontImageUploaded) {
            fragment.binding.frontPhotoProgress.visibility = View.GONE
            fragment.binding.frontPhotoDelete.visibility = View.VISIBLE
        }
        if (updatedImages.backImageUploaded) {
            fragment.binding.backPhotoProgress.visibility = View.GONE
            fragment.binding.backPhotoDelete.visibility = View.VISIBLE
        }
        // Stored pictures are loaded only when neither side is marked uploaded, as after initEdit;
        // e.g. initEdit emitting (frontKey, null, false, false) loads frontKey and shows the
        // add-photo placeholder for the back.
        if (!updatedImages.backImageUploaded && !updatedImages.frontImageUploaded) {
            val front = updatedImages.front
            // A null key means no photo for that side: the placeholder is centred and the delete
            // button hidden.
            if (front != null) ProfileChoosePhotoFragment.loadPicture(fragment, front, true) else {
                fragment.binding.frontPhoto.scaleType = ImageView.ScaleType.CENTER
                fragment.binding.frontPhoto.setImageResource(R.drawable.add_photo_bg)
                fragment.binding.frontPhotoDelete.visibility = View.GONE
            }
            val back = updatedImages.back
            if (back != null) ProfileChoosePhotoFragment.loadPicture(fragment, back, false) else {
                fragment.binding.backPhoto.scaleType = ImageView.ScaleType.CENTER
                fragment.binding.backPhoto.setImageResource(R.drawable.add_photo_bg)
                fragment.binding.backPhotoDelete.visibility = View.GONE
            }
        }
    }

    private fun showDeviceState(deviceState: AddDeviceModel) {
        // Only edit mode changes these views; when adding, the button icon, headline and subtitle
        // keep their layout defaults.
        if (deviceState.isEdit) {
            fragment.binding.nextButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pen_icon, 0, 0, 0)
            fragment.binding.headline.setText(R.string.add_pictures)
            fragment.binding.subtitle.visibility = View.INVISIBLE
        }
    }
}
