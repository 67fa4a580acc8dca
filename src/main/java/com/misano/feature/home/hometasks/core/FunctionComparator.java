/*
 * Turns a two-argument function into a Comparator whose ordering sign is the function's Number
 * result, taken as an int.
 */
package com.misano.feature.home.hometasks.core;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
   public final Function2 function;

   public FunctionComparator(Function2 function) {
      this.function = function;
   }

   @Override
   public final int compare(Object first, Object second) {
      // A result that is not a Number throws ClassCastException.
      return ((Number)this.function.invoke(first, second)).intValue();
   }
}
