package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser entry for MedicationUpcomingPreview. No style name is set, so it is not a
 * default style.
 */
val MedicationUpcomingPreviewTimelineCardMedicationUpcoming =ShowkaseBrowserComponent(componentKey = "com.misano.feature.timeline.day.ui_MedicationUpcomingPreview_null_TimelineCard_MedicationUpcoming_0_null", group = "TimelineCard", componentName = "Medication Upcoming", componentKDoc = "", component = @Composable { MedicationUpcomingPreview() }, isDefaultStyle = false)
