/*
 * Edit and view carry a medication id and compare by it; the other three are plain classes, so
 * each instance differs.
 */
package com.misano.epsy.ui.home

/** The medication screens the home screen opens. */
sealed interface MedicationsDestination {
    data class EditMedication(val medId: String) : MedicationsDestination
    data class ViewMedication(val medId: String) : MedicationsDestination
    class ManageMedications : MedicationsDestination
    class ScanMedication : MedicationsDestination
    class AddMedication : MedicationsDestination
}
