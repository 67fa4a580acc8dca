/*
 * Holds one shared instance, built at class load from DayContentLambdas.INSTANCE_TEXT_LABEL.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class DayHeaderLambdaHolder {

  public static final a_2 LAMBDA =
      new a_2(-1393920578, DayContentLambdas.INSTANCE_TEXT_LABEL, false);
}
