/*
 * Answers a dialog about removing one side's card photo, isFront choosing the side. type 0
 * dismisses the dialog, resets the fragment's preview, then removes the photo; any other type does
 * the same without the reset. Removal runs in the view model's scope via deletePicture, which
 * clears that side's key in the photo flow and deletes the cached file.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PhotoDeleteClickListener(
    val fragment: ProfileChoosePhotoFragment,
    val isFront: Boolean,
    val type: Int,
) : DialogInterface.OnClickListener {

    /**
     * which, the pressed button or item, is ignored; type alone decides.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> confirmDeletePicture(dialog)
            else -> deletePicture(dialog)
        }
    }

    private fun confirmDeletePicture(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.resetPreview()
        val viewModel = fragment.viewModel
        // Read before the launch, while the fragment is attached, as requireContext throws
        // otherwise.
        val cacheDir = fragment.requireContext().cacheDir
        viewModel.viewModelScope.launch {
            viewModel.deletePicture(isFront, viewModel, cacheDir)
        }
    }

    private fun deletePicture(dialog: DialogInterface) {
        dialog.dismiss()
        val viewModel = fragment.viewModel
        val cacheDir = fragment.requireContext().cacheDir
        viewModel.viewModelScope.launch {
            viewModel.deletePicture(isFront, viewModel, cacheDir)
        }
    }
}
