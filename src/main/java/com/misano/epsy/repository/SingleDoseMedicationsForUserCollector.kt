/*
 * Turns each single-dose medication snapshot into the list of items belonging to the given user
 * and emits it downstream.
 */
package com.misano.epsy.repository

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import kotlinx.coroutines.flow.FlowCollector

class SingleDoseMedicationsForUserCollector(
    val downstream: FlowCollector<List<SingleDoseMedication>>,
    val userId: String,
) : FlowCollector<DataStoreQuerySnapshot<SingleDoseMedication>> {

    override suspend fun emit(value: DataStoreQuerySnapshot<SingleDoseMedication>) {
        // No archivedAt check is made here, and an empty list is still emitted.
        downstream.emit(
            value.items
                .filter { it.userId == userId }
        )
    }
}
