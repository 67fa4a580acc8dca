/*
 * Registers a Showkase browser entry that renders MedicationLoggingViewEditPreview under the
 * Screen.Logging group as the Edit style.
 */
package com.misano.feature.logging.medication.view

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The trailing false marks Edit as a non-default style of this component.
 */
val MedicationLoggingViewEditPreviewScreenLoggingMedicationLoggingViewEdit: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.misano.feature.logging.medication.view_MedicationLoggingViewEditPreview_null_Screen.Logging_MedicationLoggingView_0_Edit",
    "Screen.Logging",
    "Medication Logging View",
    "",
    {
        MedicationLoggingViewEditPreview()
    },
    "Edit",
    false
)
