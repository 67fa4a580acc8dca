/*
 * Exposes a flow of DataStore seizure-type-alias snapshots as a flow of alias lists; every collect
 * call collects upstream once through a new SeizureTypeAliasCollector.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeizureTypeAliasFlow(private val upstream: Flow<DataStoreQuerySnapshot<SeizureTypeAlias>>) :
    Flow<List<SeizureTypeAlias>> {
    override suspend fun collect(collector: FlowCollector<List<SeizureTypeAlias>>) {
        upstream.collect(SeizureTypeAliasCollector(collector))
    }
}
