package com.misano.feature.loggingfan.ui.component;

import androidx.compose.animation.core.f0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.w;

import hashing.HashCombiner;

/**
 * Immutable holder of three colours, each kept as a long value.
 */
public final class LoggingFanColors {
  public final long backgroundColor;
  public final long textColor;
  public final long iconColor;

  public LoggingFanColors(long backgroundColor, long textColor, long iconColor) {
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.iconColor = iconColor;
  }

  /**
   * equals and hashCode cover the same three colours; a new colour field must be added to both and
   * to toString.
   */
  @Override
  public final boolean equals(Object obj) {
    // The same reference is equal without any field check.
    if (this != obj) {
      if (!(obj instanceof LoggingFanColors)) {
        return false;
      }
      LoggingFanColors other = (LoggingFanColors) obj;
      long otherBackgroundColor = other.backgroundColor;
      if (!w.c(this.backgroundColor, otherBackgroundColor)) {
        return false;
      }
      if (!w.c(this.textColor, other.textColor)) {
        return false;
      }
      if (!w.c(this.iconColor, other.iconColor)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int i = w.i;
    return Long.hashCode(this.iconColor) + HashCombiner.combine(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor);
  }

  @Override
  public final String toString() {
    String backgroundText = w.i(this.backgroundColor);
    String textColorText = w.i(this.textColor);
    // Output has the form "LoggingFanColors(backgroundColor=…, textColor=…, iconColor=…)", with
    // each value formatted by w.i.
    return f0_2.q(l_2.p("LoggingFanColors(backgroundColor=", backgroundText, ", textColor=", textColorText, ", iconColor="), w.i(this.iconColor), ")");
  }
}
