package com.misano.epsy.infrastructure.auth

import android.content.pm.PackageManager
import com.misano.epsy.BackendStandIn
import androidx.test.core.app.ApplicationProvider
import app.auth.model.CreateAccountRequest
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.misano.epsy.EpsyApplication
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.standin.auth.StandInAuthPlugin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/**
 * An account is created through the app's sign-up (AuthTokenStore.createAccount, then the emailed
 * passcode through AuthRepository.validateCode), signs in through AmplifyAuthImpl.signIn and then
 * holds a session whose ID token names it; a wrong password is refused with NotAuthorizedException.
 * Amplify Auth is the sign-in stand-in (surefire sets epsy.auth.standin), the config and REST calls
 * go to the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun createdAccountSignsIn_andAWrongPasswordIsRefused() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        val configProvider = get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java)
        runBlocking {
            configProvider.fetchRemote(EMAIL)
            withTimeout(30_000) { configProvider.configState.first { it == AmplifyConfig.Found } }
        }
        val authStore = get<AuthTokenStore>(AuthTokenStore::class.java) as AuthProxyBinder
        val repository = get<AuthRepository>(AuthRepository::class.java)
        val request = CreateAccountRequest(
            acceptedAt = null, email = EMAIL, isMinor = false, marketingOptIn = false, name = "Ann",
            password = PASSWORD, invitationType = "none", birthday = null, patientBirthdate = null,
            patientName = null, childName = null, parentEmail = null, parentName = null,
            noticeToParentsVersion = null, garsavexSessionId = null,
        )

        // Sign-up reads the advertising id through Play services, whose check reads the manifest's Play
        // services version first and throws without it (here it answers: none on the JVM); Android 13
        // on gives the id only with AD_ID.
        val context = ApplicationProvider.getApplicationContext<EpsyApplication>()
        assertNotEquals(ConnectionResult.SUCCESS, GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context))
        assertTrue(context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions!!.contains("com.google.android.gms.permission.AD_ID"))
        val created = runBlocking { authStore.createAccount(request) }.getOrThrow()
        assertTrue(created.requirePasscodeVerification)
        val code = StandInAuthPlugin.lastCode(EMAIL)!!
        runBlocking { repository.validateCode(EMAIL, code, created.clientMetadata) }.getOrThrow()

        val auth = get<AmplifyAuthImpl>(AmplifyAuthImpl::class.java)
        val refused = runBlocking { auth.signIn(EMAIL, "not the password") }
        assertTrue(refused.exceptionOrNull() is NotAuthorizedException)

        runBlocking { auth.signIn(EMAIL, PASSWORD) }.getOrThrow()
        runBlocking { authStore.fetchAuthSession(false) }.getOrThrow()
        val claims = String(Base64.getUrlDecoder().decode(repository.getIdToken()!!.split(".")[1]))
        assertTrue(claims, claims.contains("\"email\":\"$EMAIL\""))
        assertTrue(claims, claims.contains("\"cognito:username\":\"${created.userName}\""))
    }

    companion object {
        private const val EMAIL = "ann@example.com"
        private const val PASSWORD = "correct horse"

        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-signin.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
