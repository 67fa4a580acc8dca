package com.misano.feature.settings.deleteaccount

import androidx.test.core.app.ApplicationProvider
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.preferences.AppSettings
import com.misano.core.preferences.SecurePreferences
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.infrastructure.auth.AuthProxy
import com.misano.epsy.infrastructure.user.DeleteUserUseCase
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URL

/**
 * Delete account and log out through the app's wiring: deleting removes the account on the back-end
 * stand-in and signs out; on the sign-out the app's listener wipes the stored data. Log out wipes
 * the same data and keeps the account.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @Test
    fun deleteAccount_removesTheAccount_andWipesLocalData() {
        val app = signedInWithStoredData("ann@example.com")
        assertTrue(backendUsers().has("ann@example.com"))

        assertTrue(runBlocking { get<DeleteUserUseCase>(DeleteUserUseCase::class.java).deleteUserLogOut() }.isSuccess)

        waitForWipe(app)
        assertFalse(backendUsers().has("ann@example.com"))
    }

    @Test
    fun logOut_wipesLocalData_andKeepsTheAccount() {
        val app = signedInWithStoredData("bea@example.com")

        assertTrue(runBlocking { get<AuthProxy>(AuthProxy::class.java).logout() }.isSuccess)

        waitForWipe(app)
        assertTrue(backendUsers().has("bea@example.com"))
    }

    @After
    fun tearDown() {
        // Robolectric keeps Amplify's hub for the next test: the app's sign-out listener goes with its app.
        get<DefaultCoroutineScope>(DefaultCoroutineScope::class.java).cancel()
        stopKoin()
    }

    private fun signedInWithStoredData(email: String): EpsyApplication {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn(email, "correct horse")
        get<SecurePreferences>(SecurePreferences::class.java).prefs.edit().putString("kept", "yes").commit()
        get<AppSettings>(AppSettings::class.java).prefs.edit().putString("kept", "yes").commit()
        File(app.filesDir, "diary.txt").writeText("kept")
        return app
    }

    private fun waitForWipe(app: EpsyApplication) {
        // The wipe runs after the DataStore is cleared, which can take a while on a busy machine.
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (wiped(app)) return
            Thread.sleep(100)
        }
        assertTrue("local data was not wiped", wiped(app))
    }

    private fun wiped(app: EpsyApplication) =
        !get<SecurePreferences>(SecurePreferences::class.java).prefs.contains("kept") &&
            !get<AppSettings>(AppSettings::class.java).prefs.contains("kept") &&
            !File(app.filesDir, "diary.txt").exists()

    private fun backendUsers() =
        JSONObject(URL(System.getProperty("epsy.config.url") + "_state").readText()).getJSONObject("users")

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-deleteaccount.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
