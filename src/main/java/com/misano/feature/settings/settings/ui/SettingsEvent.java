/*
 * Empty marker interface shared by settings events such as OptInChanged and CloseBottomSheet.
 */
package com.misano.feature.settings.settings.ui;

public interface SettingsEvent {
}
