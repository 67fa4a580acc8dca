/*
 * Either runs a callback when a permission is already held or launches a request for it. The
 * notification helper only requests POST_NOTIFICATIONS on Android 13 and later, and only when
 * notifications are disabled.
 */
package com.misano.epsy.core.ui.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

fun checkAndRequestPermission(
	context: Context,
	permission: String,
	launcher: ManagedActivityResultLauncher<String, Boolean>,
	alreadyHasPermissionCallback: () -> Unit
) {
	if (ContextCompat.checkSelfPermission(
			context,
			permission
		) == PackageManager.PERMISSION_GRANTED
	) {
		alreadyHasPermissionCallback()
	} else {
		// The grant or denial arrives through the launcher's own result callback, not
		// alreadyHasPermissionCallback.
		launcher.launch(permission)
	}
}

fun requestNotificationPermission(
	context: Context,
	launcher: ManagedActivityResultLauncher<String, Boolean>,
	alreadyHasPermissionCallback: () -> Unit
) {
	// Below Tiramisu the callback runs even when notifications are disabled, since no runtime
	// request is made there.
	if (!NotificationManagerCompat.from(context).areNotificationsEnabled() &&
		Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
	) {
		checkAndRequestPermission(
			context = context,
			permission = Manifest.permission.POST_NOTIFICATIONS,
			launcher = launcher,
			alreadyHasPermissionCallback = alreadyHasPermissionCallback
		)
	} else {
		alreadyHasPermissionCallback()
	}
}
