/*
 * Empty interface for home tasks UI state types; it declares no members.
 */
package com.misano.feature.home.hometasks.ui;

public interface HomeTasksUiState {
}
