/*
 * Processes a pending caregiver invite only when the stored user has a name. With an empty name it
 * shows a toast and returns; otherwise processPendingCaregiverInvite runs in a coroutine launched
 * in the activity's lifecycleScope.
 */
package com.misano.epsy.ui.activity.restricted

import androidx.lifecycle.lifecycleScope
import com.misano.epsy.R
import kotlinx.coroutines.launch
import toast.SeizureToaster

class PendingInviteAction(private val activity: MainActivity, private val inviteCode: String) : () -> Unit {
    override fun invoke() {
        if (activity.userRepository.value.getUserBlocking().name.isEmpty()) {
            SeizureToaster.getInstance().showMessage(activity, activity.getString(R.string.events_list_use_profile_name_dialog_title))
            return
        }

        // The user has a name, so the invite can be processed
        activity.lifecycleScope.launch {
            processPendingCaregiverInvite(activity, inviteCode)
        }

    }
}
