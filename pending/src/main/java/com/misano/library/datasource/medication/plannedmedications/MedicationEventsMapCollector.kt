package com.misano.library.datasource.medication.plannedmedications

import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.google.android.gms.internal.mlkit_vision_common.p2_2
import grouping.IterableGrouping
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

/**
 * This map collector turns each list of medication events into a grouped count map and forwards it downstream.
 * */
class MedicationEventsMapCollector( val downstream: FlowCollector<Map<LocalDate, Int>>): FlowCollector<List<MedicationEvent?>> {
    /**
     * Each incoming list yields exactly one map downstream, suspending until the downstream
     * collector accepts it.
     */
    override suspend fun emit(value: List<MedicationEvent?>) {
        // Null events reach the grouping unfiltered.
        downstream.emit(p2_2.b(IterableGrouping(value, 20)))
    }
}
