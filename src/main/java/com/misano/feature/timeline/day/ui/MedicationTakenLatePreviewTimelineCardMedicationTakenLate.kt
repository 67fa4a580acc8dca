/*
 * Holds a composable lambda that calls Modifier.sentryTag and then renders the taken-late
 * medication card preview.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

internal val medicationTakenLatePreviewLambda: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MedicationTakenLatePreview()
}
