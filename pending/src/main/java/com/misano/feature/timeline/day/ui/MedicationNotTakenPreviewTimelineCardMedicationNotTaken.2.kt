package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Browser entry for MedicationNotTakenPreview. Its key embeds the function, group and name, so
 * keep them in step.
 */
public val MedicationNotTakenPreviewTimelineCardMedicationNotTaken: ShowkaseBrowserComponent =
        ShowkaseBrowserComponent(componentKey =
    "com.misano.feature.timeline.day.ui_MedicationNotTakenPreview_null_TimelineCard_MedicationNotTaken_0_null",
        group = "TimelineCard", componentName =
    "Medication Not Taken", componentKDoc = "", component = @Composable { MedicationNotTakenPreview() },
        isDefaultStyle = false)
