package com.misano.feature.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.clickable
import com.misano.epsy.endScreens
import com.misano.epsy.infrastructure.auth.AmplifyAuthImpl
import com.misano.epsy.semanticsNodes
import com.misano.epsy.setText
import com.misano.epsy.tap
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.feature.profile.personal.PersonalViewModel
import com.misano.feature.profile.personal.ViewAction
import com.misano.library.datasource.user.UserRepository
import java.net.URL
import java.time.Duration
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The profile's personal data from the app's start: the profile page's personal card opens the
 * personal data screen, whose name sheet saves the new name on the back-end stand-in, whose phone
 * sheet saves a national number under the country code picked from its menu there in its
 * international form, whose date of birth picker saves the
 * picked day there and shows it in its row, whose email sheet shows the code's message for an
 * invalid address and saves nothing, and whose password sheet changes the password through the
 * sign-in stand-in (a wrong current password shows its message first), after which the account
 * signs in with the new password.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PersonalDataTest {

    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    @Test
    fun personalData_savesName_refusesInvalidEmail_changesPassword() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn(EMAIL, OLD_PASSWORD)
        val main = openProfile(application)

        // The personal card opens the personal data screen, which shows the user's data.
        tap(main, application.getString(R.string.profile_manage_subtitle))
        val name = get<UserRepository>(UserRepository::class.java).getUserBlocking().name
        waitFor(16) { allTexts(main).takeIf { it.contains(EMAIL) && it.contains(name) } }

        // Name: the sheet's save sends the new name to the back end.
        tap(main, application.getString(R.string.fragment_settings_name_title))
        setText(waitFor(16) { windowSemanticsNodes().firstOrNull { SemanticsActions.SetText in it.config } }, "Ann Lee")
        click(waitFor { windowSemanticsNodes().firstOrNull { texts(it).contains(application.getString(R.string.save_btn)) } })
        waitFor(16) { backendUser().takeIf { it.optString("name") == "Ann Lee" } }
        waitFor(16) { allTexts(main).takeIf { it.contains("Ann Lee") && windowSemanticsNodes().none { node -> SemanticsActions.SetText in node.config } } }

        // Phone: a national number under the code picked from the sheet's menu (+1 before) is sent
        // to the back end in its international form. Frames come only as the clock moves on while
        // the menu is open: they would not stop.
        tap(main, application.getString(R.string.fragment_settings_phone_title))
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { texts(it).contains("+1") } })
        click(waitFor { windowSemanticsNodes().lastOrNull { texts(it).contains("+44") } })
        ShadowChoreographer.setPaused(false)
        setText(waitFor(16) { windowSemanticsNodes().firstOrNull { SemanticsActions.SetText in it.config } }, "07400 123456")
        click(waitFor { windowSemanticsNodes().firstOrNull { texts(it).contains(application.getString(R.string.save_btn)) } })
        waitFor(16) { backendUser().takeIf { it.optString("phone_number") == "+447400123456" } }
        waitFor(16) { windowSemanticsNodes().none { node -> SemanticsActions.SetText in node.config }.takeIf { it } }

        // Date of birth: the picker's first day of the shown month, confirmed, is sent to the back end.
        val before = YearMonth.now()
        tap(main, application.getString(R.string.fragment_settings_dob_title))
        click(waitFor(16) {
            windowSemanticsNodes().firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Disabled !in node.config &&
                    texts(node).any { it.contains(Regex(", \\d{4}$")) }
            }
        })
        val confirm = application.getString(R.string.confirm)
        click(waitFor { windowSemanticsNodes().firstOrNull { texts(it).contains(confirm) } })
        val firstDays = listOf(before, YearMonth.now()).map { it.atDay(1).toString() }
        val birthdate = waitFor(16) { backendUser().optString("birthdate").takeIf { it in firstDays } }
        waitFor(16) { allTexts(main).takeIf { it.contains(birthdate) && windowSemanticsNodes().none { node -> texts(node).contains(confirm) } } }

        // Password, through the row's edit icon: a wrong current password shows its message; the right one changes it.
        click(editIcon(main, application.getString(R.string.fragment_settings_password_title)))
        val cta = application.getString(R.string.personal_change_password_cta)
        waitFor(16) { allTexts(main).takeIf { it.contains(cta) } }
        setText(main, 0, "wrong horse")
        setText(main, 1, NEW_PASSWORD)
        setText(main, 2, NEW_PASSWORD)
        tap(main, cta)
        val wrongOld = application.getString(R.string.personal_change_password_error_old)
        waitFor(16) { allTexts(main).takeIf { it.contains(wrongOld) } }
        // The fields recomposed while saving and with the error: each still holds one autofill node.
        assertEquals(2, autofillNodes(main))
        setText(main, 0, OLD_PASSWORD)
        tap(main, cta)
        waitFor(16) { allTexts(main).takeIf { !it.contains(cta) } }

        // Email: an invalid address shows the code's message in the sheet and is not sent.
        tap(main, application.getString(R.string.fragment_settings_email_title))
        setText(waitFor(16) { windowSemanticsNodes().firstOrNull { SemanticsActions.SetText in it.config } }, "not an address")
        click(waitFor { windowSemanticsNodes().firstOrNull { texts(it).contains(application.getString(R.string.personal_change_email_cta)) } })
        val message = application.getString(R.string.personal_information_error_default)
        waitFor(16) { windowSemanticsNodes().flatMap(::texts).takeIf { it.contains(message) } }
        assertEquals(EMAIL, backendUser().getString("email"))

        // The sign-in stand-in now takes the new password.
        BackendStandIn.signOut()
        val signIn = CoroutineScope(Dispatchers.IO).async {
            get<AmplifyAuthImpl>(AmplifyAuthImpl::class.java).signIn(EMAIL, NEW_PASSWORD)
        }
        waitFor { signIn.takeIf { it.isCompleted } }
        assertTrue(runBlocking { signIn.await() }.isSuccess)
    }

    /** The phone sheet closed while its invalid number is checked: the failure leaves it closed, no crash. */
    @Test
    fun phoneSheetClosedWhileSaving_invalidNumberDoesNotCrash() {
        BackendStandIn.signUpAndSignIn("kim@example.com", OLD_PASSWORD)
        Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup()
        val model = get<PersonalViewModel>(PersonalViewModel::class.java)
        model.execute(ViewAction.PhoneNumberPressed)
        model.execute(ViewAction.PhoneNumberChanged("+44", "123"))
        model.execute(ViewAction.PhoneNumberChanged("+44", null))
        waitFor { model.uiState.value.viewEvent }
        assertEquals(null, model.uiState.value.bottomSheetEvent)
    }

    /** Opens the profile host from MainActivity, as ProfileHostTest does: the timeline's avatar. */
    private fun openProfile(application: EpsyApplication): MainActivity {
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        val monthHeader = application.getString(R.string.timeline_header_month)
        click(waitFor(16) {
            val buttons = semanticsNodes(main).filter { SemanticsActions.OnClick in it.config }
            val month = buttons.indexOfFirst { subtreeTexts(it) == listOf(monthHeader) }
            buttons.take(month.coerceAtLeast(0)).lastOrNull { subtreeTexts(it).isEmpty() }
        })
        assertEquals(R.id.profileFragment, main.getNavController().currentDestination?.id)
        return main
    }

    /** The edit icon of the personal data row titled [title]: the clickable node inside the row's own. */
    private fun editIcon(activity: Activity, title: String): SemanticsNode {
        val row = clickable(waitFor { semanticsNodes(activity).firstOrNull { texts(it).contains(title) } })!!
        return row.children.first { SemanticsActions.OnClick in it.config }
    }

    /** The autofill nodes that the Compose views of [activity] hold. */
    private fun autofillNodes(activity: Activity): Int {
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        return views(activity.window.decorView).filter { it.javaClass.simpleName == "AndroidComposeView" }
            .sumOf { (it.javaClass.getMethod("getAutofillTree").invoke(it) as AutofillTree).children.size }
    }

    private fun backendUser(): JSONObject =
        JSONObject(URL(System.getProperty("epsy.config.url") + "_state").readText()).getJSONObject("users").getJSONObject(EMAIL)

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    private fun allTexts(activity: Activity): List<String> = semanticsNodes(activity).flatMap(::texts)

    private fun subtreeTexts(node: SemanticsNode): List<String> = texts(node) + node.children.flatMap(::subtreeTexts)

    companion object {
        private const val EMAIL = "pat@example.com"
        private const val OLD_PASSWORD = "correct horse"
        private const val NEW_PASSWORD = "battery staple"

        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-personal.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
