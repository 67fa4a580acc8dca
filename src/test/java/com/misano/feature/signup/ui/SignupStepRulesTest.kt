package com.misano.feature.signup.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.EpsyApplication
import com.misano.epsy.click
import com.misano.epsy.clickable
import com.misano.epsy.semanticsNodes
import com.misano.epsy.setText
import com.misano.epsy.texts
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.feature.signup.R
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.feature.signup.signupScopeDefinition
import com.misano.library.datasource.user.models.UserV2
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import java.time.LocalDate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The rules of sign-up's steps, through the signup scope's own view models and the actions their
 * screens wire to the buttons: the age gate of the date-of-birth step when COPPA verification is
 * off, the email check before any network call, the password's minimum length and the terms that
 * must be ticked before the account can be created.
 */
@RunWith(RobolectricTestRunner::class)
class SignupStepRulesTest {

    private val app = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @After
    fun tearDown() = stopKoin()

    private fun scope(): Scope = signupScopeDefinition(GlobalContext.get()).also {
        it.get<CreateAccountStateHolder>(parameters = { parametersOf(UserV2.Role.APP_PATIENT) })
    }

    private fun setFlag(flag: RemoteConfigValueBoolean, value: Boolean) {
        LDClient.get().setFlag(flag.flagName, LDValue.of(value))
        get<RemoteConfigController>(RemoteConfigController::class.java).refreshFlags()
    }

    /** Picks [date] as the screen's date picker hands it over (the day's UTC midnight) and presses Next. */
    private fun pickAndContinue(viewModel: DateOfBirthViewModel, date: LocalDate) {
        DateOfBirthDobChanged(viewModel)(date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        DateOfBirthContinueAction(viewModel)()
        waitFor { viewModel.events.value ?: viewModel.dobState.value.showAgeWarning.takeIf { it } }
    }

    @Test
    fun dateOfBirth_withoutCoppaVerification_refusesUnder13_andLetsThe13thBirthdayThrough() {
        setFlag(RemoteConfigValueBoolean.ENABLE_COPPA_VERIFICATION, false)
        val scope = scope()
        val holder = scope.get<CreateAccountStateHolder>()

        // Next with no date only marks the field invalid.
        val empty = scope.get<DateOfBirthViewModel>()
        DateOfBirthContinueAction(empty)()
        assertTrue(empty.dobState.value.invalidDob)
        assertNull(empty.events.value)

        val today = LocalDate.now()
        // One day short of 13: the age warning, no next step.
        val child = scope.get<DateOfBirthViewModel>()
        pickAndContinue(child, today.minusYears(13).plusDays(1))
        assertTrue(child.dobState.value.showAgeWarning)
        assertNull(child.events.value)

        // A date of birth today is refused too.
        val newborn = scope.get<DateOfBirthViewModel>()
        pickAndContinue(newborn, today)
        assertTrue(newborn.dobState.value.showAgeWarning)

        // Born 13 years ago today: on to the email step, with the date kept for the account.
        val teen = scope.get<DateOfBirthViewModel>()
        pickAndContinue(teen, today.minusYears(13))
        assumeTrue("the day changed during the test", LocalDate.now() == today)
        assertFalse(teen.dobState.value.showAgeWarning)
        assertEquals(SignupScreenCallbacks.Email, teen.events.value)
        assertEquals(today.minusYears(13), holder.state.value.dob)

        // Once a minor's warning has blocked sign-up, an adult date no longer gets through.
        runBlocking { blockSignUpForMinor(child) }
        val retry = scope.get<DateOfBirthViewModel>()
        pickAndContinue(retry, today.minusYears(30))
        runBlocking { retry.userDataSource.localSource.clear() }
        assertTrue(retry.dobState.value.showAgeWarning)
        assertNull(retry.events.value)
    }

    @Test
    fun email_thatIsNoAddress_showsTheMessage_withoutLookingItUp() {
        val viewModel = scope().get<EmailViewModel>()
        EmailAddressChanged(viewModel)("ann.example.com")
        EmailPasscodeAction(viewModel)()
        assertEquals(app.getString(R.string.errors_emailInvalid), viewModel.emailFlow.value.errorMsg)
        assertFalse(viewModel.emailFlow.value.isLoading)
        // Editing clears the message.
        EmailAddressChanged(viewModel)("ann@example.com")
        assertEquals("", viewModel.emailFlow.value.errorMsg)
    }

    @Test
    fun password_needsEightCharacters_andTheTermsMustBeTickedToConfirm() {
        val viewModel = scope().get<PasswordViewModel>()
        viewModel.updatePassword("1234567")
        viewModel.savePassword()
        assertTrue(viewModel.passwordState.value.invalidPassword)
        assertNull(viewModel.passwordState.value.showTermsDialog)

        viewModel.updatePassword("12345678")
        assertFalse(viewModel.passwordState.value.invalidPassword)
        viewModel.savePassword()
        // Birthday verification is off by default: the legacy terms dialog.
        assertEquals(TermsAndConditionsDialog.LEGACY, viewModel.passwordState.value.showTermsDialog)

        // Marketing alone does not enable confirm; the terms do, and unticking them disables it again.
        viewModel.updateTermsCheck(DobTermsAndConditionsOptions.MARKETING)
        assertFalse(viewModel.passwordState.value.enableTermsConfirmButton)
        viewModel.updateTermsCheck(DobTermsAndConditionsOptions.TERMS)
        assertTrue(viewModel.passwordState.value.enableTermsConfirmButton)
        viewModel.updateTermsCheck(DobTermsAndConditionsOptions.TERMS)
        assertFalse(viewModel.passwordState.value.enableTermsConfirmButton)
    }

    @Test
    fun legacyTermsSheet_canBeAnswered() {
        scope()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope(scopeDefinition = signupScopeDefinition) { PasswordScreen(callbacks = {}, openPasscode = {}) } }
        setText(activity, 0, "12345678")
        click(waitFor { semanticsNodes(activity).firstOrNull { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == "PASSWORD_NEXT_CTA" } })
        // Birthday verification is off: the adult/minor sheet, whose answers must take a tap.
        val adult = waitFor { windowSemanticsNodes().firstOrNull { app.getString(R.string.signup_terms_accept_adult) in texts(it) } }
        assertFalse(SemanticsProperties.Disabled in clickable(adult)!!.config)
    }

    @Test
    fun passcodeResendCountdown_showsTheSecondsOnce() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PasscodeContent(persistentListOf(null, null, null, null, null, null), null, {}, false, 30, {}, {}) }
        val countdown = waitFor { semanticsNodes(activity).flatMap { texts(it) }.firstOrNull { "30" in it } }
        assertEquals(countdown, 1, Regex("30").findAll(countdown).count())
    }
}
