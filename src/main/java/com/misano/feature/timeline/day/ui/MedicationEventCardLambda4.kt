/*
 * Composes one MedicationEventCard for a NOT_LOGGED event from previewMedicationEvent, with
 * isReadOnly false and both callbacks bound to objects that do nothing.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.misano.feature.timeline.day.MedicationEventType

import io.sentry.compose.SentryModifier.sentryTag

internal object MedicationEventCardLambda4 {
    @Composable
    operator fun invoke() {
        Modifier.sentryTag("<anonymous>")
        // Each handler object ignores its argument and returns Unit, so any click or log-all call
        // from the card has no effect.
        MedicationEventCard(
            dayEvent = previewMedicationEvent(MedicationEventType.NOT_LOGGED),
            isReadOnly = false,
            onClick = MedicationEventCardLambda4Event,
            logAllMedications = MedicationEventCardLambda4Action,
        )
    }
}
