/*
 * Empty marker interface for settings actions that declares no methods.
 */
package com.misano.feature.settings.settings.ui;

public interface SettingsAction {
}
