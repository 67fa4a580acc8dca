/*
 * Looks up seizure type aliases by ID through the Amplify DataStore wrapper.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.first

class SeizureTypeRepository(
    val amplifyClient: AmplifyDataStore
) {
    /**
     * Suspends until the query flow emits once and returns that first emission.
     */
    suspend fun findSeizureTypeById(id: String) = amplifyClient.query(
        SeizureTypeAlias::class,
        Where.matches(SeizureTypeAlias.ID.eq(id))
    ).first()
}
