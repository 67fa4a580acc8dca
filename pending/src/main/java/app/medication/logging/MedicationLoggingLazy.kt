/*
 * An Action that returns a NavigationCoordinator resolved through the fragment's Koin lookup when
 * id is 0, and the fragment itself for any other id.
 */
package app.medication.logging

import app.coordinator.NavigationCoordinator
import app.function.Action
import com.misano.feature.logging.medication.MedicationLoggingFragment
import org.koin.android.ext.android.get

class MedicationLoggingLazy(
    val loggingFragment: MedicationLoggingFragment,
    val id: Int
) : Action {

    override fun invoke(): Any? = when (id) {
        0 -> loggingFragment.get<NavigationCoordinator>()
        else -> loggingFragment
    }
}
