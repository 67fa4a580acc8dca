/*
 * Exposes the "Medication Reminder Card" preview as a Showkase browser component in the
 * TimelineCard group. A lambda calls Modifier.sentryTag and then renders the same preview.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val medicationReminderPreviewLambda: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MedicationReminderPreview()
}

/**
 * The key joins the package, the preview function, the group and the component name. The component
 * invokes MedicationReminderPreview.
 */
public val MedicationReminderPreviewTimelineCardMedicationReminderCard: ShowkaseBrowserComponent =
        ShowkaseBrowserComponent(componentKey =
    "com.misano.feature.timeline.day.ui_MedicationReminderPreview_null_TimelineCard_MedicationReminderCard_0_null",
        group = "TimelineCard", componentName =
    "Medication Reminder Card", componentKDoc = "", component = @Composable { MedicationReminderPreview() },
        isDefaultStyle = false)
