package com.misano.epsy.ui.launch.forgotlogin

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.activity.unrestricted.LoginActivity
import com.misano.epsy.ui.launch.login.LoginTest
import com.misano.epsy.waitFor
import com.misano.standin.auth.StandInAuthPlugin
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Forgot password from the log-in screen of a fresh install (no kept Amplify config, so the reset
 * request has to look the config up for the typed email itself): ForgotLoginFragment sends the reset request for the typed
 * address through the sign-in stand-in and PasswordResetConfirmationFragment tells where the email
 * went. The emailed step (code and new password) is done outside the app, here straight against the
 * stand-in; the confirmation's button then opens the log-in screen, where the new password logs in.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Test
    fun resetRequest_showsConfirmation_andTheNewPasswordLogsIn() {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn(EMAIL, PASSWORD)
        BackendStandIn.signOut()
        stopKoin()
        app.getSharedPreferences("amplify_config", Context.MODE_PRIVATE).edit().clear().commit()
        app.onCreate()
        assertEquals(AmplifyConfig.Fetch, get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java).configState.value)
        val codeBefore = StandInAuthPlugin.lastCode(EMAIL)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(login.findViewById<TextView>(R.id.loginForgotPassword)!!.text.isNotBlank())
        login.findViewById<View>(R.id.loginForgotPassword)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(login.findViewById<TextView>(R.id.fragment_forgot_login_subtitle)!!.text.isNotBlank())
        // Its back arrow returns to the log-in page.
        login.findViewById<View>(R.id.fragment_forgot_login_back)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(login.findViewById<View>(R.id.fragment_forgot_login_subtitle))
        login.findViewById<View>(R.id.loginForgotPassword)!!.performClick()
        ShadowLooper.idleMainLooper()
        login.findViewById<EditText>(R.id.forgot_login_email)!!.setText(EMAIL)
        ShadowLooper.idleMainLooper()
        val send = login.findViewById<Button>(R.id.forgot_login_button)!!
        assertTrue(send.isEnabled)
        send.performClick()

        var subtitle: TextView? = null
        // Up to a minute, as LoginTest's refused log-in: the request waits for the config lookup and
        // DataStore's restart after the sign-out.
        for (i in 0 until 600) {
            ShadowLooper.idleMainLooper()
            subtitle = login.findViewById(R.id.fragment_reset_confirmation_subtitle)
            if (subtitle != null) break
            Thread.sleep(100)
        }
        assertEquals(login.getString(R.string.password_reset_confirmation_subtitle, EMAIL), subtitle!!.text.toString())
        // Its title, resend and support links can be seen.
        for (id in listOf(R.id.fragment_reset_confirmation_title, R.id.fragment_reset_confirmation_resend, R.id.fragment_reset_confirmation_support)) {
            assertTrue(login.findViewById<TextView>(id)!!.text.isNotBlank())
        }
        // The request looked the account's config up first.
        assertEquals(AmplifyConfig.Found, get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java).configState.value)
        val code = StandInAuthPlugin.lastCode(EMAIL)
        assertNotNull(code)
        assertTrue(code != codeBefore)

        Amplify.Auth.confirmResetPassword(EMAIL, NEW_PASSWORD, code!!, {}, { throw it })

        login.findViewById<View>(R.id.fragment_reset_confirmation_button)!!.performClick()
        val again = LoginTest.nextStarted(login)!!
        assertEquals(LoginActivity::class.java.name, again.component?.className)
        val relogin = Robolectric.buildActivity(LoginActivity::class.java, again).setup().get()
        LoginTest.logIn(relogin, EMAIL, NEW_PASSWORD)
        assertEquals(MainActivity::class.java.name, LoginTest.nextStarted(relogin)?.component?.className)

        // An unknown address leads to the same confirmation page, telling nothing of which accounts exist.
        val unknown = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        unknown.findViewById<View>(R.id.loginForgotPassword)!!.performClick()
        ShadowLooper.idleMainLooper()
        unknown.findViewById<EditText>(R.id.forgot_login_email)!!.setText("nobody@example.com")
        ShadowLooper.idleMainLooper()
        unknown.findViewById<Button>(R.id.forgot_login_button)!!.performClick()
        var shown: TextView? = null
        for (i in 0 until 150) {
            ShadowLooper.idleMainLooper()
            shown = unknown.findViewById(R.id.fragment_reset_confirmation_subtitle)
            if (shown != null) break
            Thread.sleep(100)
        }
        assertNotNull(shown)

        // The answer landing while the app is in the background still shows the confirmation on return.
        val away = Robolectric.buildActivity(LoginActivity::class.java).setup()
        away.get().findViewById<View>(R.id.loginForgotPassword)!!.performClick()
        ShadowLooper.idleMainLooper()
        away.get().findViewById<EditText>(R.id.forgot_login_email)!!.setText(EMAIL)
        ShadowLooper.idleMainLooper()
        val sentBefore = StandInAuthPlugin.lastCode(EMAIL)
        away.get().findViewById<Button>(R.id.forgot_login_button)!!.performClick()
        away.pause().stop()
        waitFor { StandInAuthPlugin.lastCode(EMAIL)?.takeIf { it != sentBefore } }
        Thread.sleep(1000)
        ShadowLooper.idleMainLooper()
        away.start().resume()
        ShadowLooper.idleMainLooper()
        assertNotNull(waitFor { away.get().findViewById<View>(R.id.fragment_reset_confirmation_subtitle) })
    }

    @After
    fun tearDown() = stopKoin()

    companion object {
        private const val EMAIL = "ann@example.com"
        private const val PASSWORD = "correct horse"
        private const val NEW_PASSWORD = "battery staple"

        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-forgot-password.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
