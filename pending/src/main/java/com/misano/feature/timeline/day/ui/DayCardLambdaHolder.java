/*
 * Holds three shared instances, created once at class load, each pairing a fixed integer with a
 * DayContentLambdas entry and false; the class is abstract and is never instantiated.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class DayCardLambdaHolder {

  public static final a_2 ICON = new a_2(-1651173470, DayContentLambdas.INSTANCE_ICON, false);

  public static final a_2 ICON_ACTION =
      new a_2(779581785, DayContentLambdas.INSTANCE_ICON_ACTION, false);

  public static final a_2 CARD = new a_2(-1558256623, DayContentLambdas.INSTANCE_CARD, false);
}
