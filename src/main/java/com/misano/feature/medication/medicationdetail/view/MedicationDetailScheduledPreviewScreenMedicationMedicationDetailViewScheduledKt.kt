/*
 * Registers the scheduled preview of the medication detail view with the Showkase browser as the
 * Scheduled style, grouped under Screen.Medication.
 */
@file:JvmName("MedicationDetailScheduledPreviewScreenMedicationMedicationDetailViewScheduledKt")
@file:JvmMultifileClass

package com.misano.feature.medication.medicationdetail.view

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Passes false as the last argument, so this is not the default style entry.
 */
public val MedicationDetailScheduledPreviewScreenMedicationMedicationDetailViewScheduled:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.misano.feature.medication.medicationdetail.view_MedicationDetailScheduledPreview_null_Screen.Medication_MedicationDetailView_0_Scheduled",
    "Screen.Medication",
    "Medication Detail View",
    "",
    @Composable { MedicationDetailScheduledPreview() },
    "Scheduled",
    false)
