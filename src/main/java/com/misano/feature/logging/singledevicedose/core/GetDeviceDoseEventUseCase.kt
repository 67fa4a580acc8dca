/*
 * Looks up one stored single-dose implant event by its identifier through the shared
 * AmplifyDataStore wrapper, running the query off the caller's dispatcher and returning the first
 * match, or null.
 */
package com.misano.feature.logging.singledevicedose.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

/**
 * Single dose device use case. Given a [singleDoseId], retrieves the event
 */
class GetDeviceDoseEventUseCase(
    private val amplifyDataStore: AmplifyDataStore
) {
    suspend operator fun invoke(singleDoseId: String): SingleDoseImplantEvent? {
        // The query runs on Dispatchers.IO while the caller suspends until the result comes back.
        return withContext(Dispatchers.IO) {
            // query returns a flow, and firstOrNull takes only its first emission, giving null if
            // the flow ends without emitting.
            amplifyDataStore
                .query(
                    SingleDoseImplantEvent::class,
                    Where.identifier(SingleDoseImplantEvent::class.java, singleDoseId)
                )
                .firstOrNull()
        }
    }
}
