/*
 * Composes one MedicationEventCard for a TAKEN_LATE event from previewMedicationEvent, with
 * isReadOnly false and both callbacks bound to objects that do nothing.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.misano.feature.timeline.day.MedicationEventType

import io.sentry.compose.SentryModifier.sentryTag

internal object MedicationEventCardLambda3 {
    @Composable
    operator fun invoke() {
        Modifier.sentryTag("<anonymous>")
        // Each handler object ignores its argument and returns Unit, so any click or log-all call
        // from the card has no effect.
        MedicationEventCard(
            dayEvent = previewMedicationEvent(MedicationEventType.TAKEN_LATE),
            isReadOnly = false,
            onClick = MedicationEventCardLambda3Event,
            logAllMedications = MedicationEventCardLambda3Action,
        )
    }
}
