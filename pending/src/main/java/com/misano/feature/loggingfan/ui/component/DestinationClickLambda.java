/*
 * Forwards the destination held by a LoggingFanButtonState to a selection callback when invoked
 * with no arguments, then returns Unit.
 */
package com.misano.feature.loggingfan.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.loggingfan.state.LoggingFanButtonState;

import com.misano.core.navigation.LoggingFanDestinations;

import kotlin.Unit;

public final class DestinationClickLambda implements Action {
  public final int $kind;
  public final Action1 onDestinationSelected;
  public final LoggingFanButtonState state;

  public DestinationClickLambda(Action1 onDestinationSelected, LoggingFanButtonState state, int kind) {
    this.$kind = kind;
    this.onDestinationSelected = onDestinationSelected;
    this.state = state;
  }

  /**
   * state.destination is read on each call rather than captured in the constructor, and every
   * value of $kind leads to the same onDestinationSelected call.
   */
  @Override public final Object invoke() {
    switch (this.$kind) {
      case 0:
        LoggingFanDestinations loggingFanDestinations = this.state.destination;
        onDestinationSelected.invoke(loggingFanDestinations);
        return Unit.INSTANCE;
      default:
        LoggingFanDestinations loggingFanDestinations2 = this.state.destination;
        onDestinationSelected.invoke(loggingFanDestinations2);
        return Unit.INSTANCE;
    }
  }
}
