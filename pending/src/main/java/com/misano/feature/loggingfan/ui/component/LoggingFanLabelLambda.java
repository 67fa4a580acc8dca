/*
 * Holds the arguments of one renderFanText call so the composition runtime can re-run it with a
 * fresh composer. The second argument to invoke is unboxed and then discarded, and the flags are
 * derived from the stored field instead.
 */
package com.misano.feature.loggingfan.ui.component;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import logging.fan.ui.LoggingFanUi;

import kotlin.Unit;

/**
 * Replays LoggingFanUi.renderFanText with the stored label, enabled flag, text and size.
 */
public final class LoggingFanLabelLambda implements Action2 {
  public final String label;
  public final boolean enabled;
  public final androidx.compose.ui.text.g_2 text;
  public final long textSize;
  public final int flags;

  public LoggingFanLabelLambda(String label, boolean enabled, androidx.compose.ui.text.g_2 text, long textSize, int flags) {
    this.label = label;
    this.enabled = enabled;
    this.text = text;
    this.textSize = textSize;
    this.flags = flags;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    Composer $composer = (Composer)obj;
    ((Integer)obj2).intValue();
    // The value 1 is ORed into a copy of the stored flags before updateChangedFlags. The field
    // itself never changes, so every replay starts from the same value.
    int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    LoggingFanUi.renderFanText(label, enabled, (androidx.compose.ui.text.g_2) this.text, this.textSize, $composer, $changed);
    return Unit.INSTANCE;
  }
}
