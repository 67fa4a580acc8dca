/*
 * Re-invokes a row helper with the stored line list, key and weight. The stored change value is
 * passed with bit 0 forced on, so 0 becomes 1 and 5 stays 5.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.Composer;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DayRowSpacer implements Function2 {

  public final ImmutableList allLines;

  public final long key;

  public final float weight;

  public final int changed;

  public DayRowSpacer(
      final ImmutableList allLines, final long key, final float weight, final int changed) {
    this.allLines = allLines;
    this.key = key;
    this.weight = weight;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    final Composer $composer = (Composer) a;

    ((Integer) b).getClass();

    final int $changed = androidx.compose.runtime.d_2.f0(changed | 1);

    aws.sdk.kotlin.services.s3.serde.f_2.a(allLines, key, weight, $composer, $changed);

    return Unit.INSTANCE;
  }
}
