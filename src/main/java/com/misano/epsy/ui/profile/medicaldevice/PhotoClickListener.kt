/*
 * Handles clicks on the photo-choosing screen, with type selecting the action: 0 saves the device,
 * 1 accepts the crop and uploads it, 2 handles a tap on a card photo, 3 navigates up, 4 cancels
 * the crop, 5 and other values open the image source dialog with true or false. The fragment's
 * previewView, set when a photo is tapped, is where an accepted crop is shown, and previewSelected
 * picks the side uploaded and its spinner. Saving and uploading go through the fragment's view
 * model.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoClickListener(
    val fragment: ProfileChoosePhotoFragment,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> onSaveClicked()
            1 -> saveImage()
            2 -> onImageClicked(view)
            3 -> onBackClicked()
            4 -> cancelCrop()
            5 -> fragment.showImageSourceDialog(true)
            else -> fragment.showImageSourceDialog(false)
        }
    }

    private fun onSaveClicked() {
        // Launched in the view lifecycle scope, so leaving the screen cancels the save, which may
        // still be waiting in saveDevice for a photo pair.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.saveDevice()
        }
    }

    private fun saveImage() {
        // Captured before the upload so a later change of previewSelected cannot alter which side
        // is uploaded or whose spinner is hidden on failure.
        val isFront = fragment.previewSelected
        fragment.binding.cropView.visibility = View.GONE
        fragment.binding.acceptCrop.visibility = View.GONE
        fragment.binding.cancelCrop.visibility = View.GONE
        if (fragment.previewSelected) {
            fragment.binding.frontPhotoProgress.visibility = View.VISIBLE
        } else {
            fragment.binding.backPhotoProgress.visibility = View.VISIBLE
        }
        val croppedImage = fragment.binding.cropView.croppedImage
        fragment.previewView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        fragment.previewView?.setImageBitmap(croppedImage)
        val viewModel = fragment.viewModel
        // A crop view with no image throws here, before any upload is launched.
        val bitmap = croppedImage!!
        val cacheDir = fragment.requireContext().cacheDir
        // Runs in the view model's scope on the IO dispatcher, so the upload outlives the screen;
        // on success the spinner is hidden by PhotoStateCollector once that side is marked
        // uploaded.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // A failed upload hides that side's spinner again.
            if (viewModel.saveImage(isFront, cacheDir, bitmap).isFailure) withContext(Dispatchers.Main) {
                (if (isFront) fragment.binding.frontPhotoProgress else fragment.binding.backPhotoProgress).visibility = View.GONE
            }
        }
    }

    private fun onImageClicked(view: View) {
        // A side whose delete button shows already has a photo, so a tap calls setupTabs for that
        // side instead of offering a new photo.
        if (view.id == fragment.binding.frontPhoto.id) {
            if (fragment.binding.frontPhotoDelete.visibility == View.VISIBLE) {
                fragment.setupTabs(true)
                return
            }
        }
        if (view.id == fragment.binding.backPhoto.id) {
            if (fragment.binding.backPhotoDelete.visibility == View.VISIBLE) {
                fragment.setupTabs(false)
                return
            }
        }
        // Remembered so the accepted crop is drawn into the photo that was tapped.
        fragment.previewView = view as ImageView
        // Take-photo is item 0 and choose-from-photos item 1; the chosen index goes to
        // PhotoOrDeleteDialogListener built with type 1.
        val options = listOf(fragment.getString(R.string.take_photo), fragment.getString(R.string.choose_from_photos)).toTypedArray()
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setItems(options, PhotoOrDeleteDialogListener(fragment, 1))
            .show()
    }

    private fun onBackClicked() {
        fragment.findNavController().navigateUp()
    }

    /**
     * Only hides the crop controls; previews and upload state are untouched.
     */
    private fun cancelCrop() {
        fragment.binding.cancelCrop.visibility = View.GONE
        fragment.binding.acceptCrop.visibility = View.GONE
        fragment.binding.cropView.visibility = View.GONE
    }
}
