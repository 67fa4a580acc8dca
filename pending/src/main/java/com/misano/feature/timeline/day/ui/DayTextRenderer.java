/*
 * Captures every argument of a text composable helper and replays them on each invoke, including
 * the click callback, the enabled flag and the nested content instance. Only the change value is
 * altered, by setting its lowest bit; defaults is passed exactly as stored.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DayTextRenderer implements Function2 {

  public final int id;

  public final String text;

  public final long color;

  public final Function0 onClick;

  public final boolean enabled;

  public final a_2 content;

  public final int changed;

  public final int defaults;

  public DayTextRenderer(
      final int id,
      final String text,
      final long color,
      final Function0 onClick,
      final boolean enabled,
      final a_2 content,
      final int changed,
      final int defaults) {
    this.id = id;
    this.text = text;
    this.color = color;
    this.onClick = onClick;
    this.enabled = enabled;
    this.content = content;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    final Composer $composer = (Composer) a;

    ((Integer) b).getClass();

    // For example, changed 8 is passed as 9, while defaults 2 is passed as 2.
    final int $changed = androidx.compose.runtime.d_2.f0(changed | 1);

    aws.sdk.kotlin.services.cognitoidentity.serde.a_2.a(
        id, text, color, onClick, enabled, content, $composer, $changed, defaults);

    return Unit.INSTANCE;
  }
}
