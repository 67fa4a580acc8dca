package com.misano.epsy.ui.launch.forgotlogin

import analytics.AnalyticsTracker
import com.google.android.gms.internal.mlkit_vision_face.g0_2

/**
 * Kind 0 resolves an AnalyticsTracker for the fragment. Other kinds return the fragment itself.
 */
class PasswordResetConfirmationFragmentProvider(private val fragment: PasswordResetConfirmationFragment, private val kind: Int): () -> Any?  {
        override fun invoke(): Any? {
            if(kind==0) return g0_2.a(fragment).e(null, null, AnalyticsTracker::class) else return fragment
        }
}
