package com.misano.epsy.ui.launch.createaccount

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.misano.epsy.R
import com.misano.epsy.BackendStandIn
import com.misano.epsy.assertClear
import com.misano.epsy.windowTop
import com.misano.epsy.waitFor
import com.misano.epsy.ui.activity.restricted.OnboardingActivity
import com.misano.epsy.ui.activity.unrestricted.CreateAccountActivity
import com.misano.epsy.infrastructure.auth.AccountCreationState
import com.misano.epsy.ui.fragment.launch.CreateAccountTermsDialog
import com.misano.feature.signup.SignupActivityInterface
import com.misano.epsy.ui.viewmodel.unrestricted.CreateAccountSharedViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.json.JSONObject
import java.io.File
import java.util.Locale

/**
 * The View sign-up steps under EpsyApplication's Koin wiring, in an activity with the create-account
 * container: the name step stores the name in the activity's shared view model and opens the email
 * step, whose next button stays off until the entry is an email address; the password step
 * wants 8 characters and hands a created account to its host; on a fresh install the steps create
 * the account through the stand-ins and open onboarding, the email check's answer landing while the
 * app is in the background; the terms' acceptance time goes with ASCII digits from an Arabic phone.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountStepsTest {

    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        stopKoin()
    }

    @Test
    fun nameStepStoresTheName_emailStepEnablesNextOnlyForAnEmailAddress() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container })
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, CreateAccountNameFragment())
            .commitNow()

        val nameView = activity.supportFragmentManager.fragments.single().requireView()
        ShadowLooper.idleMainLooper()
        assertClear(nameView, R.id.create_account_name_entry_input_layout, R.id.create_account_continue, R.id.create_account_email_next_btn_txt)
        nameView.findViewById<TextInputEditText>(R.id.create_account_name_entry_input)!!.setText("Ann")
        nameView.findViewById<Button>(R.id.create_account_continue)!!.performClick()
        ShadowLooper.idleMainLooper()

        val sharedViewModel = ViewModelProvider(activity)[CreateAccountSharedViewModel::class.java]
        assertEquals("Ann", sharedViewModel.firstName)
        val emailStep = activity.supportFragmentManager.fragments.last()
        assertTrue(emailStep is CreateAccountEmailFragment)

        val emailView = emailStep.requireView()
        val input = emailView.findViewById<TextInputEditText>(R.id.create_account_email_entry_input)!!
        val inputLayout = emailView.findViewById<TextInputLayout>(R.id.create_account_email_entry_input_layout)!!
        val next = emailView.findViewById<Button>(R.id.create_account_email_next)!!
        assertClear(emailView, R.id.create_account_email_entry_input_layout, R.id.create_account_email_next, R.id.create_account_email_accept_terms)
        assertClear(emailView, R.id.create_account_email_accept_terms, R.id.create_account_email_accept_terms_txt)
        // It covers the name step it is added over; its field is labelled and its next label stands on the button.
        assertTrue(emailView.background != null && emailView.isClickable)
        assertEquals(activity.getString(R.string.login_email_hint), inputLayout.hint)
        assertTrue(windowTop(emailView.findViewById<View>(R.id.create_account_email_next_btn_txt)!!) > windowTop(next))
        assertFalse(next.isEnabled)

        input.setText("ann@example")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(next.isEnabled)
        assertEquals(activity.getString(R.string.login_required_email), inputLayout.error)

        input.setText("ann@example.com")
        assertTrue(next.isEnabled)
        assertNull(inputLayout.error)
    }

    @Test
    fun passwordStepNeedsEightCharacters_andHandsTheCreatedAccountToItsHost() {
        val activity = Robolectric.buildActivity(SignupHost::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CreateAccountPasswordFragment())
            .commitNow()
        val view = activity.supportFragmentManager.fragments.single().requireView()
        val input = view.findViewById<TextInputEditText>(R.id.password_input)!!
        val next = view.findViewById<Button>(R.id.next_button)!!
        // It covers the email step it is added over.
        assertTrue(view.background != null && view.isClickable)

        input.setText("seven77")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(next.isEnabled)
        assertEquals(activity.getString(R.string.CreateAccount_TooShort), view.findViewById<TextInputLayout>(R.id.password)!!.error)
        input.setText("eight888")
        assertTrue(next.isEnabled)
        assertNull(view.findViewById<TextInputLayout>(R.id.password)!!.error)

        assertFalse(activity.accountCreated)
        ViewModelProvider(activity)[CreateAccountSharedViewModel::class.java].accountState.value = AccountCreationState.COMPLETE
        ShadowLooper.idleMainLooper()
        assertTrue(activity.accountCreated)
    }

    @Test
    fun termsSheet_aChoiceEnablesConfirm_andTellsTheMinorChoice() {
        val controller = Robolectric.buildActivity(SignupHost::class.java).setup()
        val first = CreateAccountPasswordFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, first).commitNow()
        first.requireView().findViewById<TextInputEditText>(R.id.password_input)!!.setText("eight888")
        first.requireView().findViewById<Button>(R.id.next_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Turned with the sheet open (a configuration change), the step comes back with its sheet.
        controller.recreate()
        val password = controller.get().supportFragmentManager.fragments.single() as CreateAccountPasswordFragment

        val sheet = password.childFragmentManager.findFragmentByTag("CreateAccountTermsDialog") as CreateAccountTermsDialog
        // The loading view behind the sheet covers the form, its caption not over the form's title.
        assertTrue(password.binding!!.viewAccountLoading.root.background != null)
        assertFalse(sheet.binding.primaryButton.isEnabled)
        // Each choice links the terms it accepts, which its link handler opens.
        for (choice in listOf(sheet.binding.radioAdult, sheet.binding.radioMinor))
            assertEquals(1, (choice.text as Spanned).getSpans(0, choice.text.length, URLSpan::class.java).size)
        sheet.binding.radioMinor.performClick()
        assertTrue(sheet.binding.primaryButton.isEnabled)
        assertEquals(R.id.radio_minor, sheet.binding.termsRadios.checkedRadioButtonId)
    }

    @Test
    fun freshInstall_stepsCreateTheAccount_andOpenOnboarding() {
        val controller = Robolectric.buildActivity(CreateAccountActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<TextInputEditText>(R.id.create_account_name_entry_input)!!.setText("Ann")
        activity.findViewById<Button>(R.id.create_account_continue)!!.performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<TextInputEditText>(R.id.create_account_email_entry_input)!!.setText("ann@example.com")
        // A config lookup that fails leaves Next usable, so the same address can be tried again.
        BackendStandIn.keep("_fail", JSONObject().put("path", "/").put("code", 500))
        val next = activity.findViewById<Button>(R.id.create_account_email_next)!!.apply { performClick() }
        waitFor(tries = 600) { next.takeIf { it.isEnabled } }.performClick()
        // The email step looks the account's config up (none is kept on a fresh install); the user
        // leaves the app meanwhile, and the answer's password step is there on return.
        controller.pause().stop()
        val password = waitFor(tries = 600) { activity.supportFragmentManager.fragments.filterIsInstance<CreateAccountPasswordFragment>().firstOrNull() }
        controller.start().resume()
        password.requireView().findViewById<TextInputEditText>(R.id.password_input)!!.setText("eight888")
        password.requireView().findViewById<Button>(R.id.next_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = password.childFragmentManager.findFragmentByTag("CreateAccountTermsDialog") as CreateAccountTermsDialog
        sheet.binding.radioAdult.performClick()
        Locale.setDefault(Locale("ar"))
        sheet.binding.primaryButton.performClick()
        assertEquals(OnboardingActivity::class.java.name, waitFor(tries = 600) { shadowOf(activity).nextStartedActivity }.component?.className)
        val accounts = JSONObject(File(activity.filesDir, "stand-in-auth.json").readText()).getJSONObject("accounts")
        val account = accounts.keys().asSequence().map { accounts.getJSONObject(it) }.single { it.getJSONObject("attributes").getString("email") == "ann@example.com" }
        val acceptedAt = account.getJSONObject("clientMetadata").getString("acceptedAt")
        assertTrue(acceptedAt, Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}").matches(acceptedAt))
    }

    class SignupHost : FragmentActivity(), SignupActivityInterface {
        var accountCreated = false

        override fun onAccountCreated() {
            accountCreated = true
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-create-account.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
