/*
 * Exposes helpers for working with Amplify DataStore models: filtering a flow down to the active
 * user's records, reading a model field by reflection, and subscribing to live DataStore changes.
 * subscribe builds a cold observation flow through createSubscribeFlow and adds verbose logging
 * for each change it receives. filterByActiveUser and getFieldValue work together: the filter
 * reads each model's userId field through reflection.
 */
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
 * A collection passes as a whole if at least one element's userId matches, so non-matching
 * elements in that collection are still emitted.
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
                // Any value that is neither a collection nor a Model, including null, ends the
                // flow with this exception.
                throw IllegalArgumentException()
            }
        }
    }

/**
 * getDeclaredField searches only the runtime class itself, not its superclasses, and throws
 * NoSuchFieldException when the model has no such field.
 */
fun Model.getFieldValue(fieldName: String): Any? {
    // Get the field from the class
    val field = this::class.java.getDeclaredField(fieldName)

    // Make the field accessible if it's private
    field.isAccessible = true

    // Return the value of the field for the given instance
    return field.get(this)
}

private suspend fun <T : Model> createSubscribeFlow(
    kClass: KClass<T>,
    operation: QueryPredicateOperation<T>?,
): Flow<DataStoreItemChange<T>> =
    flow {
        // Because this runs inside the flow builder, observe is only called when the flow is
        // collected, and each collector gets its own observation; a null operation observes every
        // item of the class.
        emitAll(Amplify.DataStore.observe(kClass, operation ?: QueryPredicates.all()))
    }

suspend fun <T : Model> subscribe(
    kClass: KClass<T>,
    operation: QueryPredicateOperation<T>?,
): Flow<DataStoreItemChange<T>> {
    val modelName = kClass.simpleName
    Timber.v("Running subscribe on $modelName")
    // The log line above is written at call time, while the one below is written for each change
    // that arrives during collection.
    val subscribeFlow = createSubscribeFlow(kClass, operation)
    return subscribeFlow.onEach {
        Timber.v("Received change on ${kClass.simpleName}")
    }
}
