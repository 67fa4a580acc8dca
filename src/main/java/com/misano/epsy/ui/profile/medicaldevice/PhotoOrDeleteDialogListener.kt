package com.misano.epsy.ui.profile.medicaldevice

import android.content.DialogInterface
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import java.io.File

class PhotoOrDeleteDialogListener(
    val fragment: Fragment,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val setupFragment = fragment as ProfileMedicalDeviceSetupFragment
                setupFragment.viewModel.deleteImplant()
                dialog.dismiss()
                setupFragment.findNavController().popBackStack()
            }
            1 -> {
                dialog.dismiss()
                val choosePhotoFragment = fragment as ProfileChoosePhotoFragment
                // which is the tapped item's position: 0 opens the camera, and every other value,
                // including button constants, goes to the image picker.
                if (which == 0) {
                    val tmpFile = File.createTempFile(
                        "tmp_image_file",
                        ".jpg",
                        choosePhotoFragment.requireContext().cacheDir
                    ).apply {
                        createNewFile()
                        // The temp file lives in cacheDir and is also marked for removal when the
                        // JVM exits.
                        deleteOnExit()
                    }

                    // The authority string must match a FileProvider declared in the manifest, or
                    // getUriForFile throws.
                    val uriForFile = FileProvider.getUriForFile(
                        choosePhotoFragment.requireContext(),
                        "com.misano.epsy.provider",
                        tmpFile
                    )
                    // The URI is kept on the fragment before launching, so the fragment holds the
                    // location the camera writes to.
                    choosePhotoFragment.photoUri = uriForFile

                    choosePhotoFragment.takePictureLauncher.launch(uriForFile!!)
                } else {
                    choosePhotoFragment.pickImageLauncher.launch("image/*")
                }
            }
            else -> {
                dialog.dismiss()
                val deviceCardFragment = fragment as ProfileDeviceCardFragment
                if (which == 0) {
                    val tmpFile = File.createTempFile(
                        "tmp_image_file",
                        ".jpg",
                        deviceCardFragment.requireContext().cacheDir
                    ).apply {
                        createNewFile()
                        deleteOnExit()
                    }

                    val uriForFile = FileProvider.getUriForFile(
                        deviceCardFragment.requireContext(),
                        "com.misano.epsy.provider",
                        tmpFile
                    )
                    deviceCardFragment.photoUri = uriForFile

                    deviceCardFragment.takePictureLauncher.launch(uriForFile!!)
                } else {
                    deviceCardFragment.requestPermissionLauncher.launch("image/*")
                }
            }
        }
    }
}
