package com.misano.library.datasource.medication

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters results to only active single dose medication objects (not archived, has field archivedAt not set).
 */
class ActiveSingleDoseMedicationFilter(
    private val downstream: FlowCollector<List<SingleDoseMedication>>,
    private val userId: String
) : FlowCollector<DataStoreQuerySnapshot<SingleDoseMedication>> {
    override suspend fun emit(value: DataStoreQuerySnapshot<SingleDoseMedication>) {
        // For the same userId this is the complement of the historical filter, so each of the
        // user's items lands in exactly one list.
        val results = value.items.filter { it.userId == userId && it.archivedAt == null }
        downstream.emit(results)
    }
}
