/*
 * Composes one MedicationEventCard for a TAKEN_ON_TIME event from previewMedicationEvent, with
 * isReadOnly false and both callbacks bound to objects that do nothing.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.misano.feature.timeline.day.MedicationEventType

import io.sentry.compose.SentryModifier.sentryTag

internal object MedicationEventCardLambda1 {
    @Composable
    operator fun invoke() {
        Modifier.sentryTag("<anonymous>")
        // Each handler object ignores its argument and returns Unit, so any click or log-all call
        // from the card has no effect.
        MedicationEventCard(
            dayEvent = previewMedicationEvent(MedicationEventType.TAKEN_ON_TIME),
            isReadOnly = false,
            onClick = MedicationEventCardLambda1Event,
            logAllMedications = MedicationEventCardLambda1Action,
        )
    }
}
