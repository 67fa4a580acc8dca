/*
 * Fetches one of the launch activity's Koin dependencies by index: 0 gives the auth token store, 1
 * the user repository and 2 the analytics tracker. Any other index gives the signup-resume use
 * case.
 */
package com.misano.epsy.ui.activity.unrestricted

import analytics.AnalyticsTracker
import com.misano.feature.signup.core.ShouldResumeSignupUseCase
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.user.UserRepository
import org.koin.android.ext.android.get

@Suppress("DEPRECATION", "UNUSED")
class LaunchActivityGetter(val activity: LaunchActivity, val index: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> activity.get<AuthTokenStore>()
        1 -> activity.get<UserRepository>()
        2 -> activity.get<AnalyticsTracker>()
        else -> activity.get<ShouldResumeSignupUseCase>()
    }
}
