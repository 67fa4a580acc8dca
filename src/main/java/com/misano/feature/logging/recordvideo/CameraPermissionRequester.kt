/*
 * Launches the camera launcher when the CAMERA permission is already granted, and otherwise
 * requests that permission through permissionLauncher. Both kind branches perform the same check
 * and launch, so kind does not change the outcome.
 */
package com.misano.feature.logging.recordvideo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

class CameraPermissionRequester(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, *>,
    private val cameraLauncher: ManagedActivityResultLauncher<Unit, *>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, goes to the
            // permission request, and in that case this call does not launch the camera.
            0 -> when (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                )) {
                PackageManager.PERMISSION_GRANTED -> cameraLauncher.launch(Unit)
                else -> permissionLauncher.launch(Manifest.permission.CAMERA)
            }
            else -> when (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                )) {
                PackageManager.PERMISSION_GRANTED -> cameraLauncher.launch(Unit)
                else -> permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
