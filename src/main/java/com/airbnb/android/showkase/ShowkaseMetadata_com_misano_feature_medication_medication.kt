/*
 * Declares a stateless class of seven empty member functions. Calling any of them does nothing and
 * returns Unit. They share no state, need no call order and carry information only in their names.
 */
package com.airbnb.android.showkase

/** Showkase metadata markers for the medication screens. */
class ShowkaseMetadata_com_misano_feature_medication_medication {
  fun comepsyhealthfeaturemedicationmedicationMedicationDefaultPreviewScreenMedicationMedicationViewDefaultStyle() {}

  fun comepsyhealthfeaturemedicationmedicationMedicationNoCurrentMedicationPreviewScreenMedicationMedicationViewNoCurrentMedication() {}

  fun comepsyhealthfeaturemedicationmedicationMedicationNoHistoricMedicationPreviewScreenMedicationMedicationViewNoHistoricMedication() {}

  fun comepsyhealthfeaturemedicationmedicationMedicationNoMedicationPreviewScreenMedicationMedicationViewNoMedication() {}

  /**
   * The last three names sit under medicationdetailview, while the first four sit directly under
   * medicationmedication.
   */
  fun comepsyhealthfeaturemedicationmedicationdetailviewMedicationDetailDefaultPreviewScreenMedicationMedicationDetailViewDefaultStyle() {}

  fun comepsyhealthfeaturemedicationmedicationdetailviewMedicationDetailEmptyPreviewScreenMedicationMedicationDetailViewEmpty() {}

  fun comepsyhealthfeaturemedicationmedicationdetailviewMedicationDetailScheduledPreviewScreenMedicationMedicationDetailViewScheduled() {}
}
