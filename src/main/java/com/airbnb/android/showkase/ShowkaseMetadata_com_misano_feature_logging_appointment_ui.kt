/*
 * Declares a stateless class of seventeen member functions with empty bodies, so calling one does
 * nothing and returns Unit. The functions share no state and need no call order. Their information
 * sits only in each long name.
 */
package com.airbnb.android.showkase

/** Showkase metadata markers for the logging screens. */
class ShowkaseMetadata_com_misano_feature_logging_appointment_ui {
  /**
   * The names here span several feature packages, covering appointment, aura, components, journal,
   * medication, seizure, side-effect and dose, not only the appointment one in the class name.
   */
  fun comepsyhealthfeatureloggingappointmentuiAppointmentViewDefaultPreviewScreenLoggingAppointmentViewDefaultStyle() {}

  fun comepsyhealthfeatureloggingauraAuraLoggingViewDefaultPreviewScreenLoggingAuraLoggingViewDefaultStyle() {}

  /**
   * Most names come in pairs, a DefaultStyle one and an Edit one. Adding a variant means adding
   * another empty function with a distinct name, since a repeated parameterless name fails to
   * compile.
   */
  fun comepsyhealthfeatureloggingauraAuraLoggingViewEditPreviewScreenLoggingAuraLoggingViewEdit() {}

  fun comepsyhealthfeatureloggingcomponentsLoggingHeaderPreviewDefaultGroupLoggingHeaderPreview() {}

  fun comepsyhealthfeatureloggingcomponentsNotesPagePreviewScreenNotesNotesPageDefaultStyle() {}

  fun comepsyhealthfeatureloggingjournalJournalLoggingViewDefaultPreviewScreenLoggingJournalLoggingViewDefaultStyle() {}

  fun comepsyhealthfeatureloggingjournalJournalLoggingViewEditPreviewScreenLoggingJournalLoggingViewEdit() {}

  fun comepsyhealthfeatureloggingmedicationviewMedicationLoggingViewDefaultPreviewScreenLoggingMedicationLoggingViewDefaultStyle() {}

  fun comepsyhealthfeatureloggingmedicationviewMedicationLoggingViewEditPreviewScreenLoggingMedicationLoggingViewEdit() {}

  fun comepsyhealthfeatureloggingseizureSeizureLoggingViewDefaultPreviewScreenLoggingSeizureLoggingViewDefaultStyle() {}

  fun comepsyhealthfeatureloggingseizureSeizureLoggingViewEditPreviewScreenLoggingSeizureLoggingViewEdit() {}

  fun comepsyhealthfeatureloggingsideeffectSideEffectLoggingViewDefaultPreviewScreenLoggingSideEffectLoggingViewDefaultStyle() {}

  fun comepsyhealthfeatureloggingsideeffectSideEffectLoggingViewEditPreviewScreenLoggingSideEffectLoggingViewEdit() {}

  /**
   * The singledevicedose and singlemeddose pairs share the SingleDoseLoggingView segment and
   * differ only earlier in the name, which keeps all four distinct.
   */
  fun comepsyhealthfeatureloggingsingledevicedoseSingleDoseLoggingViewDefaultPreviewScreenLoggingSingleDeviceDoseLoggingViewDefaultStyle() {}

  fun comepsyhealthfeatureloggingsingledevicedoseSingleDoseLoggingViewEditPreviewScreenLoggingSingleDeviceDoseLoggingViewEdit() {}

  fun comepsyhealthfeatureloggingsinglemeddoseSingleDoseLoggingViewDefaultPreviewScreenLoggingSingleDoseLoggingViewDefaultStyle() {}

  fun comepsyhealthfeatureloggingsinglemeddoseSingleDoseLoggingViewEditPreviewScreenLoggingSingleDoseLoggingViewEdit() {}
}
