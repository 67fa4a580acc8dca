package com.misano.feature.medication;

public abstract class MedicationPreviewComposables {
  public static final androidx.compose.runtime.internal.a_2 emptyStateComposable;
  public static final androidx.compose.runtime.internal.a_2 loadingComposable;

  static {
    MedicationDefinitions medicationDefinitions = MedicationDefinitions.subtitleContent;
    emptyStateComposable = new androidx.compose.runtime.internal.a_2(-418392382, medicationDefinitions, false);
    MedicationDefinitions medicationDefinitions2 = MedicationDefinitions.emptyContent;
    loadingComposable = new androidx.compose.runtime.internal.a_2(-807262741, medicationDefinitions2, false);
  }
}
