package com.misano.epsy.core.amplify

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.predicate.QueryPredicateOperation
import com.amplifyframework.core.model.query.predicate.QueryPredicates
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlin.random.Random
import kotlin.reflect.KClass

/**
 * Keeps a collection if any element's userId matches, so an empty collection is dropped. Any value
 * that is neither a collection nor a Model throws inside the flow.
 */
fun Flow<*>.filterByActiveUser(activeUserId: String) =
    filter { model: Any? ->
        @Suppress("UNCHECKED_CAST")
        when (model) {
            is Collection<*> -> {
                (model as Collection<Model>).any { m ->
                    m.getFieldValue("userId") == activeUserId
                }
            }

            is Model -> {
                model.getFieldValue("userId") == activeUserId
            }

            else -> {
                throw IllegalArgumentException()
            }
        }
    }

/**
 * getDeclaredField sees only fields declared on the runtime class itself. A missing field throws
 * NoSuchFieldException.
 */
fun Model.getFieldValue(fieldName: String): Any? {
    // Get the field from the class
    val field = this::class.java.getDeclaredField(fieldName)

    // Make the field accessible if it's private
    field.isAccessible = true

    // Return the value of the field for the given instance
    return field.get(this)
}

/**
 * Only DataStoreException and IllegalStateException start the retry loop; other exceptions
 * propagate at once.
 */
suspend fun <T : Model> observeQuery(
    kClass: KClass<T>,
    options: ObserveQueryOptions,
): Flow<*> {
    val modelName = kClass.simpleName
    Timber.v("Running observe query on $modelName")
    return try {
        AmplifyDataStore.observeQuery(
            kClass,
            options,
        )
    } catch (e: DataStoreException) {
        Timber.wtf(e, "Datastore not ready. Error observing $modelName")
        retryObserveQuery(kClass, options, 1)
    } catch (e: IllegalStateException) {
        Timber.wtf(e, "Amplify not ready. Error observing $modelName")
        retryObserveQuery(kClass, options, 1)
    }
}

suspend fun <T : Model> retryObserveQuery(
    kClass: KClass<T>,
    options: ObserveQueryOptions,
    retry: Int,
): Flow<*> {
    // Backoff grows linearly with retry: Random.nextLong excludes 600, so retry 1 waits 300–599 ms
    // and retry 4 waits 1200–2396 ms.
    delay(Random.nextLong(300, 600) * retry)
    val modelName = kClass.simpleName
    Timber.v("Retrying observer on $modelName")
    return try {
        AmplifyDataStore.observeQuery(kClass, options)
    } catch (e: DataStoreException) {
        Timber.wtf(e, "Datastore not ready. Error observing $modelName")
        // Retries 1 to 4 run, so there are five attempts in all counting the first; the fifth
        // failure is rethrown.
        if (retry > 3) {
            Timber.e(e, "Max retries reached. Error observing $modelName")
            throw e
        }
        retryObserveQuery(kClass, options, retry + 1)
    } catch (e: IllegalStateException) {
        Timber.wtf(e, "Amplify not ready. Error observing $modelName")
        if (retry > 3) {
            Timber.e(e, "Max retries reached. Error observing $modelName")
            throw e
        }
        retryObserveQuery(kClass, options, retry + 1)
    }
}

private suspend fun <T : Model> createSubscribeFlow(
    kClass: KClass<T>,
    operation: QueryPredicateOperation<T>?,
): Flow<DataStoreItemChange<T>> =
    flow {
        // flow{} defers the observe call until collection; a null operation observes every item.
        emitAll(Amplify.DataStore.observe(kClass, operation ?: QueryPredicates.all()))
    }

suspend fun <T : Model> subscribe(
    kClass: KClass<T>,
    operation: QueryPredicateOperation<T>?,
): Flow<DataStoreItemChange<T>> {
    val modelName = kClass.simpleName
    Timber.v("Running subscribe on $modelName")
    val subscribeFlow = createSubscribeFlow(kClass, operation)
    // Logs each change and passes it on unchanged.
    return subscribeFlow.onEach {
        Timber.v("Received change on ${kClass.simpleName}")
    }
}
