package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val MedicationReminderPreviewTimelineCardMedicationReminderCard: ShowkaseBrowserComponent =
        ShowkaseBrowserComponent(componentKey =
    "com.misano.feature.timeline.day.ui_MedicationReminderPreview_null_TimelineCard_MedicationReminderCard_0_null",
        group = "TimelineCard", componentName =
    "Medication Reminder Card", componentKDoc = "", component = @Composable { MedicationReminderPreview() },
        isDefaultStyle = false)
