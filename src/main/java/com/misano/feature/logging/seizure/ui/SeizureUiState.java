package com.misano.feature.logging.seizure.ui;

/**
 * A marker interface with no members. SeizureScreenContent passes a value of it to Render.
 */
public interface SeizureUiState {
}
