package com.misano.library.datasource.learning

import com.misano.library.remoteconfig.RemoteConfigValueString
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the backend content version from each remote config map; a null map throws.
 */
class VersionMapCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Map<String?, Any?>?> {
    override suspend fun emit(value: Map<String?, Any?>?) {
        val contentVersion = value!!.get(RemoteConfigValueString.KEY_BACKEND_CONTENT_VERSION)
        downstream.emit(contentVersion)
    }
}
