/*
 * Unpacks each DataStore query snapshot of seizure type aliases and sends only its item list
 * downstream, so collectors never see the rest of the snapshot.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import kotlinx.coroutines.flow.FlowCollector

class SeizureTypeAliasCollector(private val downstream: FlowCollector<List<SeizureTypeAlias>>): FlowCollector<DataStoreQuerySnapshot<SeizureTypeAlias>> {
    override suspend fun emit(value: DataStoreQuerySnapshot<SeizureTypeAlias>) {
        downstream.emit(value.items)
    }
}
