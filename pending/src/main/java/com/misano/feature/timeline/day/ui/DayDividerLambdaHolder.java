/*
 * Holds one shared instance, built at class load from DayContentLambdas.INSTANCE_CARD_FOOTER.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class DayDividerLambdaHolder {

  public static final a_2 LAMBDA =
      new a_2(-273246168, DayContentLambdas.INSTANCE_CARD_FOOTER, false);
}
