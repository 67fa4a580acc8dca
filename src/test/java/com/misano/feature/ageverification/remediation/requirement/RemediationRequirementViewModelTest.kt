package com.misano.feature.ageverification.remediation.requirement

import androidx.test.core.app.ApplicationProvider
import app.verification.AgeVerificationPersistentState
import com.misano.core.preferences.AgeVerificationStore
import com.misano.epsy.EpsyApplication
import com.misano.feature.ageverification.core.ShouldResumeRemediationUseCase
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
 * The remediation requirement comes from the app's Koin (EpsyApplication's modules). A user whose
 * stored age-verification state marks an unfinished remediation resumes it instead of being asked
 * again, so the requirement sheet stays hidden and dismissible without asking the back end.
 */
@RunWith(RobolectricTestRunner::class)
class RemediationRequirementViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun storedRemediationResumes_andTheRequirementSheetStaysHidden() {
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

        val viewModel = get<RemediationRequirementViewModel>(RemediationRequirementViewModel::class.java)
        assertEquals(RemediationRequirementUIState(90, false, true), viewModel.state.value)
    }
}
