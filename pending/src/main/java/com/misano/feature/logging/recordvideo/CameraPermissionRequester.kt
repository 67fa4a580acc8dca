package com.misano.feature.logging.recordvideo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.j_2
import compat.ContextPermissions

class CameraPermissionRequester(
    private val context: Context,
    private val permissionLauncher: j_2,
    private val cameraLauncher: j_2,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The camera launches only when CAMERA is already granted. Otherwise the permission
            // launcher is asked for CAMERA. Both kinds behave the same.
            0 -> when (ContextPermissions.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                )) {
                PackageManager.PERMISSION_GRANTED -> cameraLauncher.a(Unit)
                else -> permissionLauncher.a(Manifest.permission.CAMERA)
            }
            else -> when (ContextPermissions.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                )) {
                PackageManager.PERMISSION_GRANTED -> cameraLauncher.a(Unit)
                else -> permissionLauncher.a(Manifest.permission.CAMERA)
            }
        }
    }
}
