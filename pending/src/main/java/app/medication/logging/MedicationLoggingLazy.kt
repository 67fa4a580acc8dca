package app.medication.logging

import app.coordinator.NavigationCoordinator
import app.function.Action
import com.misano.feature.logging.medication.MedicationLoggingFragment
import com.google.android.gms.internal.mlkit_vision_face.g0_2

class MedicationLoggingLazy(
    val loggingFragment: MedicationLoggingFragment,
    val id: Int
) : Action {

    /**
     * Id 0 resolves a NavigationCoordinator for the fragment; any other id returns the fragment
     * itself.
     */
    override fun invoke(): Any? = when (id) {
        0 -> g0_2.a(loggingFragment).e(null, null, NavigationCoordinator::class)
        else -> loggingFragment
    }
}
