package com.misano.epsy.ui.profile.appointments

import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.google.android.gms.internal.mlkit_vision_face.K2_2
import com.google.android.gms.internal.mlkit_vision_face.g0_2

/**
 * Supplies a lazily created dependency of the fragment, selected by [kind].
 */
class FragmentDependencyProvider(
    val fragment: ProfileAppointmentsFragment,
    val kind: Int,
) : () -> Any? {

    /**
     * Kind 0 returns a CaregiverAccessChecker. Every other value goes to the second branch, so no
     * kind is rejected.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> g0_2.a(fragment).e(null, null, CaregiverAccessChecker::class)
        else -> K2_2.a(fragment).g(2131363229)
    }
}
