package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import android.widget.ImageView
import com.misano.epsy.R
import kotlinx.coroutines.flow.FlowCollector

class PhotoStateCollector(
    val fragment: ProfileChoosePhotoFragment,
    val type: Int,
) : FlowCollector<Any?> {

    /**
     * Type 0 collects DeviceImages, any other type AddDeviceModel. A value of the other kind
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> showImages(value as DeviceImages)
            else -> showDeviceState(value as AddDeviceModel)
        }
    }

    private fun showImages(updatedImages: DeviceImages) {
        // An uploaded side hides its spinner and shows its delete icon. The other side is left as
        // it is.
        if (updatedImages.frontImageUploaded) {
            fragment.binding.frontProgress.visibility = View.GONE
            fragment.binding.frontDeleteIcon.visibility = View.VISIBLE
        }
        if (updatedImages.backImageUploaded) {
            fragment.binding.backProgress.visibility = View.GONE
            fragment.binding.backDeleteIcon.visibility = View.VISIBLE
        }
        // Previews are reloaded only when neither side is uploaded. A missing picture resets that
        // slot to the add-photo placeholder and hides its delete icon.
        if (!updatedImages.backImageUploaded && !updatedImages.frontImageUploaded) {
            val front = updatedImages.front
            if (front != null) ProfileChoosePhotoFragment.loadPicture(fragment, front, true) else {
                fragment.binding.frontImage.scaleType = ImageView.ScaleType.CENTER
                fragment.binding.frontImage.setImageResource(R.drawable.add_photo_bg)
                fragment.binding.frontDeleteIcon.visibility = View.GONE
            }
            val back = updatedImages.back
            if (back != null) ProfileChoosePhotoFragment.loadPicture(fragment, back, false) else {
                fragment.binding.backImage.scaleType = ImageView.ScaleType.CENTER
                fragment.binding.backImage.setImageResource(R.drawable.add_photo_bg)
                fragment.binding.backDeleteIcon.visibility = View.GONE
            }
        }
    }

    private fun showDeviceState(deviceState: AddDeviceModel) {
        // Edit mode swaps the button icon and title and hides the hint. Leaving edit mode does not
        // restore them.
        if (deviceState.isEdit) {
            fragment.binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pen_icon, 0, 0, 0)
            fragment.binding.titleText.setText(R.string.add_pictures)
            fragment.binding.hintText.visibility = View.INVISIBLE
        }
    }
}
