/*
 * Turns each remote config map into its backend content version and passes that value downstream.
 */
package com.misano.library.datasource.learning

import com.misano.library.remoteconfig.RemoteConfigValue
import com.misano.library.remoteconfig.RemoteConfigValueString
import kotlinx.coroutines.flow.FlowCollector

class VersionMapCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Map<RemoteConfigValue, Any?>?> {
    override suspend fun emit(value: Map<RemoteConfigValue, Any?>?) {
        // A missing key passes null downstream. A null map throws from the non-null assertion.
        val contentVersion = value!!.get(RemoteConfigValueString.KEY_BACKEND_CONTENT_VERSION)
        downstream.emit(contentVersion)
    }
}
