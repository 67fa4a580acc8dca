/*
 * Sits between a DataStore snapshot flow and a list collector: each snapshot's items are narrowed
 * to the given user's entries with archivedAt set, then emitted downstream once per snapshot.
 */
package com.misano.library.datasource.medication

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters results to only archived single dose medication objects (has field archivedAt set).
 */
class HistoricalSingleDoseMedicationFilter(
    private val downstream: FlowCollector<List<SingleDoseMedication>>,
    private val userId: String
) : FlowCollector<DataStoreQuerySnapshot<SingleDoseMedication>> {
    override suspend fun emit(value: DataStoreQuerySnapshot<SingleDoseMedication>) {
        // Both conditions must hold, and a snapshot with no matches still emits an empty list.
        val results = value.items.filter { it.userId == userId && it.archivedAt != null }
        downstream.emit(results)
    }
}
