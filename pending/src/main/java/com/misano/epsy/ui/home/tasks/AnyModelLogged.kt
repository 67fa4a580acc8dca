/*
 * Reports whether at least one record exists across six event model types. Each class is turned
 * into a query started in the view model scope. Because the sequence is lazy, the next query
 * starts only after the previous one has returned null.
 */
package com.misano.epsy.ui.home.tasks

import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent

internal class AnyModelLogged(private val viewModel: HomeTasksViewModel) {
    suspend operator fun invoke(): Boolean {
        // The list order is the query order. any stops at the first non-null result, so the types
        // after it are never queried.
        return listOf(
            AuraEvent::class,
            SeizureEvent::class,
            SideEffectEvent::class,
            SingleDoseImplantEvent::class,
            SingleDoseMedicationEvent::class,
            MoodEvent::class,
        )
            .asSequence()
            .map(AsyncModelQuery(viewModel))
            .any { it.await() != null }
    }
}
