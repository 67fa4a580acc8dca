/*
 * Forwards an activity result's granted flag to the fragment's pushNotificationManager.
 */
package com.misano.epsy.ui.home

import androidx.activity.result.ActivityResultCallback

class NotificationPermissionCallback(
    private val fragment: HomeFragment
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        fragment.pushNotificationManager.onPermissionResult(isGranted)
    }
}
