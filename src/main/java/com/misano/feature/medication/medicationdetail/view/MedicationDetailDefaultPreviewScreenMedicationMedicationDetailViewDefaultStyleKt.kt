/*
 * Registers the medication detail default preview with the Showkase browser, grouped under
 * Screen.Medication and drawn by MedicationDetailDefaultPreview.
 */
@file:JvmName("MedicationDetailDefaultPreviewScreenMedicationMedicationDetailViewDefaultStyleKt")
@file:JvmMultifileClass

package com.misano.feature.medication.medicationdetail.view

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The final true flags this entry as the default style, unlike the Empty and Scheduled entries.
 */
public val MedicationDetailDefaultPreviewScreenMedicationMedicationDetailViewDefaultStyle:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.misano.feature.medication.medicationdetail.view_MedicationDetailDefaultPreview_null_Screen.Medication_MedicationDetailView_0_DefaultStyle",
    "Screen.Medication",
    "Medication Detail View",
    "",
    @Composable { MedicationDetailDefaultPreview() },
    "Default Style",
    true)
