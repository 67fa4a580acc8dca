package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser entry for MedicationTakenOnTimePreview. It is listed under the same
 * "TimelineCard" group as the other cards.
 */
val MedicationTakenOnTimePreviewTimelineCardMedicationTakenOnTime =ShowkaseBrowserComponent(componentKey = "com.misano.feature.timeline.day.ui_MedicationTakenOnTimePreview_null_TimelineCard_MedicationTakenOnTime_0_null", group = "TimelineCard", componentName = "Medication Taken On Time", componentKDoc = "", component = @Composable { MedicationTakenOnTimePreview() }, isDefaultStyle = false)
