/*
 * Exposes the "Medication Not Taken" preview as a Showkase browser component in the TimelineCard
 * group. A companion lambda calls Modifier.sentryTag and then renders the same preview.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val medicationNotTakenPreviewLambda: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MedicationNotTakenPreview()
}

/**
 * The key joins the package, the preview function, the group and the component name.
 * isDefaultStyle is false and the KDoc is empty.
 */
public val MedicationNotTakenPreviewTimelineCardMedicationNotTaken: ShowkaseBrowserComponent =
        ShowkaseBrowserComponent(componentKey =
    "com.misano.feature.timeline.day.ui_MedicationNotTakenPreview_null_TimelineCard_MedicationNotTaken_0_null",
        group = "TimelineCard", componentName =
    "Medication Not Taken", componentKDoc = "", component = @Composable { MedicationNotTakenPreview() },
        isDefaultStyle = false)
