/*
 * Holds one shared instance, built at class load from DayContentLambdas.INSTANCE_CARD_HEADER.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class DayStatusLambdaHolder {

  public static final a_2 LAMBDA =
      new a_2(-1338473183, DayContentLambdas.INSTANCE_CARD_HEADER, false);
}
