/*
 * Declares a stateless class of seven empty member functions. Calling one does nothing and returns
 * Unit, and no state or call order links them; only the names carry information.
 */
package com.airbnb.android.showkase

/** Showkase metadata markers for the profile screens. */
class ShowkaseMetadata_com_misano_feature_profile_connections {
  fun comepsyhealthfeatureprofileconnectionsConnectionsMissingConnectionsPreviewScreenProfileConnectionsViewNoconnections() {}

  fun comepsyhealthfeatureprofileconnectionsConnectionsPreviewScreenProfileConnectionsViewDefaultStyle() {}

  fun comepsyhealthfeatureprofileinterestsInterestsPreviewScreenProfileInterestsViewDefaultStyle() {}

  /**
   * The Activate and Deactivate names form a pair for one logging view.
   */
  fun comepsyhealthfeatureprofileloggingLoggingActivatePreviewScreenProfileLoggingViewActivate() {}

  fun comepsyhealthfeatureprofileloggingLoggingDeactivatePreviewScreenProfileLoggingViewDeactivate() {}

  fun comepsyhealthfeatureprofilepersonalPersonalPreviewScreenProfilePersonalViewDefaultStyle() {}

  fun comepsyhealthfeatureprofileprofileProfilePreviewScreenProfileProfileViewDefaultStyle() {}
}
