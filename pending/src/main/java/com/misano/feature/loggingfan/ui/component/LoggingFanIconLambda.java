/*
 * Defers a call to LoggingFanUi.renderFanIcon with the kind, icon size and visibility captured at
 * construction.
 */
package com.misano.feature.loggingfan.ui.component;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import logging.fan.ui.LoggingFanUi;

import kotlin.Unit;

public final class LoggingFanIconLambda implements Action2 {
  public final int $kind;
  public final boolean visible;
  public final long iconSize;
  public final int flags;

  public LoggingFanIconLambda(boolean visible, int kind, int flags, long iconSize) {
    this.$kind = kind;
    this.iconSize = iconSize;
    this.visible = visible;
    this.flags = flags;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    Composer composerRef = (Composer)obj;
    ((Integer)obj2).intValue();
    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    LoggingFanUi.renderFanIcon($kind, iconSize, visible, composerRef, updatedFlags);
    return Unit.INSTANCE;
  }
}
