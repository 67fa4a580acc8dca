package com.misano.feature.ageverification.remediation.requirement

import androidx.test.core.app.ApplicationProvider
import app.verification.AgeVerificationPersistentState
import com.misano.core.preferences.AgeVerificationStore
import com.misano.epsy.EpsyApplication
import com.misano.feature.ageverification.core.ShouldResumeRemediationUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The remediation requirement's check, from the app's Koin (EpsyApplication's modules), as
 * MainActivity and the requirement view model ask it: a user whose stored age-verification state
 * marks an unfinished remediation resumes it instead of being asked again.
 */
@RunWith(RobolectricTestRunner::class)
class RemediationRequirementViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun storedRemediationResumes() {
        val resume = get<ShouldResumeRemediationUseCase>(ShouldResumeRemediationUseCase::class.java)
        assertFalse(runBlocking { resume() })

        runBlocking {
            get<AgeVerificationStore>(AgeVerificationStore::class.java).update(
                AgeVerificationPersistentState(
                    isExistingUser = true,
                    name = "Ann",
                    role = "APP_PATIENT",
                    invitationType = "",
                    userDob = "2012-04-01",
                    patientName = null,
                    patientDob = null,
                    lastScreen = "UserDateOfBirth",
                ),
            )
        }
        assertTrue(runBlocking { resume() })
    }
}
