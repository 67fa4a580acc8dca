/*
 * Draws one entry of a day list as a composable body. Given a composer and a change mask, it reads
 * the item at a fixed index in the shared list. It then passes that item, the view, the selection
 * state and the click handler unchanged to DayEventViewKt.Event.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.misano.feature.timeline.TimelineView;
import com.misano.feature.timeline.day.DayItem;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DayListRenderer implements Function2 {

  public final ImmutableList allLines;

  public final int index;

  public final TimelineView view;

  public final boolean selected;

  public final Function1 onClick;

  public DayListRenderer(
      final ImmutableList allLines,
      final int index,
      final TimelineView view,
      final boolean selected,
      final Function1 onClick) {
    this.allLines = allLines;
    this.index = index;
    this.view = view;
    this.selected = selected;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    final Composer $composer = (Composer) a;

    // Skip the item when nothing it depends on has changed.
    if ((((Number) b).intValue() & 3) == 2) {
      final ComposerImpl it = (ComposerImpl) $composer;

      if (it.x()) {
        it.L();

        return Unit.INSTANCE;
      }
    }

    // index must lie within allLines and the element must be a DayItem, or get or the cast throws.
    final DayItem item = ((DayItem) allLines.get(index));

    DayEventViewKt.Event(item, view, selected, onClick, $composer, 0);

    return Unit.INSTANCE;
  }
}
