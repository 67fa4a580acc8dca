/*
 * Adapts a DataStore snapshot flow to a list collector by keeping only items whose userId equals
 * the given one, emitting once per snapshot.
 */
package com.misano.library.datasource.medication

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.Medication
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters results to only medications for a particular user.
 */
class UserMedicationFilter(
    private val downstream: FlowCollector<List<Medication>>,
    private val userId: String
) : FlowCollector<DataStoreQuerySnapshot<Medication>> {
    override suspend fun emit(value: DataStoreQuerySnapshot<Medication>) {
        // archivedAt is not checked, so archived and active items both pass.
        val results = value.items.filter { it.userId == userId }
        downstream.emit(results)
    }
}
