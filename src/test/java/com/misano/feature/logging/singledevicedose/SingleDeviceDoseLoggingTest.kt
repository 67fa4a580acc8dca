package com.misano.feature.logging.singledevicedose

import androidx.lifecycle.SavedStateHandle
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.epsy.LocalAccount
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.waitFor
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Logging a single device (implant) dose through loggingFeatureModule's view model on a local
 * Amplify DataStore: a dose at the picked time is saved for the signed-in user; opened again by
 * id it can be deleted, a changed time is saved into the same event, and delete removes it.
 */
@RunWith(RobolectricTestRunner::class)
class SingleDeviceDoseLoggingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun doseIsSavedAtThePickedTime_editMovesIt_deleteRemovesIt() {
        // Away from UTC, in which Amplify's DataStore keeps stored times: the edit works in the phone's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        LocalAccount.start()

        // Opened from a timeline day (the fan's originZonedDate): the dose is logged on that day.
        val day = ZonedDateTime.now().minusDays(3)
        val newDose = get<SingleDeviceDoseLoggingViewModel>(SingleDeviceDoseLoggingViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("originZonedDate" to day.toString())))
        }
        ShadowLooper.idleMainLooper()
        // A picked time away from the clock's, so that it is a change at any hour of the run.
        val hour = (ZonedDateTime.now().hour + 2) % 24
        newDose.handleViewAction(TimeChanged(hour, 15))
        assertTrue(newDose.hasUnsavedChanges())
        newDose.handleViewAction(SingleDeviceDoseSavedEvent)
        val saved = waitFor { doses().singleOrNull() }
        assertEquals("user-1", saved.userId)
        assertEquals(hour to 15, hourAndMinute(saved))
        assertEquals(day.toLocalDate(), ZonedDateTime.ofInstant(saved.eventAt.toDate().toInstant(), ZoneId.systemDefault()).toLocalDate())

        val editing = get<SingleDeviceDoseLoggingViewModel>(SingleDeviceDoseLoggingViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("singleDeviceDoseEventId" to saved.id)))
        }
        waitFor { editing.uiStateReadOnly.value.takeIf { it.canDelete } }
        editing.handleViewAction(TimeChanged(9, 45))
        editing.handleViewAction(SingleDeviceDoseSavedEvent)
        val edited = waitFor { doses().singleOrNull()?.takeIf { hourAndMinute(it) == (9 to 45) } }
        assertEquals(saved.id, edited.id)

        editing.handleViewAction(SingleDeviceDoseDeletedEvent)
        waitFor { doses().takeIf { it.isEmpty() } }
    }

    private fun hourAndMinute(event: SingleDoseImplantEvent): Pair<Int, Int> {
        val at = ZonedDateTime.ofInstant(event.eventAt.toDate().toInstant(), ZoneId.systemDefault())
        return at.hour to at.minute
    }

    private fun doses(): List<SingleDoseImplantEvent> =
        runBlocking { AmplifyDataStore.query(SingleDoseImplantEvent::class, Where.matchesAll()).toList() }

}
