package com.misano.epsy.repository

import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SingleDoseMedication

/**
 * One emission of a profile's care plan: its scheduled and single-dose medications, or the error
 * that stopped the query.
 */
data class KeyedFlowResponse(
    val profileId: String,
    val medications: List<Medication>? = null,
    val singleDoseMedications: List<SingleDoseMedication>? = null,
    val error: Throwable? = null
)
