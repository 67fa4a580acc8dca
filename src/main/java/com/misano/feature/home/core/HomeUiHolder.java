/*
 * Mutable holder for one HomeUiState, which stays null until assigned.
 */
package com.misano.feature.home.core;

import com.misano.feature.home.ui.HomeUiState;

public final class HomeUiHolder {
    public HomeUiState uiState;
}
