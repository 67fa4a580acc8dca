/*
 * Gives each remote config key the flag name it is fetched under.
 */
package com.misano.library.remoteconfig

interface RemoteConfigValue {
    val remoteFlagName: String
}
