/*
 * Works as a `() -> Any?` function object: kind 0 yields the AnalyticsTracker resolved from Koin
 * through the fragment, and any other kind yields the fragment itself.
 */
package com.misano.epsy.ui.launch.forgotlogin

import analytics.AnalyticsTracker
import org.koin.android.ext.android.get

class PasswordResetConfirmationFragmentProvider(private val fragment: PasswordResetConfirmationFragment, private val kind: Int): () -> Any?  {
        override fun invoke(): Any? {
            if(kind==0) return fragment.get<AnalyticsTracker>() else return fragment
        }
}
