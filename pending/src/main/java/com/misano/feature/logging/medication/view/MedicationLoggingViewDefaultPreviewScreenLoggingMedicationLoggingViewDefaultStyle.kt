/*
 * Registers the default-style preview with the Showkase browser under the group Screen.Logging and
 * the name Medication Logging View.
 */
package com.misano.feature.logging.medication.view

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Its component field refers to defaultStyleShowkaseContent, so changing that lambda changes what
 * this entry renders.
 */
public val MedicationLoggingViewDefaultPreviewScreenLoggingMedicationLoggingViewDefaultStyle:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
        "com.misano.feature.logging.medication.view_MedicationLoggingViewDefaultPreview_null_Screen.Logging_MedicationLoggingView_0_DefaultStyle",
    group = "Screen.Logging",
    componentName = "Medication Logging View",
    componentKDoc = "",
    component = defaultStyleShowkaseContent,
    styleName = "Default Style",
    isDefaultStyle = true,
)
