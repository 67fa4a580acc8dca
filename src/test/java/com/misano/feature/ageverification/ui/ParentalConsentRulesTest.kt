package com.misano.feature.ageverification.ui

import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.EpsyApplication
import com.misano.feature.ageverification.ui.parentconsent.ConsentProvidedEvent
import com.misano.feature.ageverification.ui.parentconsent.ParentConsentViewModel
import com.misano.feature.ageverification.ui.parentconsent.confirmConsent
import com.misano.feature.ageverification.ui.parentconsent.updateChildLastName
import com.misano.feature.ageverification.ui.parentconsent.updateConsentTicked
import com.misano.feature.ageverification.ui.parentconsent.updateYourEmail
import com.misano.feature.ageverification.ui.parentconsent.updateYourLastName
import com.misano.feature.ageverification.ui.patientdob.ConfirmDobReference
import com.misano.feature.ageverification.ui.patientdob.DateOfBirthConfirmedEvent
import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthViewModel
import com.misano.feature.ageverification.ui.patientdob.UpdateDobReference
import com.misano.feature.signup.SignupAgeVerificationBridge
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.feature.signup.signupScopeDefinition
import com.misano.library.datasource.user.models.UserV2
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The COPPA rules of the age verification steps as sign-up hosts them (its
 * SignupAgeVerificationBridge as the store, the view models from ageVerificationFeatureModule): a
 * patient under 13 gets the consent sheet instead of going on, and the parent's consent is kept
 * only from a complete form with a valid email.
 */
@RunWith(RobolectricTestRunner::class)
class ParentalConsentRulesTest {

    @After
    fun tearDown() = stopKoin()

    private fun bridge(): Pair<CreateAccountStateHolder, SignupAgeVerificationBridge> {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        val scope = signupScopeDefinition(GlobalContext.get())
        val holder = scope.get<CreateAccountStateHolder>(parameters = { parametersOf(UserV2.Role.APP_CAREGIVER) })
        holder.state.update { it.copy(name = "Ann", patientName = "Ben") }
        return holder to scope.get<SignupAgeVerificationBridge>()
    }

    private fun patientDob(store: SignupAgeVerificationBridge): PatientDateOfBirthViewModel =
        GlobalContext.get().get<PatientDateOfBirthViewModel>(parameters = { parametersOf(store) })
            .also { ShadowLooper.idleMainLooper() }

    @Test
    fun patientDateOfBirth_under13GetsTheConsentSheet_13GoesOn_noneIsInvalid() {
        val (holder, store) = bridge()
        val today = LocalDate.now()

        val none = patientDob(store)
        ConfirmDobReference(none)()
        assertTrue(none.state.value.invalidDob)
        assertNull(holder.state.value.patientDob)

        val teen = patientDob(store)
        UpdateDobReference(teen)(today.minusYears(13).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        ConfirmDobReference(teen)()
        assumeTrue("the day changed during the test", LocalDate.now() == today)
        assertFalse(teen.state.value.showConsentModal)
        assertEquals(DateOfBirthConfirmedEvent, teen.state.value.viewEvent)

        // One day short of 13, picked on the screen that was flagged invalid (last, since a stage
        // stored for the consent sheet would open the sheet on a new screen).
        val child = none
        val childDob = today.minusYears(13).plusDays(1)
        UpdateDobReference(child)(childDob.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        assertFalse(child.state.value.invalidDob)
        assertFalse(child.state.value.showConsentModal)
        ConfirmDobReference(child)()
        assertTrue(child.state.value.showConsentModal)
        assertNull(child.state.value.viewEvent)
        assertEquals(childDob, holder.state.value.patientDob)
    }

    @Test
    fun parentConsent_isKeptOnlyFromACompleteTickedFormWithAValidEmail() {
        val (holder, store) = bridge()
        val viewModel = GlobalContext.get().get<ParentConsentViewModel>(parameters = { parametersOf(store) })
        // Prefilled from sign-up: the account holder as parent, the patient as child.
        assertEquals("Ann", viewModel.uiState.value.yourFirstName)
        assertEquals("Ben", viewModel.uiState.value.childFirstName)

        viewModel.updateYourLastName("Lee")
        viewModel.updateChildLastName("Lee")
        viewModel.updateYourEmail("ann@example.com")
        // Everything filled in but the box unticked: Next stays off and confirming keeps nothing.
        assertFalse(viewModel.uiState.value.isNextEnabled)
        viewModel.confirmConsent()
        assertNull(holder.state.value.consent)

        viewModel.updateConsentTicked(true)
        assertTrue(viewModel.uiState.value.isNextEnabled)
        // A blank last name makes the form incomplete again.
        viewModel.updateYourLastName(" ")
        assertFalse(viewModel.uiState.value.isNextEnabled)
        viewModel.updateYourLastName("Lee")

        // An address that is no email is refused and flagged; editing it clears the flag.
        viewModel.updateYourEmail("ann at example")
        viewModel.confirmConsent()
        assertTrue(viewModel.uiState.value.invalidEmail)
        assertNull(holder.state.value.consent)
        viewModel.updateYourEmail("ann@example.com")
        assertFalse(viewModel.uiState.value.invalidEmail)

        viewModel.confirmConsent()
        ShadowLooper.idleMainLooper()
        val consent = holder.state.value.consent!!
        assertEquals(listOf("Ann", "Lee", "Ben", "Lee", "ann@example.com"),
            listOf(consent.parentFirstName, consent.parentLastName, consent.childFirstName, consent.childLastName, consent.parentEmail))
        assertEquals(ConsentProvidedEvent, viewModel.uiState.value.viewEvent)
    }
}
