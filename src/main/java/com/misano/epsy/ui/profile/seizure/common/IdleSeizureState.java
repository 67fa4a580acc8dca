/*
 * Stateless singleton SeizureUiState; share INSTANCE instead of creating new objects.
 */
package com.misano.epsy.ui.profile.seizure.common;

public final class IdleSeizureState extends SeizureUiState {
  public static final IdleSeizureState INSTANCE = new IdleSeizureState();
}
