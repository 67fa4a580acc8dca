/*
 * Holds one shared instance, built at class load from DayContentLambdas.INSTANCE_DEFAULT.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class DayFooterLambdaHolder {

  public static final a_2 LAMBDA = new a_2(1168466348, DayContentLambdas.INSTANCE_DEFAULT, false);
}
