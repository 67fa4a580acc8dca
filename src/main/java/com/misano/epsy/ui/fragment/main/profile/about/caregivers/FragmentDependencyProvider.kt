/*
 * A no-argument function that returns one of the fragment's dependencies, chosen by kind: 0 gives
 * the host activity, 1 the UserRepository from Koin, and any other value the AnalyticsTracker.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import com.misano.library.datasource.user.UserRepository
import org.koin.android.ext.android.get
import analytics.AnalyticsTracker

class FragmentDependencyProvider(val fragment: CaregiversFragment, val kind: Int) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity() as Any
        1 -> fragment.get<UserRepository>()
        else -> fragment.get<AnalyticsTracker>()
    }
}
