/*
 * Empty class; RemoteConfigValueBoolean creates its Companion instance at class load.
 */
package com.misano.library.remoteconfig;

public final class RemoteConfigBooleanCompanion {
}
