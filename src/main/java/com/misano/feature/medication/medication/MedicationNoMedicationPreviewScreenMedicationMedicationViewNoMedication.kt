package com.misano.feature.medication.medication

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser entry for [MedicationNoMedicationPreview].
 */
internal val MedicationNoMedicationPreviewScreenMedicationMedicationViewNoMedication =
        ShowkaseBrowserComponent(
                "com.misano.feature.medication.medication_MedicationNoMedicationPreview_null_Screen.Medication_MedicationView_0_NoMedication",
                "Screen.Medication",
                "Medication View",
                "",
                @Composable { MedicationNoMedicationPreview() },
                "No Medication",
                false)
