/*
 * Holds what the launch sequence gathered for one start: the pending deeplink, any Firebase lookup
 * error and the Amplify config state.
 */
package com.misano.epsy.ui.activity.unrestricted

import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.infrastructure.Deeplink

data class AppLaunchState(
    val deeplink: Deeplink?,
    val firebaseException: Exception?,
    val amplifyState: AmplifyConfig
)
