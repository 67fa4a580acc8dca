/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.misano.feature.settings;

public interface SettingsDestination
{

}
