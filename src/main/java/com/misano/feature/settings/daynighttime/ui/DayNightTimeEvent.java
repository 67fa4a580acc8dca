/*
 * A marker interface with no members, so implementing it requires no methods.
 */
package com.misano.feature.settings.daynighttime.ui;

public interface DayNightTimeEvent {
}
