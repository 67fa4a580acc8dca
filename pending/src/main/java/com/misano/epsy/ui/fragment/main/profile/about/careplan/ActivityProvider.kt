/*
 * Returns a value chosen by kind; a kind that does not match the owner's fragment type throws
 * ClassCastException. Kinds 0, 1 and any other value return the host activity of the cast owner;
 * kind 2 passes a NotificationSettingsFragment to g0_2.a and calls e with
 * NotificationPrimer::class.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.library.pushnotifications.NotificationPrimer
import com.google.android.gms.internal.mlkit_vision_face.g0_2

class ActivityProvider(val owner: BaseFragment, val kind: Int) : Function0<Any?> {


    override fun invoke(): Any? {
        return when(kind) {
            0 -> (owner as MedicationFormFragment).requireActivity()
            1 -> (owner as AddMedicationFragment).requireActivity()
            2 -> g0_2.a(owner as NotificationSettingsFragment).e(null, null, NotificationPrimer::class)
            else -> (owner as AddMedicationTimeFragment).requireActivity()
        }
    }

}
