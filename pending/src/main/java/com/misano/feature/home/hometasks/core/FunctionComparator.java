package com.misano.feature.home.hometasks.core;

import app.di2.DefinitionDispatcher;

import java.util.Comparator;

/**
 * Adapts a two-argument function to Comparator.
 */
public final class FunctionComparator implements Comparator {
   public final DefinitionDispatcher function;

   public FunctionComparator(DefinitionDispatcher function) {
      this.function = function;
   }

   @Override
   public final int compare(Object first, Object second) {
      // The function must return a Number; its int value is the comparison result.
      return ((Number)this.function.invoke(first, second)).intValue();
   }
}
