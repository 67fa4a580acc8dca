/*
 * Wraps two shared MedicationDefinitions instances in ComposableLambdaImpl objects once, at class
 * initialisation, each under its own fixed key with tracking off.
 */
package com.misano.feature.medication;

public abstract class MedicationPreviewComposables {
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyStateComposable;
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl loadingComposable;

  static {
    MedicationDefinitions medicationDefinitions = MedicationDefinitions.subtitleContent;
    // emptyStateComposable wraps subtitleContent, and loadingComposable wraps emptyContent.
    emptyStateComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-418392382, false, medicationDefinitions);
    MedicationDefinitions medicationDefinitions2 = MedicationDefinitions.emptyContent;
    loadingComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-807262741, false, medicationDefinitions2);
  }
}
