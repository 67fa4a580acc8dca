package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser entry for MedicationTakenLatePreview. componentKey must stay unique among all
 * entries.
 */
val MedicationTakenLatePreviewTimelineCardMedicationTakenLate =ShowkaseBrowserComponent(componentKey = "com.misano.feature.timeline.day.ui_MedicationTakenLatePreview_null_TimelineCard_MedicationTakenLate_0_null", group = "TimelineCard", componentName = "Medication Taken Late", componentKDoc = "", component = @Composable { MedicationTakenLatePreview() }, isDefaultStyle = false)
