/*
 * Handles the notification-primer buttons: switch id 0 asks for the notification permission, and
 * any other id dismisses the primer and finishes medication creation.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.Manifest
import android.view.View

class NotificationClickListener(val fragment: NotificationSettingsFragment, val switchId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(switchId) {
            0 -> {
                fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            else -> {
                // Reading value resolves the primer on first use.
                fragment.pushManagerLazy.value.onPrimerDismissed()
                fragment.activity.finishWithMedicationCreated()
            }
        }
    }
}
