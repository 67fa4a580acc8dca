package com.misano.feature.medication.medication

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser entry for [MedicationNoHistoricMedicationPreview].
 */
internal val MedicationNoHistoricMedicationPreviewScreenMedicationMedicationViewNoHistoricMedication =
        ShowkaseBrowserComponent(
                "com.misano.feature.medication.medication_MedicationNoHistoricMedicationPreview_null_Screen.Medication_MedicationView_0_NoHistoricMedication",
                "Screen.Medication",
                "Medication View",
                "",
                @Composable { MedicationNoHistoricMedicationPreview() },
                "No Historic Medication",
                false)
