package com.misano.epsy.core.amplify

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.core.model.query.predicate.QueryPredicates
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.User
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.toList
import timber.log.Timber
import java.io.Serializable
import java.util.Locale

suspend fun <T : Model> observeQuery(
    itemClass: KClass<T>,
    options: ObserveQueryOptions
): Flow<out DataStoreQuerySnapshot<T>> {
    Timber.d("Running observe query on ${itemClass.simpleName}")
    return try {
        // Try to call the Amplify API
        AmplifyDataStore.observeQuery(itemClass, options)
    } catch (dataStoreException: DataStoreException) {
        // Handle Amplify not being ready gracefully
        Timber.w(dataStoreException, "Datastore not ready. Error observing ${itemClass.simpleName}")
        // Retry counting starts at 1, which sets the first backoff delay.
        retryObserveQuery(itemClass, options, 1)
    }catch (illegalStateException: IllegalStateException) {
        // Handle Amplify not being ready gracefully
        Timber.w(illegalStateException, "Amplify not ready. Error observing ${itemClass.simpleName}")
        retryObserveQuery(itemClass, options, 1)
    }
}


private suspend fun <T : Model> retryObserveQuery(
    itemClass: KClass<T>,
    options: ObserveQueryOptions,
    count: Int
): Flow<out DataStoreQuerySnapshot<T>> {
    // Backoff grows linearly with count: count 1 waits 300–599 ms, count 4 waits 1200–2396 ms.
    delay(Random.nextLong(300, 600) * count)
    Timber.d("Retrying observer on ${itemClass.simpleName}")
    return try {
        AmplifyDataStore.observeQuery(itemClass, options)
    } catch (dataStoreException: DataStoreException) {
        // Handle Amplify not being ready gracefully
        Timber.w(dataStoreException, "Datastore not ready. Error observing ${itemClass.simpleName}")
        // Counts 1 to 4 each make one attempt, so after the first call fails there are at most
        // four retries, and the fourth failure is rethrown.
        if (count > 3) {
            Timber.e(dataStoreException, "Max retries reached. Error observing ${itemClass.simpleName}")
            throw dataStoreException
        }
        retryObserveQuery(itemClass, options, count + 1)
    }catch (illegalStateException: IllegalStateException) {
        // Handle Amplify not being ready gracefully
        Timber.w(illegalStateException, "Amplify not ready. Error observing ${itemClass.simpleName}")
        if (count > 3) {
            Timber.e(illegalStateException, "Max retries reached. Error observing ${itemClass.simpleName}")
            throw illegalStateException
        }
        retryObserveQuery(itemClass, options, count + 1)
    }
}

suspend fun <T : Model> subscribe(
    item: KClass<T>,
    selection: QueryPredicate = QueryPredicates.all(),
): Flow<out List<T>> {
    Timber.d("Running subscribe on ${item.simpleName}")
    // A retry restarts createSubscribeFlow from the beginning, so the initial query runs again
    // with a fresh map.
    return createSubscribeFlow(item, selection)
        .retryWhen { cause, attempt ->
            if (cause is DataStoreException) {
                // attempt starts at 0, so attempts 0, 1 and 2 retry, giving up to three retries
                // with a fixed, non-growing delay.
                if (attempt > 2) {
                    Timber.e(cause, "Error subscribing on ${item.simpleName}")
                    return@retryWhen false
                }
                Timber.d("Retrying subscribe on ${item.simpleName}")
                // Wait before retrying
                delay(Random.nextLong(300, 600))
                return@retryWhen true
            }
            // Any other cause ends the flow with that error, without a retry.
            return@retryWhen false
        }
}

/**
 * Makes and returns an immutable copy of the list of all items currently in the result set
 * upon every change.
 *
 * The initial items are retrieved from the `query()` API, and new items are appended to the
 * end; items that change keep their place, since the accumulator in [scan] is keyed by identifier
 * and preserves insertion order.
 *
 * Whenever a change is made, the new list is emitted to the operator's flow. See [subscribe].
 */
private suspend fun <T : Model> createSubscribeFlow(
    item: KClass<T>,
    selection: QueryPredicate = QueryPredicates.all(),
) =
    flow {
        // Fetch the existing data in the DataStore
        val existingData = AmplifyDataStore.query(
            item,
            Where.matches(selection),
        ).toList().associateBy { it.resolveIdentifier() }.toMutableMap()

        // Observe the changes in the DataStore
        AmplifyDataStore.observe(item, selection)
            .scan(existingData) { accumulator: MutableMap<Serializable, T>, value: DataStoreItemChange<out T> ->
                val deleted = value.type() === DataStoreItemChange.Type.DELETE
                if (deleted) {
                    accumulator.remove(value.item().resolveIdentifier())
                } else {
                    accumulator[value.item().resolveIdentifier()] = value.item()
                }
                // The same map is mutated and returned each time; the toList on emit takes the
                // snapshot. scan also emits the initial query result before any change arrives.
                accumulator
            }
            .map { it.values as Collection<T> }
            .collect { emit(it.toList()) }
    }

fun <T : Any> T.getPrivateProperty(variableName: String): Any? {
    // getDeclaredField only looks at fields declared on the runtime class itself, not on
    // superclasses, and throws NoSuchFieldException when none matches.
    return javaClass.getDeclaredField(variableName).run {
        isAccessible = true
        get(this@getPrivateProperty) as? Any
    }
}

fun User.getDisplayGender(): String {
    return if (!gender.isNullOrBlank()) {
        // "non_binary" becomes "Non binary"; only the first character is titlecased.
        gender.replace("_", " ")
            .replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
    } else {
        ""
    }
}


/**
 * Every item must declare a userId field or the lookup throws. Items whose userId is null never
 * match.
 */
fun <T : Model> Flow<DataStoreQuerySnapshot<T>>.filterByUserId(activeUserId: String): Flow<List<T>> {
    return map { snapshot ->
        snapshot.items.filter { it.getPrivateProperty("userId") == activeUserId }
    }
}

/**
 * The active-user filter on a query's snapshots: each snapshot becomes the list of its items whose
 * userId is [activeUserId].
 */
fun <T : Model> Flow<DataStoreQuerySnapshot<T>>.filterByActiveUser(activeUserId: String): Flow<List<T>> =
    filterByUserId(activeUserId)
