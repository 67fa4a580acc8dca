/*
 * Lazily supplies one of two fragment dependencies: kind 0 gets CaregiverAccessChecker from Koin,
 * and any other kind gets the appointments graph's back-stack entry.
 */
package com.misano.epsy.ui.profile.appointments

import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import org.koin.android.ext.android.getKoin

/**
 * Supplies a lazily created dependency of the fragment, selected by [kind].
 */
class FragmentDependencyProvider(
    val fragment: ProfileAppointmentsFragment,
    val kind: Int,
) : () -> Any? {

    /**
     * The value is looked up again on every call. getBackStackEntry throws if that graph is not on
     * the back stack.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.getKoin().get(CaregiverAccessChecker::class, null, null)
        else -> fragment.findNavController().getBackStackEntry(R.id.profile_appointments_navigation)
    }
}
