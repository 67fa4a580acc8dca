/*
 * Declares a stateless class of nine empty member functions. Calling any of them does nothing and
 * returns Unit. They share no state, need no call order and carry information only in their long
 * names.
 */
package com.airbnb.android.showkase

/** Showkase metadata markers for the insights components. */
class ShowkaseMetadata_com_misano_feature_insights_components {
  /**
   * The three bottom-sheet names below differ only in a middle segment. Each must stay unique,
   * because two parameterless functions with one name would not compile.
   */
  fun comepsyhealthfeatureinsightscomponentsInsightsLinesBottomLotsOfDataSheetPreviewBottomSheetInsightsLinesBottomSheetLotsofdata() {}

  fun comepsyhealthfeatureinsightscomponentsInsightsLinesBottomNoDataSheetPreviewBottomSheetInsightsLinesBottomSheetNodata() {}

  fun comepsyhealthfeatureinsightscomponentsInsightsLinesBottomSheetDefaultPreviewBottomSheetInsightsLinesBottomSheetDefaultStyle() {}

  fun comepsyhealthfeatureinsightscomponentsInsightsShareBottomSheetPreviewBottomSheetInsightsShareBottomSheetDefaultStyle() {}

  fun comepsyhealthfeatureinsightscomponentsInsightsSubHeaderPreviewHeaderInsightsSubHeaderDefaultStyle() {}

  fun comepsyhealthfeatureinsightscomponentsInsightsSubHeaderSkeletonPreviewHeaderInsightsSubHeaderSkeleton() {}

  fun comepsyhealthfeatureinsightsinsightsInsightsLoadedPreviewScreenInsightsInsightsViewDefaultStyle() {}

  fun comepsyhealthfeatureinsightsinsightsInsightsLoadingFailedPreviewScreenInsightsInsightsViewLoadingFailed() {}

  fun comepsyhealthfeatureinsightsinsightsInsightsSkeletonPreviewScreenInsightsInsightsViewSkeleton() {}
}
