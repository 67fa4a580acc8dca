/*
 * Snap position that returns offset 0 for every item, whatever the layout size, padding, index or
 * count.
 */
package com.misano.feature.home.hometasks.ui;

public final class NoSnapPosition implements androidx.compose.foundation.gestures.snapping.SnapPosition {

   @Override
   public final int position(int layoutSize, int itemSize, int beforeContentPadding, int afterContentPadding, int itemIndex, int itemCount) {
      return 0;
   }
}
