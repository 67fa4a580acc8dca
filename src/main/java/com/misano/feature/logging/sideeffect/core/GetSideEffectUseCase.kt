/*
 * Fetches one SideEffectEvent from the Amplify DataStore by identifier, or null when none matches.
 */
package com.misano.feature.logging.sideeffect.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class GetSideEffectUseCase(private val amplifyDataStore: AmplifyDataStore) {

    suspend operator fun invoke(sideEffectsId: String): SideEffectEvent? {
        // Runs the lookup on the IO dispatcher and resumes in the caller's context with the
        // result.
        return withContext(Dispatchers.IO) {
            // firstOrNull takes the first emitted match and yields null if the flow completes
            // without emitting.
            amplifyDataStore.query(
                SideEffectEvent::class, Where.identifier(
                    SideEffectEvent::class.java, sideEffectsId
                )
            ).firstOrNull()
        }
    }
}
