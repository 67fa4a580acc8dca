/*
 * Fetches one aura event by identifier on the IO dispatcher and returns the first query result, or
 * null when nothing matches.
 */
package com.misano.feature.logging.aura.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class GetAuraUseCase(
    private val amplifyDataStore: AmplifyDataStore,
) {
    suspend operator fun invoke(auraId: String): AuraEvent? = withContext(Dispatchers.IO) {
        // Only the first emission of the query flow is read.
        amplifyDataStore.query(
            AuraEvent::class,
            Where.identifier(AuraEvent::class.java, auraId),
        ).firstOrNull()
    }
}
