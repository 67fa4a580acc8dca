/*
 * Returns one object for EditMedicationFragment, chosen by the fixed mode: the hosting activity
 * for 0, the g0_2 call's result for CaregiverAccessChecker (1) or TimeFormatter (2), else the
 * fragment.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import com.misano.core.ext.TimeFormatter
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.google.android.gms.internal.mlkit_vision_face.g0_2

class DependencyProvider(
    private val fragment: EditMedicationFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            0 -> fragment.requireActivity()
            1 -> g0_2.a(fragment).e(null, null, CaregiverAccessChecker::class)
            2 -> g0_2.a(fragment).e(null, null, TimeFormatter::class)
            else -> fragment
        }
    }
}
