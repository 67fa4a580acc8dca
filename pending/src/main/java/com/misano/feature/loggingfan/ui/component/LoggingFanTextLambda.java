/*
 * Captures every argument of one renderDestinationRow call, including both callbacks and the
 * modifier, so the composition runtime can re-run that row with whatever composer it passes in.
 * invoke unboxes its second argument only to discard it.
 */
package com.misano.feature.loggingfan.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import logging.fan.ui.LoggingFanUi;

import kotlin.Unit;

/**
 * Replays LoggingFanUi.renderDestinationRow with the stored arguments and the composer it is
 * given.
 */
public final class LoggingFanTextLambda implements Action2 {
  public final Action onClick;
  public final boolean enabled;
  public final LoggingFanColors colors;
  public final Action onLongClick;
  public final Modifier modifier;
  public final int $kind;
  public final int textAlign;
  public final androidx.compose.ui.text.g_2 text;
  /**
   * Only the low bits supplied at construction; invoke derives the flags actually passed on from
   * this value.
   */
  public final int flags;

  /**
   * Constructor order matches the renderDestinationRow argument order, with flags last.
   */
  public LoggingFanTextLambda(int kind, androidx.compose.ui.text.g_2 text, int textAlign, LoggingFanColors colors, boolean enabled, Action onClick, Modifier modifier, Action onLongClick, int flags) {
    this.$kind = kind;
    this.text = text;
    this.textAlign = textAlign;
    this.colors = colors;
    this.enabled = enabled;
    this.onClick = onClick;
    this.modifier = modifier;
    this.onLongClick = onLongClick;
    this.flags = flags;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    Composer composerRef = (Composer)obj;
    ((Integer)obj2).intValue();
    // The value 1 is ORed into a copy of the stored flags and run through updateChangedFlags. The
    // field stays unchanged, so each replay computes the same result.
    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    // The casts match the fields' declared Action type. Only the composer is new per call; every
    // other argument is the value captured at construction.
    LoggingFanUi.renderDestinationRow($kind, text, this.textAlign, colors, this.enabled, (Action) this.onClick, this.modifier, (Action) this.onLongClick, composerRef, updatedFlags);
    return Unit.INSTANCE;
  }
}
