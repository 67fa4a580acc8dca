/*
 * Holds one snapshot of the medication detail screen: the entered name, dosage and frequency with
 * their display texts, plus one optional pending bottom sheet and one optional view event.
 */
package com.misano.feature.medication.medicationdetail.view

import com.misano.library.datasource.medication.MedicationUnit

data class Ready(
    val isEdit: Boolean = false,
    val name: String = "",
    val dosage: String = "",
    val dosageUnit: MedicationUnit? = null,
    val dosageDisplay: String = "",
    val frequency: MedicationDetailType = MedicationDetailType.UnknownMedicationType,
    val frequencyDisplay: String = "",
    val bottomSheetEvent: BottomSheetEvent? = null,
    val viewEvent: MedicationDetailViewEvent? = null,
) : MedicationDetailState
