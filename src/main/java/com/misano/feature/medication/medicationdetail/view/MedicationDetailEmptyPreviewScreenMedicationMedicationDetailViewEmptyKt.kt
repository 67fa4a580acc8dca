/*
 * Registers the empty-state preview of the medication detail view with the Showkase browser as the
 * Empty style, grouped under Screen.Medication.
 */
@file:JvmName("MedicationDetailEmptyPreviewScreenMedicationMedicationDetailViewEmptyKt")
@file:JvmMultifileClass

package com.misano.feature.medication.medicationdetail.view

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Passes false as the last argument, so this is not the default style entry.
 */
public val MedicationDetailEmptyPreviewScreenMedicationMedicationDetailViewEmpty:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.misano.feature.medication.medicationdetail.view_MedicationDetailEmptyPreview_null_Screen.Medication_MedicationDetailView_0_Empty",
    "Screen.Medication",
    "Medication Detail View",
    "",
    @Composable { MedicationDetailEmptyPreview() },
    "Empty",
    false)
