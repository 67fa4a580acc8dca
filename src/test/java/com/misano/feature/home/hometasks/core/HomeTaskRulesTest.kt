package com.misano.feature.home.hometasks.core

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.epsy.LocalAccount
import com.misano.library.datasource.hometasks.models.HomeTasksType
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Which home tasks the home tab's controller offers (HomeTasksController from the app's Koin modules,
 * on data stored on the device), for an account created long ago: a task already done when the
 * tasks are first built is not shown, a task the account skipped is not shown, an archived
 * medication does not complete the add-medication task, and a task completed while the app runs
 * shows as done until the next midnight.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTaskRulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun doneAtStartAndSkippedTasksHidden_archivedMedicationNotCounted_completionShownUntilMidnight() {
        // The completion is shown until the next midnight: keep clear of it.
        while (LocalTime.now().isAfter(LocalTime.of(23, 59))) Thread.sleep(1_000)
        LocalAccount.start(
            """{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"],
               "created_at":"2024-01-02T10:00:00.000Z","tasks_meds_tried":"skipped"}"""
        )
        val now = Temporal.DateTime(Date(), 0)
        LocalAccount.save(
            SeizureEvent.builder().loggedAt(now).eventAt(now).rescueMedsUsed(false).timePickerUsed(false).userId("user-1").build(),
            medication().archivedAt(now).build(),
        )
        val controller = get<HomeTasksController>(HomeTasksController::class.java)

        runBlocking { controller() }
        val shown = controller.tasksState.value.associateBy { it.type }
        // The seizure was logged before: the first-event task is done and, the account not being new, hidden.
        assertFalse(HomeTasksType.LOG_FIRST_EVENT in shown)
        // Skipped by the account: hidden.
        assertFalse(HomeTasksType.LOG_MEDS_TRIED in shown)
        // Only an archived medication: still to do.
        assertFalse(shown.getValue(HomeTasksType.ADD_MEDICATION).isDone)

        // A current medication completes it while the app runs: shown as done until the next midnight.
        LocalAccount.save(medication().build())
        runBlocking { controller() }
        val added = controller.tasksState.value.single { it.type == HomeTasksType.ADD_MEDICATION }
        assertTrue(added.isDone)
        assertEquals(LocalDate.now().plusDays(1).atStartOfDay(), added.visibleUntil)
    }

    private fun medication() = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(false)
        .userId("user-1").compound("Lamotrigine").dosage("50 mg").frequency(1).scheduledAt(emptyList())
}
