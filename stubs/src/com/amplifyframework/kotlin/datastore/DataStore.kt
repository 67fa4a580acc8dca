/*
 * Stand-in for com.amplifyframework:core-kotlin (not served): the suspending DataStore facade.
 * KotlinDataStoreFacade hands each call on to the served Java DataStore category.
 */
package com.amplifyframework.kotlin.datastore

import com.amplifyframework.core.async.Cancelable
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.QueryOptions
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.core.model.query.predicate.QueryPredicates
import com.amplifyframework.datastore.DataStoreCategoryBehavior
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.DataStoreQuerySnapshot
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import com.amplifyframework.core.Amplify as CoreAmplify

interface DataStore {
    suspend fun start()

    suspend fun stop()

    @Throws(DataStoreException::class)
    suspend fun clear()

    @Throws(DataStoreException::class)
    suspend fun <T : Model> save(item: T, predicate: QueryPredicate? = QueryPredicates.all())

    @Throws(DataStoreException::class)
    suspend fun <T : Model> delete(item: T, predicate: QueryPredicate? = QueryPredicates.all())

    @Throws(DataStoreException::class)
    suspend fun <T : Model> delete(itemClass: KClass<T>, predicate: QueryPredicate? = QueryPredicates.all())

    @Throws(DataStoreException::class)
    suspend fun observe(): Flow<DataStoreItemChange<out Model>>

    @Throws(DataStoreException::class)
    suspend fun <T : Model> observe(itemClass: KClass<T>, itemId: String): Flow<DataStoreItemChange<T>>

    @Throws(DataStoreException::class)
    suspend fun <T : Model> observe(itemClass: KClass<T>, predicate: QueryPredicate? = QueryPredicates.all()): Flow<DataStoreItemChange<T>>

    @Throws(DataStoreException::class)
    suspend fun <T : Model> observeQuery(itemClass: KClass<T>, options: ObserveQueryOptions = ObserveQueryOptions()): Flow<DataStoreQuerySnapshot<T>>

    fun <T : Model> query(itemClass: KClass<T>, options: QueryOptions = Where.matchesAll()): Flow<T>
}

class KotlinDataStoreFacade(
    private val delegate: DataStoreCategoryBehavior = CoreAmplify.DataStore
) : DataStore {
    override suspend fun start() = suspendCoroutine { continuation ->
        delegate.start({ continuation.resume(Unit) }, { continuation.resumeWithException(it) })
    }

    override suspend fun stop() = suspendCoroutine { continuation ->
        delegate.stop({ continuation.resume(Unit) }, { continuation.resumeWithException(it) })
    }

    override suspend fun clear() = suspendCoroutine { continuation ->
        delegate.clear({ continuation.resume(Unit) }, { continuation.resumeWithException(it) })
    }

    override suspend fun <T : Model> save(item: T, predicate: QueryPredicate?) = suspendCoroutine { continuation ->
        delegate.save(item, predicate ?: QueryPredicates.all(),
            { continuation.resume(Unit) }, { continuation.resumeWithException(it) })
    }

    override suspend fun <T : Model> delete(item: T, predicate: QueryPredicate?) = suspendCoroutine { continuation ->
        delegate.delete(item, predicate ?: QueryPredicates.all(),
            { continuation.resume(Unit) }, { continuation.resumeWithException(it) })
    }

    override suspend fun <T : Model> delete(itemClass: KClass<T>, predicate: QueryPredicate?) = suspendCoroutine { continuation ->
        delegate.delete(itemClass.java, predicate ?: QueryPredicates.all(),
            { continuation.resume(Unit) }, { continuation.resumeWithException(it) })
    }

    /**
     * This method, like the other observe overloads and observeQuery here, subscribes only when
     * the flow is collected, once for each collector, and returns at once. The published facade
     * subscribes before it returns and suspends until the subscription has started.
     */
    override suspend fun observe(): Flow<DataStoreItemChange<out Model>> = callbackFlow {
        var cancelable: Cancelable? = null
        delegate.observe({ cancelable = it }, { trySend(it) }, { close(it) }, { close() })
        awaitClose { cancelable?.cancel() }
    }

    override suspend fun <T : Model> observe(itemClass: KClass<T>, itemId: String): Flow<DataStoreItemChange<T>> = callbackFlow {
        var cancelable: Cancelable? = null
        delegate.observe(itemClass.java, itemId, { cancelable = it }, { trySend(it) }, { close(it) }, { close() })
        awaitClose { cancelable?.cancel() }
    }

    override suspend fun <T : Model> observe(itemClass: KClass<T>, predicate: QueryPredicate?): Flow<DataStoreItemChange<T>> = callbackFlow {
        var cancelable: Cancelable? = null
        delegate.observe(itemClass.java, predicate ?: QueryPredicates.all(), { cancelable = it }, { trySend(it) }, { close(it) }, { close() })
        awaitClose { cancelable?.cancel() }
    }

    override suspend fun <T : Model> observeQuery(itemClass: KClass<T>, options: ObserveQueryOptions): Flow<DataStoreQuerySnapshot<T>> = callbackFlow {
        var cancelable: Cancelable? = null
        delegate.observeQuery(itemClass.java, options, { cancelable = it }, { trySend(it) }, { close(it) }, { close() })
        awaitClose { cancelable?.cancel() }
    }

    override fun <T : Model> query(itemClass: KClass<T>, options: QueryOptions): Flow<T> = flow {
        val results = suspendCoroutine<Iterator<T>> { continuation ->
            delegate.query(itemClass.java, options, { continuation.resume(it) }, { continuation.resumeWithException(it) })
        }
        emitAll(results.asSequence().toList().asFlow())
    }
}
