/*
 * Describes the default medication preview as a Showkase browser entry in the Screen.Medication
 * group, marked as that component's default style.
 */
package com.misano.feature.medication.medication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The componentKey string joins package, preview function, group, component name and style name,
 * and the content comes from the shared singleton lambda.
 */
val MedicationDefaultPreviewScreenMedicationMedicationViewDefaultStyle =
    ShowkaseBrowserComponent(
        componentKey = "com.misano.feature.medication.medication_MedicationDefaultPreview_null_Screen.Medication_MedicationView_0_DefaultStyle",
        group = "Screen.Medication",
        componentName = "Medication View",
        componentKDoc = "",
        component = ComposableSingletonsMedicationDefaultPreviewScreenMedicationMedicationViewDefaultStyleKt.`lambda-1`,
        styleName = "Default Style",
        isDefaultStyle = true
    )
