package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Fixes the first argument to false and passes two empty callbacks, so invoking either does
 * nothing.
 */
internal val medicationReminderLambda: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MedicationReminderCard(false, {}, {})
}
