/*
 * Wraps MedicationDefinitions.titleContent, once at class initialization, in a single shared
 * composable-lambda object with a fixed key.
 */
package com.misano.feature.medication;

public abstract class MedicationComposableSingletons {
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentComposable;

  static {
    MedicationDefinitions medicationDefinitions = MedicationDefinitions.titleContent;
    contentComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1370388956, false, medicationDefinitions);
  }
}
