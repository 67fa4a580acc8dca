/*
 * Adapts a one-argument UI callback into a typed action for onAction, with the integer kind, fixed
 * at construction, choosing the action. Each call casts the incoming value to the type its kind
 * expects, wraps it in the matching action object and forwards it. Kind 16 and the fallback
 * forward the bare string instead. Kind 3 and the fallback can also drop the value. A value of the
 * wrong type makes the cast throw instead of being ignored.
 */
package com.misano.feature.logging.sideeffect

import android.text.TextUtils
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.amplifyframework.datastore.generated.model.User
import com.misano.feature.logging.singledevicedose.DateChanged as SingleDeviceDateChanged
import com.misano.feature.logging.singlemeddose.DateChangedEvent
import com.misano.feature.logging.singlemeddose.SingleDoseDosageChanged
import com.misano.feature.logging.singlemeddose.SingleDoseIsEmergencyChangedEvent
import com.misano.feature.logging.singlemeddose.SingleDoseNameChanged
import com.misano.feature.medication.medicationdetail.view.EmergencyMedicationChanged
import com.misano.feature.medication.medicationdetail.view.FrequencyChanged
import com.misano.feature.medication.medicationdetail.view.MedicationRemindersChanged
import com.misano.feature.medication.medicationdetail.view.MedicationTimePressed
import com.misano.feature.medication.medicationdetail.view.NameChanged
import com.misano.feature.profile.connections.CaredForUserPressed
import com.misano.feature.settings.notifications.ui.NotificationsSwitchToggled
import com.misano.feature.settings.notifications.ui.RemindersSwitchToggled
import com.misano.feature.settings.notifications.ui.UpdatesSwitchToggled
import com.misano.feature.timeline.OpenDay
import com.misano.feature.timeline.UpdateActiveFilters
import com.misano.library.datasource.medication.QuantityParser
import java.time.LocalDate

/**
 * Turns the value received from a UI callback into the action picked by [kind]
 * and passes it on to [onAction].
 */
class SideEffectActionMapper(
    val onAction: (Any) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Kinds 0 to 18 each map to one action. Any other number, negative ones included, falls
        // through to the digits-only text branch.
        when (kind) {
            0 -> {
                // This cast is nullable, so a null value is forwarded as a CauseChanged with no
                // cause. The non-null casts below throw on null.
                onAction(CauseChanged(value as SideEffectCauseEnum?))
            }

            1 -> {
                onAction(SideEffectChange(value as SideEffectsEnum))
            }

            2 -> {
                onAction(SingleDeviceDateChanged(value as Long))
            }

            3 -> {
                val dosage = value as String
                // only dosages in a valid quantity format are passed on
                if (QuantityParser.quantityRegex.matches(dosage)) {
                    onAction(SingleDoseDosageChanged(dosage))
                }
            }

            4 -> {
                onAction(SingleDoseNameChanged(value as String))
            }

            5 -> {
                onAction(DateChangedEvent(value as Long))
            }

            6 -> {
                onAction(SingleDoseIsEmergencyChangedEvent(value as Boolean))
            }

            7 -> {
                onAction(FrequencyChanged(value as Int?))
            }

            8 -> {
                onAction(NameChanged(value as String?))
            }

            9 -> {
                onAction(MedicationRemindersChanged(value as Boolean))
            }

            10 -> {
                onAction(MedicationTimePressed(value as String))
            }

            11 -> {
                onAction(EmergencyMedicationChanged(value as Boolean))
            }

            12 -> {
                onAction(CaredForUserPressed(value as User))
            }

            13 -> {
                // The cast only checks that a Boolean arrived. The toggle action forwarded next
                // carries no on or off value, so the receiver learns only that the switch was
                // toggled.
                value as Boolean
                onAction(NotificationsSwitchToggled)
            }

            14 -> {
                value as Boolean
                onAction(RemindersSwitchToggled)
            }

            15 -> {
                value as Boolean
                onAction(UpdatesSwitchToggled)
            }

            16 -> {
                // The raw string is forwarded unwrapped, so whatever receives onAction must accept
                // a plain String as an action.
                onAction(value as String)
            }

            17 -> {
                onAction(OpenDay(value as LocalDate))
            }

            18 -> {
                // Generic types are erased at runtime, so this cast only checks that the value is
                // a Set. Its elements are not checked here.
                @Suppress("UNCHECKED_CAST")
                onAction(UpdateActiveFilters(value as Set<Nothing>))
            }

            else -> {
                val text = value as String
                // only numeric input is passed on
                if (TextUtils.isDigitsOnly(text)) {
                    onAction(text)
                }
            }
        }
    }
}
