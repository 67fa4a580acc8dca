/*
 * Returns, on each invoke, whatever ObserveAurasUseCase$invoke$2.c() yields.
 */
package com.misano.feature.timeline.day.core;

import kotlin.jvm.functions.Function0;

public final class EmptyAuraProvider implements Function0 {

  @Override
  public final Object invoke() {
    return ObserveAurasUseCase$invoke$2.c();
  }
}
