/*
 * Empty type for home tasks UI events; CardClickedEvent implements it.
 */
package com.misano.feature.home.hometasks.ui;

public interface HomeTasksUiEvent {
}
