/*
 * Turns each medication query snapshot into a list of the given user's unarchived medications and
 * emits it downstream.
 */
package com.misano.epsy.repository

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.Medication
import kotlinx.coroutines.flow.FlowCollector

class MedicationsForUserCollector(
    val downstream: FlowCollector<List<Medication>>,
    val userId: String
) : FlowCollector<DataStoreQuerySnapshot<Medication>> {
    
    override suspend fun emit(value: DataStoreQuerySnapshot<Medication>) {
        // Emits on every snapshot, even when filtering leaves an empty list.
        downstream.emit(
            value.items
                .filter { it.userId == userId }
                .filter { it.archivedAt == null }
        )
    }
}
