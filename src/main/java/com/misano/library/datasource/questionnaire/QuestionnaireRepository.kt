/*
 * Reads questionnaire types and details from an in-memory cache first, falls back to the remote
 * source when the cache misses, and stores successful fetches back in the cache. Responses are
 * saved to and deleted from the local data store, and any errors are caught in a Result.
 */
package com.misano.library.datasource.questionnaire

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Questionnaire
import com.amplifyframework.datastore.generated.model.QuestionnaireResponse
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.questionnaire.remote.QuestionnaireRemoteDataSource
import questionnairecache.QuestionnaireCache
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class QuestionnaireRepository(
    val dataStore: AmplifyDataStore,
    val cache: QuestionnaireCache,
    val remoteSource: QuestionnaireRemoteDataSource,
) {

    // Served from the cache when it already holds types, otherwise fetched and cached
    suspend fun retrieveQuestionnaireTypes() = cache.questionnaireTypes.takeIf { it.isNotEmpty() }?.let {
        Result.success(it)
    } ?: remoteSource.getQuestionnaireTypes().onSuccess {
        // Clearing first leaves the cache holding exactly the fetched list.
        cache.questionnaireTypes.apply {
            clear()
            addAll(it)
        }
    }

    /**
     * Only a successful fetch is cached, so a failed lookup is tried remotely again on the next
     * call.
     */
    suspend fun retrieveQuestionnaireDetails(id: String): Result<Questionnaire> = cache.questionnaires[id]?.let {
        Result.success(it)
    } ?: remoteSource.getQuestionnaireDetails(id).onSuccess {
        cache.questionnaires[id] = it
    }

    /**
     * runCatching turns an exception from save into a failed Result, which is logged instead of
     * thrown.
     */
    suspend fun submitQuestionnaire(response: QuestionnaireResponse): Result<Unit> = runCatching {
        dataStore.save(response)
    }.onSuccess {
        Timber.i("Questionnaire saved to datastore: ${response.id}")
    }.onFailure {
        Timber.e(it, "Error saving questionnaire to datastore")
    }

    /**
     * A response that is not found is only logged as a warning, and the Result still succeeds.
     */
    suspend fun deleteQuestionnaire(id: String) = runCatching {
        dataStore.query(
            QuestionnaireResponse::class, Where.identifier(QuestionnaireResponse::class.java, id)
        ).firstOrNull()?.let { response ->
            dataStore.delete(response)
        } ?: Timber.w("Could not find questionnaire [$id] to delete")
    }
}
