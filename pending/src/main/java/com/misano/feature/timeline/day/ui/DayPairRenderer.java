/*
 * Draws a composable that takes a flag and two callbacks, picking the helper by mode. Mode 0 calls
 * the cognitoidentity serde helper and any other mode calls the s3 serde helper. Both receive the
 * stored flag and callbacks and the stored change value with its lowest bit set.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DayPairRenderer implements Function2 {

  public final int mode;

  public final boolean flag;

  public final Function0 first;

  public final Function0 second;

  public final int changed;

  public DayPairRenderer(
      final boolean flag,
      final Function0 first,
      final Function0 second,
      final int changed,
      int mode) {
    this.mode = mode;
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    final Composer $composer = (Composer) a;

    ((Integer) b).intValue();

    return switch (mode) {
      case 0 -> {
        // For example, a stored changed of 4 becomes 5 before f0 receives it, while an odd value
        // such as 7 stays 7.
        final int $changed = androidx.compose.runtime.d_2.f0(changed | 1);

        aws.sdk.kotlin.services.cognitoidentity.serde.d_2.a(flag, first, second, $composer, $changed);

        yield Unit.INSTANCE; // Kotlin Unit:INSTANCE
      }
      default -> {
        final int $changed = androidx.compose.runtime.d_2.f0(changed | 1);

        aws.sdk.kotlin.services.s3.serde.j_2.a(flag, first, second, $composer, $changed);

        yield Unit.INSTANCE; // Kotlin Unit:INSTANCE
      }
    };
  }
}
