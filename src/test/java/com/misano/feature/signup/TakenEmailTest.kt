package com.misano.feature.signup

import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.infrastructure.auth.AmplifyAuthImpl
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.feature.signup.ui.EmailAddressChanged
import com.misano.feature.signup.ui.EmailPasscodeAction
import com.misano.feature.signup.ui.EmailViewModel
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The email step with sign-up's Koin scope: an email that already has an account on the back end
 * is refused by CheckEmailUseCase with the back end's field message, and sign-up stays on the step.
 */
@RunWith(RobolectricTestRunner::class)
class TakenEmailTest {

    @Test
    fun takenEmail_showsTheBackEndsMessage() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        val email = "erin@example.com"
        // Makes the email taken before the step checks it.
        BackendStandIn.signUpAndSignIn(email, "correct horse")
        // The signed-in user's profile, as the app reads it after signing in.
        runBlocking { GlobalContext.get().get<AmplifyAuthImpl>().networkService.refreshUser() }

        val scope = signupScopeDefinition(GlobalContext.get())
        // The holder is built with the role first, so the view model from the same scope shares
        // it.
        val stateHolder = scope.get<CreateAccountStateHolder>(parameters = { parametersOf(UserV2.Role.APP_PATIENT) })
        val viewModel = scope.get<EmailViewModel>()
        // These are the callbacks the screen wires to its field and button, called here directly.
        EmailAddressChanged(viewModel)(email)
        EmailPasscodeAction(viewModel)()
        var waited = 0
        // Waits at most 400 polls of 50 ms for the check to finish.
        while (viewModel.emailFlow.value.isLoading && waited++ < 400) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertEquals("An account with this email address already exists.", viewModel.emailFlow.value.errorMsg)
        assertNull(viewModel.errorFlow.value)
        // The email stays empty, which shows the step did not accept it and sign-up did not move
        // on.
        assertEquals("", stateHolder.state.value.email)
    }

    @After
    fun tearDown() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-taken-email.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
