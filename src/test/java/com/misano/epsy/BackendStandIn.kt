package com.misano.epsy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.model.CreateAccountRequest
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.infrastructure.auth.AmplifyAuthImpl
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.standin.auth.StandInAuthPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Test helper: starts the back-end stand-in (stubs/backend/server.py) unless EPSY_CONFIG_URL names
 * one, points epsy.config.url at it, and makes accounts through the app's own sign-up.
 */
object BackendStandIn {
    private var server: Process? = null

    /** The sign-up's step under way, named when the sign-up does not finish. */
    @Volatile private var step = ""

    /** The stand-in's base URL, ending in a slash, once started. */
    lateinit var url: String

    fun start(log: String) {
        val given = System.getenv("EPSY_CONFIG_URL")
        val url = if (given != null) given.trimEnd('/') + "/" else {
            val portFile = File.createTempFile("backend", ".url").apply { delete() }
            server = ProcessBuilder("python3", "stubs/backend/server.py", "--port-file", portFile.path)
                .redirectErrorStream(true).redirectOutput(File("target/$log")).start()
            var waited = 0
            while (!portFile.exists() || portFile.length() == 0L) {
                check(waited++ < 100) { "back-end stand-in did not start" }
                Thread.sleep(100)
            }
            portFile.readText().also { portFile.delete() }
        }
        System.setProperty("epsy.config.url", url)
        this.url = url
    }

    fun stop() {
        server?.destroy()
        server = null
    }

    /** Creates, confirms and signs in an account through the app's sign-up, as a new user would. */
    fun signUpAndSignIn(email: String, password: String) {
        // The app may hand a result to the main thread (Firebase's task listeners), which is this
        // test's thread: after 20 s it runs the main looper while the sign-up works on another thread.
        val work = CoroutineScope(Dispatchers.IO).async { signUpAndSignInWork(email, password) }
        var waited = 0
        while (!work.isCompleted) {
            check(waited < 12000) { "the sign-up of $email did not finish within two minutes (at the $step step)" }
            if (waited++ > 2000) ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        runBlocking { work.await() }
    }

    private suspend fun signUpAndSignInWork(email: String, password: String) {
        val configProvider = get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java)
        step = "config"
        configProvider.fetchRemote(email)
        withTimeout(30_000) { configProvider.configState.first { it == AmplifyConfig.Found } }
        val authStore = get<AuthTokenStore>(AuthTokenStore::class.java) as AuthProxyBinder
        step = "account"
        val created = authStore.createAccount(
            CreateAccountRequest(
                acceptedAt = null, email = email, isMinor = false, marketingOptIn = false, name = "Ann",
                password = password, invitationType = "none", birthday = null, patientBirthdate = null,
                patientName = null, childName = null, parentEmail = null, parentName = null,
                noticeToParentsVersion = null, garsavexSessionId = null,
            )
        ).getOrThrow()
        step = "code"
        get<AuthRepository>(AuthRepository::class.java)
            .validateCode(email, StandInAuthPlugin.lastCode(email)!!, created.clientMetadata).getOrThrow()
        step = "sign-in"
        get<AmplifyAuthImpl>(AmplifyAuthImpl::class.java).signIn(email, password).getOrThrow()
        step = "session"
        authStore.fetchAuthSession(false).getOrThrow()
    }

    /**
     * Signs out through the app's Amplify auth and waits for the app's sign-out handling, which
     * wipes the user's data and ends by starting the launch screen (that start is taken here).
     */
    fun signOut() {
        runBlocking {
            get<AmplifyAuthImpl>(AmplifyAuthImpl::class.java)
                .logout(get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java).getConfig(), 1)
        }.getOrThrow()
        val app = ApplicationProvider.getApplicationContext<Application>()
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (shadowOf(app).nextStartedActivity?.component?.className == LaunchActivity::class.java.name) return
            Thread.sleep(100)
        }
        error("the sign-out did not end at the launch screen")
    }

    /** Posts an item to one of the stand-in's REST collections, as the back end would keep it. */
    fun keep(path: String, item: JSONObject) {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(item.toString().toByteArray()) }
        check(connection.responseCode == 200) { "stand-in answered ${connection.responseCode}" }
        connection.inputStream.close()
    }

    /** Sends a GraphQL call to the stand-in, as another device of the account would. */
    fun graphql(query: String, variables: JSONObject) =
        keep("graphql", JSONObject().put("query", query).put("variables", variables))

    /** The stand-in's answer to a GET of [path]. */
    fun read(path: String): JSONObject =
        JSONObject((URL(url + path).openConnection() as HttpURLConnection).inputStream.use { it.readBytes().decodeToString() })
}
