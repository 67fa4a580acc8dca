/*
 * An empty interface with no members, usable as a shared marker type.
 */
package com.misano.feature.settings.notifications.ui;

public interface NotificationSettingsEvent {
}
