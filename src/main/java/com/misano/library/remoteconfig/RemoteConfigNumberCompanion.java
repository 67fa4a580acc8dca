/*
 * Empty class; RemoteConfigValueNumber stores one instance in Companion.
 */
package com.misano.library.remoteconfig;

public final class RemoteConfigNumberCompanion {
}
