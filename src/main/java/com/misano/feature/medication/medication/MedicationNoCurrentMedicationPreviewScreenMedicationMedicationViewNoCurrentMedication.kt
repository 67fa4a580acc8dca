package com.misano.feature.medication.medication

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser entry for [MedicationNoCurrentMedicationPreview].
 */
internal val MedicationNoCurrentMedicationPreviewScreenMedicationMedicationViewNoCurrentMedication =
        ShowkaseBrowserComponent(
                "com.misano.feature.medication.medication_MedicationNoCurrentMedicationPreview_null_Screen.Medication_MedicationView_0_NoCurrentMedication",
                "Screen.Medication",
                "Medication View",
                "",
                @Composable { MedicationNoCurrentMedicationPreview() },
                "No Current Medication",
                false)
