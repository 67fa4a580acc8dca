/*
 * Routes a click by kind: kind 0 treats the target as a CaregiversFragment and runs the caregiver
 * invite flow, and any other kind treats the target as a User and passes its email to Timber.a.a.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.events.AppAnalyticsEvent
import com.amplifyframework.datastore.generated.model.User
import com.google.android.gms.internal.mlkit_vision_face.N_2
import kotlinx.coroutines.launch
import timber.log.Timber
import toast.SeizureToaster

class CaregiverActionListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                N_2.f(v)
                // The view is disabled before the name check, so further taps are not handled on
                // either branch, and nothing here enables it again.
                v.isEnabled = false
                val f = target as CaregiversFragment
                val user = f.userRepository.value.getUserBlocking()
                // An empty name stops the invite and only shows a toast.
                if (user.name.isEmpty()) {
                    SeizureToaster.getInstance().show(f.requireContext(), f.getString(2132017503))
                } else {
                    f.lifecycleScope.launch { f.inviteCaregiver() }
                }
                // The event is tracked on both branches, even when the invite was skipped because
                // the name was empty.
                val event = AppAnalyticsEvent()
                event.name = "caregiver_invite.generated"
                f.analyticsTracker.value.track(event, null)
            }
            else -> Timber.a.a((target as User).email)
        }
    }
}
