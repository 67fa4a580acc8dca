/*
 * Adds to RemoteConfigValue one method giving each flag's remote key string.
 */
package com.misano.library.remoteconfig;

public interface RemoteFlag extends RemoteConfigValue {
    String getRemoteFlagName();
}
