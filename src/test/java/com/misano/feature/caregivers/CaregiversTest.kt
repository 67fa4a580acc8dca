package com.misano.feature.caregivers

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.waitFor
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Caregivers through appModule's view model and the caregivers library (Amplify API GraphQL) on the
 * back-end stand-in: the patient generates an invitation whose link carries its token, accepting
 * the token lists a caregiver for the patient, and removing that relationship empties the list.
 */
@RunWith(RobolectricTestRunner::class)
class CaregiversTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun invitationIsGeneratedAndAccepted_theCaregiverIsListed_andRemoved() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        val amplifyConfig = get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java)
        runBlocking { amplifyConfig.fetchRemote("ann@example.com") }
        waitFor { amplifyConfig.configState.value.takeIf { it == AmplifyConfig.Found } }
        val user = Gson().fromJson("""{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"]}""", UserV2::class.java)
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }

        val viewModel = get<CaregiversViewModel>(CaregiversViewModel::class.java)
        val invite = runBlocking { viewModel.generateInvite() }.getOrThrow()
        // The back end names the inviting patient.
        val patientId = invite.userId
        assertTrue(invite.link.endsWith(invite.secretToken))

        assertTrue(runBlocking { viewModel.acceptInvite(invite.secretToken) }.isSuccess)
        val repository = get<CaregiversRepository>(CaregiversRepository::class.java)
        val relationship = runBlocking { repository.getCaregiversByPatientId(patientId) }.single()
        assertEquals("Caregiver", relationship.caregiver.name)
        assertEquals(patientId, relationship.patient.id)

        assertTrue(runBlocking { viewModel.deleteCaregiver(relationship) }.isSuccess)
        assertTrue(runBlocking { repository.getCaregiversByPatientId(patientId) }.isEmpty())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() { BackendStandIn.start("backend-stand-in-caregivers.log") }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
