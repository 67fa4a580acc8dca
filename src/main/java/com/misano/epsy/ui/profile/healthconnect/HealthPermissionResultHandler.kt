package com.misano.epsy.ui.profile.healthconnect

import androidx.activity.result.ActivityResultCallback

/**
 * Hands the permissions granted in Health Connect to the fragment's view model.
 */
class HealthPermissionResultHandler(val fragment: HealthConnectSetupFragment) :
    ActivityResultCallback<Set<String>> {
    /**
     * The set may be empty if the user grants nothing; it is passed on unchanged.
     */
    override fun onActivityResult(newlyGrantedPermissions: Set<String>) {
        fragment.viewModel.onPermissionsResult(newlyGrantedPermissions)
    }


}
