/*
 * Flow collector that discards every emitted value and returns Unit at once without suspending, so
 * collecting with the shared INSTANCE just drains a flow.
 */
package com.misano.feature.timeline.day;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpFlowCollector implements FlowCollector {

  public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

  @Override
  public final Object emit(Object value, Continuation continuation) {
    return Unit.INSTANCE;
  }
}
