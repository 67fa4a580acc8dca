/*
 * Redraws a row composable from a stored count and tag id. On each invoke it hands the helper the
 * stored change value with its lowest bit set, so 2 becomes 3.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DayRowRenderer implements Function2 {

  public final int count;

  public final long tagId;

  public final int changed;

  public DayRowRenderer(final int count, final long tagId, final int changed) {
    this.count = count;
    this.tagId = tagId;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    final Composer $composer = (Composer) a;

    ((Integer) b).intValue();

    final int $changed = androidx.compose.runtime.d_2.f0(changed | 1);

    aws.sdk.kotlin.services.s3.serde.e_2.a(count, tagId, $composer, $changed);

    return Unit.INSTANCE;
  }
}
