/*
 * Exposes the "Medication Not Logged" preview as a Showkase browser component in the TimelineCard
 * group. It also holds a composable lambda that calls Modifier.sentryTag and then renders the same
 * preview.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val medicationNotLoggedPreviewLambda: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MedicationNotLoggedPreview()
}

/**
 * The componentKey string joins the package, the preview function name, the group and the
 * component name. The component itself just invokes MedicationNotLoggedPreview.
 */
public val MedicationNotLoggedPreviewTimelineCardMedicationNotLogged:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey =
            "com.misano.feature.timeline.day.ui_MedicationNotLoggedPreview_null_TimelineCard_MedicationNotLogged_0_null",
        group = "TimelineCard",
        componentName = "Medication Not Logged",
        componentKDoc = "",
        component = @Composable { MedicationNotLoggedPreview() },
        isDefaultStyle = false
    )
