package com.misano.feature.signup

import androidx.test.core.app.ApplicationProvider
import app.auth.model.CreateAccountRequest
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.feature.signup.ui.PasscodeViewModel
import com.misano.library.datasource.user.models.UserV2
import com.misano.standin.auth.StandInAuthPlugin
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The passcode step with sign-up's Koin scope: a wrong code for a created account shows the
 * message ValidatePasscodeUseCase gives for a code mismatch.
 */
@RunWith(RobolectricTestRunner::class)
class PasscodeStepTest {

    @Test
    fun wrongCode_showsTheMismatchMessage() {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        val koin = GlobalContext.get()
        val email = "dora@example.com"
        val created = runBlocking {
            val configProvider = koin.get<AmplifyConfigProvider>()
            configProvider.fetchRemote(email)
            // Waits at most 30 s for the config; if it is not found, withTimeout throws and the
            // test fails before any account is made.
            withTimeout(30_000) { configProvider.configState.first { it == AmplifyConfig.Found } }
            (koin.get<AuthTokenStore>() as AuthProxyBinder).createAccount(
                CreateAccountRequest(
                    acceptedAt = null, email = email, isMinor = false, marketingOptIn = false, name = "Dora",
                    password = "correct horse", invitationType = "none", birthday = null, patientBirthdate = null,
                    patientName = null, childName = null, parentEmail = null, parentName = null,
                    noticeToParentsVersion = null, garsavexSessionId = null,
                )
            ).getOrThrow()
        }
        val scope = signupScopeDefinition(koin)
        // The holder is built first with the caller's role. The update then copies the created
        // account's client metadata into it, so validation runs against the account whose code was
        // sent.
        scope.get<CreateAccountStateHolder>(parameters = { parametersOf(UserV2.Role.APP_PATIENT) })
            .state.update { it.copy(email = email, userName = email, clientMetadata = created.clientMetadata) }
        val viewModel = scope.get<PasscodeViewModel>()

        // The code sent, with its first digit changed.
        val sent = StandInAuthPlugin.lastCode(email)!!
        // Adds one to the first digit, modulo 10, so the code always differs from the one sent: 4
        // becomes 5, and 9 becomes 0.
        val wrong = ((sent[0] - '0' + 1) % 10).digitToChar() + sent.substring(1)
        viewModel.passcodeState.update { it.copy(passcode = persistentListOf(*wrong.map { c -> c as Char? }.toTypedArray())) }
        viewModel.validateCode()
        // Polls at most 400 times, 50 ms apart (about 20 s). Idling the main looper each time lets
        // posted work finish.
        var waited = 0
        while (viewModel.passcodeUiState.value.isLoading && waited++ < 400) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertEquals(listOf(app.getString(R.string.validate_passcode_authentication_failure)), viewModel.passcodeUiState.value.errors)
    }

    /**
     * Koin is stopped after each test, so the next application start gets a fresh context.
     */
    @After
    fun tearDown() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-passcode.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
