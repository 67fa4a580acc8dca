package com.misano.epsy.ui.activity.unrestricted

import analytics.AnalyticsTracker
import com.misano.feature.signup.core.ShouldResumeSignupUseCase
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.user.UserRepository
import com.google.android.gms.internal.mlkit_vision_face.g0_2

@Suppress("DEPRECATION", "UNUSED")
class LaunchActivityGetter(val activity: LaunchActivity, val index: Int) :
    () -> Any? {
    /**
     * The index picks the dependency: 0 AuthTokenStore, 1 UserRepository, 2 AnalyticsTracker, any
     * other value ShouldResumeSignupUseCase.
     */
    override fun invoke(): Any? = when (index) {
        0 -> g0_2.a(activity).e(null, null, AuthTokenStore::class)
        1 -> g0_2.a(activity).e(null, null, UserRepository::class)
        2 -> g0_2.a(activity).e(null, null, AnalyticsTracker::class)
        else -> g0_2.a(activity).e(null, null, ShouldResumeSignupUseCase::class)
    }
}
