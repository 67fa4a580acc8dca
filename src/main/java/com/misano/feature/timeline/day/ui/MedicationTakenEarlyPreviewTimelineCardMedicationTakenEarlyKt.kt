package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser entry for MedicationTakenEarlyPreview. No style name is set, so it is not a
 * default style.
 */
val MedicationTakenEarlyPreviewTimelineCardMedicationTakenEarly =ShowkaseBrowserComponent(componentKey = "com.misano.feature.timeline.day.ui_MedicationTakenEarlyPreview_null_TimelineCard_MedicationTakenEarly_0_null", group = "TimelineCard", componentName = "Medication Taken Early", componentKDoc = "", component = @Composable { MedicationTakenEarlyPreview() }, isDefaultStyle = false)
