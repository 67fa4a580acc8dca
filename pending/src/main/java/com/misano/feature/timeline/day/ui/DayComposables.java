/*
 * Exposes three shared instances for the title, subtitle and footer slots, each built once at
 * class load from a fixed integer, a DayContentLambdas text entry and false.
 */
package com.misano.feature.timeline.day.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class DayComposables {

  public static final a_2 TITLE_LAMBDA = new a_2(-1834423669, DayContentLambdas.INSTANCE_TEXT, false);
  public static final a_2 SUBTITLE_LAMBDA =
      new a_2(-366582220, DayContentLambdas.INSTANCE_TEXT_TITLE, false);
  public static final a_2 FOOTER_LAMBDA =
      new a_2(1647857442, DayContentLambdas.INSTANCE_TEXT_BODY, false);
}
