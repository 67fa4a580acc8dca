/*
 * Consumes launch states and moves the launch activity on from each one. Each emitted state first
 * wipes the activity's intent extras and data, stores any deeplink in the activity's pending field
 * and logs any Firebase error. When the Amplify config was found, auto sign-in then runs on the IO
 * dispatcher; in every other case the activity is marked ready on the UI thread and the launch
 * screen is shown.
 */
package com.misano.epsy.ui.activity.unrestricted

import androidx.lifecycle.lifecycleScope
import com.misano.epsy.config.AmplifyConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("DEPRECATION")
class AppLaunchStateCollector(
    val activity: LaunchActivity
) : FlowCollector<AppLaunchState> {

    override suspend fun emit(value: AppLaunchState) {
        activity.intent.extras?.clear()
        activity.intent.data = null
        // A null deeplink keeps the link that was already pending instead of dropping it.
        activity.pending = value.deeplink ?: activity.pending

        if (value.firebaseException != null) {
            Timber.e(value.firebaseException, "Failed to retrieve firebase dynamic link")
        }

        // If the Amplify config was found, try to sign in automatically
        if (value.amplifyState == AmplifyConfig.Found) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.attemptAutoSignIn()
            }
        }
        // Otherwise, show the launch screen
        else {
            activity.runOnUiThread(MarkReadyRunnable(activity))
            activity.lifecycleScope.launch {
                activity.showLaunchScreenCoroutine()
            }
        }
    }
}
