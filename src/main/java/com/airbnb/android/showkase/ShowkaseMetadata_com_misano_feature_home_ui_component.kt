package com.airbnb.android.showkase

/** Showkase metadata markers for the home UI components. */
class ShowkaseMetadata_com_misano_feature_home_ui_component {
  /**
   * Empty body; nothing runs here, and only the method name itself carries meaning.
   */
  fun comepsyhealthfeaturehomeuicomponentBottomSheetModalDefaultPreviewComponentLoggingFanLoggingFanDefaultStyle() {}
}
