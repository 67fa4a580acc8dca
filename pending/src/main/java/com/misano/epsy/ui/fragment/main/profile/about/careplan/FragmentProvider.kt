/*
 * Returns a value on invoke: for mode 0, the result of a call given the fragment and the
 * CaregiverAccessChecker class; for any other mode, the fragment itself.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import actions.Action
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.google.android.gms.internal.mlkit_vision_face.g0_2

class FragmentProvider(private val fragment: CareplanFragment, private val mode: Int): Action {
    override fun invoke(): Any? {
        var tmp: Any? = null
        // Every mode except 0, negatives included, returns the fragment.
        when(mode) {
            0 -> {
                tmp = g0_2.a(fragment).e(null, null, CaregiverAccessChecker::class)
            }
            else -> tmp = fragment
        }
        return tmp
    }
}
