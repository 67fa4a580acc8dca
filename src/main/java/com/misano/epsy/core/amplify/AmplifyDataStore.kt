/*
 * Wraps the Amplify Kotlin DataStore facade so that each operation except start and stop first
 * waits for a one-time startup sequence. initialize launches three coroutines on the IO
 * dispatcher: the first stops and then clears the data store through the callback API and records
 * the outcome in clearedSignal, the second copies that outcome into initSignal, and the third
 * clears enabled once initSignal succeeds so later calls skip the wait. Until initialize has run
 * and succeeded, calls suspend on initSignal. If stop or clear fails, each waiting or later call
 * throws that error instead.
 */
package com.misano.epsy.core.amplify

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.QueryOptions
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.DataStoreCategory
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.kotlin.datastore.DataStore
import com.amplifyframework.kotlin.datastore.KotlinDataStoreFacade
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object AmplifyDataStore : DataStore {
    @JvmField
    val facade: KotlinDataStoreFacade = Amplify.DataStore

    @JvmField
    val category: DataStoreCategory = com.amplifyframework.core.Amplify.DataStore

    @JvmField
    val initSignal = CompletableDeferred<Unit>()

    /**
     * Completes normally only when both stop and clear on the category succeed; otherwise it
     * fails with their error.
     */
    @JvmField
    val clearedSignal = CompletableDeferred<Unit>()

    // While set, operations wait for initSignal before reaching the facade.
    @JvmField
    val enabled = AtomicBoolean(true)

    override suspend fun start() = facade.start()

    override suspend fun stop() = facade.stop()

    @Throws(DataStoreException::class)
    override suspend fun clear() {
        // Reading enabled and awaiting are not atomic, but a call that sees true just before the
        // flag is cleared still returns at once, since initSignal is already complete by then.
        if (enabled.get()) initSignal.await()
        facade.clear()
    }

    @Throws(DataStoreException::class)
    override suspend fun <T : Model> save(item: T, predicate: QueryPredicate?) {
        if (enabled.get()) initSignal.await()
        facade.save(item, predicate)
    }

    @Throws(DataStoreException::class)
    override suspend fun <T : Model> delete(item: T, predicate: QueryPredicate?) {
        if (enabled.get()) initSignal.await()
        facade.delete(item, predicate)
    }

    @Throws(DataStoreException::class)
    override suspend fun <T : Model> delete(itemClass: KClass<T>, predicate: QueryPredicate?) {
        if (enabled.get()) initSignal.await()
        facade.delete(itemClass, predicate)
    }

    @Throws(DataStoreException::class)
    override suspend fun observe(): Flow<DataStoreItemChange<out Model>> {
        if (enabled.get()) initSignal.await()
        return facade.observe()
    }

    override suspend fun <T : Model> observe(itemClass: KClass<T>, predicate: QueryPredicate?): Flow<DataStoreItemChange<T>> {
        if (enabled.get()) initSignal.await()
        return facade.observe(itemClass, predicate)
    }

    override suspend fun <T : Model> observeQuery(itemClass: KClass<T>, options: ObserveQueryOptions): Flow<DataStoreQuerySnapshot<T>> {
        if (enabled.get()) initSignal.await()
        return facade.observeQuery(itemClass, options)
    }

    override fun <T : Model> query(itemClass: KClass<T>, options: QueryOptions): Flow<T> {
        // query is not suspending, so the wait moves into the flow builder and runs when the flow
        // is collected, once for each collector.
        return flow {
            if (enabled.get()) initSignal.await()
            emitAll(facade.query(itemClass, options))
        }
    }

    @JvmStatic
    fun initialize() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                try {
                    // Bridges the callback API to suspension. Clear in finally runs even when stop
                    // fails, and a failure from either completes clearedSignal with that error.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        category.stop(
                            { continuation.resume(Unit) },
                            { continuation.resumeWithException(it) }
                        )
                    }
                } finally {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        category.clear(
                            { continuation.resume(Unit) },
                            { continuation.resumeWithException(it) }
                        )
                    }
                }
                clearedSignal.complete(Unit)
            } catch (e: Exception) {
                clearedSignal.completeExceptionally(e)
            }
        }
        // Waits on clearedSignal rather than on the first job, so the three launches may run in
        // any order.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                clearedSignal.await()
                initSignal.complete(Unit)
            } catch (e: Exception) {
                initSignal.completeExceptionally(e)
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                initSignal.await()
            } catch (e: Exception) {
                return@launch
            }
            // Cleared only after success; on failure enabled stays set, so every later operation
            // awaits initSignal and rethrows the stored error.
            enabled.set(false)
        }
    }

    @Throws(DataStoreException::class)
    override suspend fun <T : Model> observe(itemClass: KClass<T>, itemId: String): Flow<DataStoreItemChange<T>> {
        if (enabled.get()) initSignal.await()
        return facade.observe(itemClass, itemId)
    }
}
