/*
 * Tracks whether an event has been logged on this instance, and totals the signed-in user's stored
 * events across seven event types from the Amplify DataStore. The flag is set only through
 * onEventLogged and is never cleared here. The count is worked out on demand by running one
 * DataStore query per type and adding up the result sizes.
 */
package com.misano.feature.appreview

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.QueryOptions
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.toList

class EventTracker(
    private val amplifyDataStore: AmplifyDataStore,
    private val userRepository: UserRepository
) {
    /**
     * Starts false for each EventTracker instance. Because it is an internal var, code in the same
     * module can read or overwrite it directly.
     */
    internal var isEventLogged: Boolean = false

    fun onEventLogged() {
        isEventLogged = true
    }

    // Counts the current user's events of every type, querying each type in parallel.
    suspend fun getTotalEventCount(): Int {
        return coroutineScope {
            // Throws NullPointerException if no user is present. The id is read once, so all seven
            // queries filter on the same user.
            val userId = userRepository.user!!.id
            // If any query fails, awaitAll fails the whole count and coroutineScope cancels the
            // queries still running.
            listOf(
                async(Dispatchers.IO) { eventTotalFor<SeizureEvent>(Where.matches(SeizureEvent.USER_ID.eq(userId))) },
                async(Dispatchers.IO) { eventTotalFor<AuraEvent>(Where.matches(AuraEvent.USER_ID.eq(userId))) },
                async(Dispatchers.IO) { eventTotalFor<SideEffectEvent>(Where.matches(SideEffectEvent.USER_ID.eq(userId))) },
                async(Dispatchers.IO) { eventTotalFor<SingleDoseMedicationEvent>(Where.matches(SingleDoseMedicationEvent.USER_ID.eq(userId))) },
                async(Dispatchers.IO) { eventTotalFor<SingleDoseImplantEvent>(Where.matches(SingleDoseImplantEvent.USER_ID.eq(userId))) },
                async(Dispatchers.IO) { eventTotalFor<MedicationEvent>(Where.matches(MedicationEvent.USER_ID.eq(userId))) },
                async(Dispatchers.IO) { eventTotalFor<JournalEvent>(Where.matches(JournalEvent.USER_ID.eq(userId))) }
            ).awaitAll().sum()
        }
    }

    /**
     * Reified T lets the model class be passed to the query. The Flow is collected fully into a
     * list only to read its size, so every matching record is loaded into memory.
     */
    private suspend inline fun <reified T : Model> eventTotalFor(options: QueryOptions): Int {
        val query = amplifyDataStore.query(T::class, options).toList()
        return query.size
    }
}
