package com.misano.epsy.ui.activity.unrestricted

import analytics.AnalyticsTracker
import com.misano.feature.signup.core.ShouldResumeSignupUseCase
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.user.UserRepository
import org.koin.android.ext.android.getKoinScope

@Suppress("DEPRECATION", "UNUSED")
class LaunchActivityGetter(val activity: LaunchActivity, val index: Int) :
    () -> Any? {
    /**
     * The index picks the dependency: 0 AuthTokenStore, 1 UserRepository, 2 AnalyticsTracker, any
     * other value ShouldResumeSignupUseCase.
     */
    override fun invoke(): Any? = when (index) {
        0 -> activity.getKoinScope().get(AuthTokenStore::class, null, null)
        1 -> activity.getKoinScope().get(UserRepository::class, null, null)
        2 -> activity.getKoinScope().get(AnalyticsTracker::class, null, null)
        else -> activity.getKoinScope().get(ShouldResumeSignupUseCase::class, null, null)
    }
}
