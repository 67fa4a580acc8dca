package com.misano.epsy.ui.launch.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.activity.unrestricted.LoginActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/**
 * Log in from the launch screen of a fresh install: its log-in button opens LoginActivity, whose
 * LoginFragment signs in an account known to the sign-in stand-in and starts MainActivity; an empty
 * field keeps the log-in button disabled and a wrong password shows the invalid-authentication toast.
 * The phone is set to Turkish and the email typed with a capital I: it is looked up as signed up.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val locale = Locale.getDefault()

    @Test
    fun launchLogIn_refusesEmptyAndWrongPassword_thenKnownAccountOpensMainActivity() {
        signedOutAccount()
        val launch = StartApp.launch()
        launch.findViewById<View>(R.id.launch_login_text)!!.performClick()
        val loginIntent = nextStarted(launch)!!
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        // The loading view shows only while a log in runs.
        assertEquals(View.GONE, login.findViewById<View>(R.id.view_account_loading)!!.visibility)
        // The fields say what goes in them, and the password is hidden.
        assertEquals(login.getString(R.string.login_email_hint), login.findViewById<TextInputLayout>(R.id.loginEmailContainer)!!.hint)
        assertTrue(login.findViewById<EditText>(R.id.loginPasswordInput)!!.transformationMethod is PasswordTransformationMethod)

        // An empty password keeps log in disabled.
        login.findViewById<EditText>(R.id.loginEmailInput)!!.setText(EMAIL)
        ShadowLooper.idleMainLooper()
        assertFalse(login.findViewById<Button>(R.id.loginButton)!!.isEnabled)

        Locale.setDefault(Locale("tr", "TR"))
        logIn(login, "I" + EMAIL.drop(1), "not the password")
        val message = login.getString(R.string.error_invalid_authentication)
        // Up to a minute, as the DataStore waits allow: on a loaded machine the config lookup and
        // DataStore's restart after the sign-out may hold the refused log-in back.
        for (i in 0 until 600) {
            ShadowLooper.idleMainLooper()
            if (ShadowToast.getTextOfLatestToast() == message) break
            Thread.sleep(100)
        }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(login).nextStartedActivity)
        // The refusal is handled once: clearing the password to type it again keeps log in disabled.
        login.findViewById<EditText>(R.id.loginPasswordInput)!!.setText("")
        ShadowLooper.idleMainLooper()
        assertFalse(login.findViewById<Button>(R.id.loginButton)!!.isEnabled)

        logIn(login, EMAIL, PASSWORD)
        assertEquals(MainActivity::class.java.name, nextStarted(login)?.component?.className)
        assertEquals(EMAIL, BackendStandIn.read("_state").getString("current"))
        // Its back arrow leaves the log-in screen.
        login.findViewById<View>(R.id.loginBack)!!.performClick()
        assertTrue(login.isFinishing)
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        stopKoin()
    }

    /**
     * An account known to the sign-in stand-in on a fresh install: the app starts again with no
     * kept config, so log in has to look the config up for the typed email itself.
     */
    private fun signedOutAccount() {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn(EMAIL, PASSWORD)
        BackendStandIn.signOut()
        stopKoin()
        app.getSharedPreferences("amplify_config", Context.MODE_PRIVATE).edit().clear().commit()
        app.onCreate()
        assertEquals(AmplifyConfig.Fetch, get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java).configState.value)
    }

    companion object {
        private const val EMAIL = "ian@example.com"
        private const val PASSWORD = "correct horse"

        /** Types into the LoginFragment's fields and presses log in. */
        fun logIn(login: Activity, email: String, password: String) {
            login.findViewById<EditText>(R.id.loginEmailInput)!!.setText(email)
            login.findViewById<EditText>(R.id.loginPasswordInput)!!.setText(password)
            ShadowLooper.idleMainLooper()
            val button = login.findViewById<Button>(R.id.loginButton)!!
            assertTrue(button.isEnabled)
            button.performClick()
        }

        fun nextStarted(activity: Activity): Intent? {
            repeat(150) {
                ShadowLooper.idleMainLooper()
                shadowOf(activity).nextStartedActivity?.let { return it }
                Thread.sleep(100)
            }
            return null
        }

        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-login.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
