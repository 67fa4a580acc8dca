/*
 * Declares a stateless class of eighteen empty member functions. Calling one does nothing and
 * returns Unit. They share no state and need no call order, and each carries information only
 * through its long name.
 */
package com.airbnb.android.showkase

/** Showkase metadata markers for the timeline cards and views. */
class ShowkaseMetadata_com_misano_feature_timeline_day_ui {
  /**
   * The two AppointmentCard names differ by the Completed and Questionnairecompleted segments. The
   * second name omits them and ends in DefaultStyle instead.
   */
  fun comepsyhealthfeaturetimelinedayuiAppointmentCardPreviewCompletedTimelineCardAppointmentCardQuestionnairecompleted() {}

  fun comepsyhealthfeaturetimelinedayuiAppointmentCardPreviewTimelineCardAppointmentCardDefaultStyle() {}

  fun comepsyhealthfeaturetimelinedayuiAsNeededDeviceCardPreviewTimelineCardAsNeededDeviceCardDefaultStyle() {}

  fun comepsyhealthfeaturetimelinedayuiAsNeededMedicationCardPreviewTimelineCardAsNeededMedicationCardDefaultStyle() {}

  fun comepsyhealthfeaturetimelinedayuiAuraPreviewTimelineCardAuraDefaultStyle() {}

  fun comepsyhealthfeaturetimelinedayuiEmptyDayViewPreviewDefaultGroupEmptyDayViewPreview() {}

  fun comepsyhealthfeaturetimelinedayuiJournalCardPreviewTimelineCardJournalCardDefaultStyle() {}

  fun comepsyhealthfeaturetimelinedayuiLoadingCardPreviewTimelineCardLoadingCard() {}

  /**
   * The seven Medication names from here to MedicationUpcoming differ only in their state segment,
   * such as NotLogged, TakenLate or Upcoming. A new state needs its own uniquely named empty
   * function.
   */
  fun comepsyhealthfeaturetimelinedayuiMedicationNotLoggedPreviewTimelineCardMedicationNotLogged() {}

  fun comepsyhealthfeaturetimelinedayuiMedicationNotTakenPreviewTimelineCardMedicationNotTaken() {}

  fun comepsyhealthfeaturetimelinedayuiMedicationReminderPreviewTimelineCardMedicationReminderCard() {}

  fun comepsyhealthfeaturetimelinedayuiMedicationTakenEarlyPreviewTimelineCardMedicationTakenEarly() {}

  fun comepsyhealthfeaturetimelinedayuiMedicationTakenLatePreviewTimelineCardMedicationTakenLate() {}

  fun comepsyhealthfeaturetimelinedayuiMedicationTakenOnTimePreviewTimelineCardMedicationTakenOnTime() {}

  fun comepsyhealthfeaturetimelinedayuiMedicationUpcomingPreviewTimelineCardMedicationUpcoming() {}

  fun comepsyhealthfeaturetimelinedayuiSeizureCardPreviewTimelineCardSeizureCardDefaultStyle() {}

  fun comepsyhealthfeaturetimelinedayuiSideEffectCardPreviewTimelineCardSideEffectCardDefaultStyle() {}

  /**
   * Unlike the others, this name sits under timelineui rather than timelinedayui.
   */
  fun comepsyhealthfeaturetimelineuiFilterViewPreviewTimelineFilterViewDefaultStyle() {}
}
