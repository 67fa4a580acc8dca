package com.misano.library.datasource.medication

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.epsy.BackendStandIn
import com.misano.epsy.core.amplify.AmplifyDataStore
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * MedicationRepository's rules on the app's local Amplify DataStore (after sign-in, as the
 * medication screens use it): a user's current medications are theirs only and not archived, an
 * unknown medication cannot be archived, and deleting keeps a medication that has logged doses
 * while a delete with its parent walks up the parent chain.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationRepositoryRulesTest {

    @After
    fun tearDown() = stopKoin()

    private val now = Temporal.DateTime(Date(), 0)

    private fun medication(userId: String, parentId: String? = null): Medication =
        Medication.builder().loggedAt(now).remindersActive(false).userId(userId).parentId(parentId)
            .compound("Lamotrigine").dosage("50 mg").frequency(1).scheduledAt(emptyList()).build()

    private fun stored(id: String): Medication? = runBlocking {
        AmplifyDataStore.query(Medication::class, Where.matches(Medication.ID.eq(id))).toList().singleOrNull()
    }

    /** Waits until each was uploaded, as a user's medication is by the time they delete it: a delete that races its
     *  own create's upload can have that upload's answer merged back after it. */
    private suspend fun synced(vararg medications: Medication) = withTimeout(30_000) {
        while (medications.any { stored(it.id)?.createdAt == null }) delay(100)
    }

    @Test
    fun currentMedications_areTheUsersOwnAndNotArchived_andAnUnknownOneCannotBeArchived() = runBlocking {
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val repository = get<MedicationRepository>(MedicationRepository::class.java)
        val user = "user-" + UUID.randomUUID()
        val first = medication(user)
        val second = medication(user)
        val archived = medication(user).copyOfBuilder().archivedAt(now).build()
        val someoneElses = medication("user-" + UUID.randomUUID())
        listOf(first, second, archived, someoneElses).forEach { repository.addMedication(it).getOrThrow() }

        val current = withTimeout(30_000) { repository.observeCurrentMedication(user).first { it.isNotEmpty() } }
        assertEquals(setOf(first.id, second.id), current.map { it.id }.toSet())
        // The full list of the user keeps the archived one, still without the other user's.
        val all = withTimeout(30_000) { repository.observeMedication(user).first { it.isNotEmpty() } }
        assertEquals(setOf(first.id, second.id, archived.id), all.map { it.id }.toSet())

        repository.archiveMedication(first.id, now).getOrThrow()
        val afterArchive = withTimeout(30_000) { repository.observeCurrentMedication(user).first { it.size == 1 } }
        assertEquals(second.id, afterArchive.single().id)

        val unknown = "medication-" + UUID.randomUUID()
        assertTrue(repository.archiveMedication(unknown, now).isFailure)
        assertNull(stored(unknown))
    }

    @Test
    fun delete_keepsAMedicationWithLoggedDoses_andWithItsParentDeletesTheChain() = runBlocking {
        BackendStandIn.signUpAndSignIn("ben@example.com", "correct horse")
        val repository = get<MedicationRepository>(MedicationRepository::class.java)
        val user = "user-" + UUID.randomUUID()

        val logged = medication(user)
        repository.addMedication(logged).getOrThrow()
        AmplifyDataStore.save(
            MedicationEvent.builder().loggedAt(now).eventAt(now).scheduledTimeId("morning").medicationId(logged.id)
                .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN).userId(user).build()
        )
        assertTrue(repository.deleteMedication(logged.id, true).isSuccess)
        assertNotNull(stored(logged.id))

        // An edited medication points at the one it replaced; deleting it with its parent removes both.
        val grandparent = medication(user)
        val parent = medication(user, grandparent.id)
        val child = medication(user, parent.id)
        listOf(grandparent, parent, child).forEach { repository.addMedication(it).getOrThrow() }
        synced(grandparent, parent, child)
        repository.deleteMedication(child.id, true).getOrThrow()
        assertEquals(listOf(null, null, null), listOf(child.id, parent.id, grandparent.id).map { stored(it) })

        // Without the parent flag only the medication itself goes.
        val keptParent = medication(user)
        val onlyChild = medication(user, keptParent.id)
        listOf(keptParent, onlyChild).forEach { repository.addMedication(it).getOrThrow() }
        synced(keptParent, onlyChild)
        repository.deleteMedication(onlyChild.id, false).getOrThrow()
        assertNull(stored(onlyChild.id))
        assertNotNull(stored(keptParent.id))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-medication-rules.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
