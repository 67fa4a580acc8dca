package com.misano.feature.settings.deleteaccount

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.clickable
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.waitFor
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.ui.profile.settings.DeleteAccountDialog
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.preferences.AppSettings
import com.misano.core.preferences.SecurePreferences
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import com.misano.library.datasource.caregivers.ActiveUserRepository
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import org.json.JSONObject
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URL
import com.misano.epsy.endScreens
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.home.hometasks.core.HomeTasksController
import com.misano.library.datasource.hometasks.models.HomeTasksType
import java.util.Date

/**
 * Delete account and log out through the app's wiring: deleting, from the settings' Delete-account
 * row of the started app, removes the account on the back-end stand-in and signs out; on the
 * sign-out the app's listener wipes the stored data. Log out wipes
 * the same data and keeps the account; the next account signed in acts as itself. Both start from
 * the settings' rows and end at the launch screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["com.google.firebase.messaging"],
    shadows = [DeleteAccountTest.ShadowFirebaseMessaging::class],
)
class DeleteAccountTest {

    @Test
    fun deleteAccount_fromSettingsRow_removesTheAccount_andWipesLocalData() {
        val app = signedInWithStoredData("ann@example.com")
        assertTrue(backendUsers().has("ann@example.com"))
        waitFor("the device was not registered") { registeredDevices().contains(DEVICE_TOKEN) }

        // From the app's start: the launcher goes on to MainActivity; the profile's settings
        // entry (ProfileHostNavigator.goToSettings) opens settings, whose row opens the screen.
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        get<ProfileNavigator>(ProfileNavigator::class.java).goToSettings(main)
        waitFor { main.findViewById<View>(R.id.settings_delete_account) }.performClick()
        val deleteButton = app.getString(R.string.profile_settings_delete_account_delete_btn)
        click(waitFor { semanticsNodes(main).firstOrNull { texts(it).contains(deleteButton) && clickable(it) != null } })
        // The "are you sure" alert, then the result sheet once the back end has answered.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val screen = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val sheet = waitFor(16) {
            (screen.childFragmentManager.findFragmentByTag("deleteDialog") as? DeleteAccountDialog)?.binding
                ?.takeIf { it.title.text == app.getString(R.string.profile_settings_delete_account_success_title) }
        }
        // The sign-out wipes the local data; the restart waits for the user's confirmation.
        waitFor("local data was not wiped") { wiped(app) }
        assertFalse(backendUsers().has("ann@example.com"))
        waitFor("the device was not unregistered") { !registeredDevices().contains(DEVICE_TOKEN) }
        assertFalse(startedLaunchActivity(app))
        assertEquals(app.getString(R.string.ok), sheet.primaryButton.text.toString())
        sheet.primaryButton.performClick()
        assertTrue("the launch screen was not started", startedLaunchActivity(app))
        // The deleted account's screens go with the activity; none reads the wiped user again.
        ShadowLooper.idleMainLooper()
        assertTrue(main.isFinishing)
    }

    @Test
    fun deleteResultSheet_comesBackAfterRotation_andStillRestarts() {
        val app = signedInWithStoredData("dan@example.com")
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(StartApp.launch()).nextStartedActivity).setup()
        get<ProfileNavigator>(ProfileNavigator::class.java).goToSettings(screen.get())
        waitFor { screen.get().findViewById<View>(R.id.settings_delete_account) }.performClick()
        val deleteButton = app.getString(R.string.profile_settings_delete_account_delete_btn)
        click(waitFor { semanticsNodes(screen.get()).firstOrNull { texts(it).contains(deleteButton) && clickable(it) != null } })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val success = app.getString(R.string.profile_settings_delete_account_success_title)
        val sheet = { (screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentByTag("deleteDialog") as? DeleteAccountDialog)?.binding?.takeIf { it.title.text == success } }
        waitFor(16, read = sheet)
        // The device turns while the result shows: the activity is made again with its sheet.
        screen.recreate()
        waitFor(16, read = sheet).primaryButton.performClick()
        assertTrue("the launch screen was not started", startedLaunchActivity(app))
    }

    @Test
    fun logOut_fromSettingsRow_wipesLocalData_keepsTheAccount_andTheNextAccountActsAsItself() {
        // A query left live by the account that logged out must not end the app (uncaught) when the next one saves.
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        // A caregiver of another account logs out.
        val caregivers = get<CaregiversRepository>(CaregiversRepository::class.java)
        BackendStandIn.signUpAndSignIn("pia@example.com", "correct horse")
        val invite = runBlocking { caregivers.generateInvite() }.getOrThrow()
        BackendStandIn.signOut()
        val app = signedInWithStoredData("bea@example.com")
        val users = get<UserRepository>(UserRepository::class.java)
        runBlocking { users.updateUser(users.getUserBlocking().copy(roles = listOf(UserV2.Role.APP_CAREGIVER))) }.getOrThrow()
        runBlocking { caregivers.acceptInvite(invite.secretToken) }.getOrThrow()
        // Bea's medication completes her add-medication home task (shown as done until midnight).
        val homeTasks = get<HomeTasksController>(HomeTasksController::class.java)
        assertTrue(addMedicationDone(homeTasks, users.user!!.id))

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // The profile host makes the caregiver's patient the active user.
        main.getNavController().navigate(R.id.profileFragment)
        waitFor("no active user") { caregivers.activeUser.value != null }
        get<ProfileNavigator>(ProfileNavigator::class.java).goToSettings(main)
        waitFor { main.findViewById<View>(R.id.logout) }.performClick()

        waitForWipe(app)
        assertTrue(backendUsers().has("bea@example.com"))
        // The next account to sign in acts as itself, not as the one that logged out.
        BackendStandIn.signUpAndSignIn("cas@example.com", "correct horse")
        assertEquals(users.user!!.id,
            runBlocking { get<ActiveUserRepository>(ActiveUserRepository::class.java).activeUserId().first() })
        // Cas's home tasks are his own: not Bea's done task, and completed by his own medication.
        assertFalse(addMedicationDone(homeTasks, null))
        assertTrue(addMedicationDone(homeTasks, users.user!!.id))
        // Cas's data syncs: his medication reaches the back end, and a journal entry the back end
        // then gets for him (as from another device) comes down.
        val casId = users.user!!.id
        waitFor("the medication was not uploaded") { BackendStandIn.read("_state").getJSONObject("models").optJSONObject("Medication").toString().contains(casId) }
        val journal = JSONObject().put("id", "journal-cas").put("userId", casId).put("source", "PHONE")
            .put("loggedAt", "2026-01-02T08:00:00.000Z").put("eventAt", "2026-01-02T08:00:00.000Z")
        BackendStandIn.graphql("mutation CreateJournalEvent(\$input: CreateJournalEventInput!) { createJournalEvent(input: \$input) { id } }",
            JSONObject().put("input", journal))
        waitFor("the journal entry did not come down") {
            runBlocking { AmplifyDataStore.query(JournalEvent::class, Where.matchesAll()).toList() }.any { it.id == "journal-cas" }
        }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), uncaught.filterIsInstance<DataStoreException>())
    }

    /** Runs the home tasks after saving a medication of [userId] (none if null): is add-medication done? */
    private fun addMedicationDone(homeTasks: HomeTasksController, userId: String?): Boolean = runBlocking {
        if (userId != null) AmplifyDataStore.save(Medication.builder().loggedAt(Temporal.DateTime(Date(), 0))
            .remindersActive(false).userId(userId).compound("Lamotrigine").dosage("50 mg").frequency(1).scheduledAt(emptyList()).build())
        homeTasks()
        homeTasks.tasksState.value.single { it.type == HomeTasksType.ADD_MEDICATION }.isDone
    }

    @After
    fun tearDown() {
        endScreens()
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
        // The wipe runs after the DataStore is cleared, which can take a while on a busy machine;
        // the launch screen is started once the wipe is done.
        var relaunched = false
        repeat(300) {
            ShadowLooper.idleMainLooper()
            relaunched = relaunched || startedLaunchActivity(app)
            if (relaunched && wiped(app)) return
            Thread.sleep(100)
        }
        assertTrue("local data was not wiped", wiped(app))
        assertTrue("the launch screen was not started", relaunched)
    }

    private fun startedLaunchActivity(app: EpsyApplication): Boolean {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return false
            if (intent.component?.className == LaunchActivity::class.java.name) return true
        }
    }

    private fun wiped(app: EpsyApplication) =
        !get<SecurePreferences>(SecurePreferences::class.java).prefs.contains("kept") &&
            !get<AppSettings>(AppSettings::class.java).prefs.contains("kept") &&
            !File(app.filesDir, "diary.txt").exists()

    private fun waitFor(message: String, done: () -> Boolean) {
        // Up to a minute, as the other DataStore waits: the sync after a second sign-in starts over.
        repeat(600) {
            // The token task answers its listeners on the main thread.
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
        assertTrue(message, done())
    }

    private fun registeredDevices(): String =
        JSONObject(URL(System.getProperty("epsy.config.url") + "_state").readText()).getJSONObject("collections")
            .optJSONArray("/devices/registry")?.toString().orEmpty()

    private fun backendUsers() = BackendStandIn.read("_state").getJSONObject("users")

    /** Push delivery's device token (Firebase Cloud Messaging asks Google's server for it). */
    @Implements(FirebaseMessaging::class, isInAndroidSdk = false)
    class ShadowFirebaseMessaging {
        @Implementation
        fun getToken(): Task<String> = Tasks.forResult(DEVICE_TOKEN)

        companion object {
            private val messaging: FirebaseMessaging by lazy {
                val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
                val messaging = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
                    .invoke(unsafe, FirebaseMessaging::class.java) as FirebaseMessaging
                // Made without its constructor, so its shadow is attached by hand.
                FirebaseMessaging::class.java.getDeclaredField("__robo_data__").apply { isAccessible = true }
                    .set(messaging, ShadowFirebaseMessaging())
                messaging
            }

            @JvmStatic
            @Implementation
            fun getInstance(): FirebaseMessaging = messaging
        }
    }

    companion object {
        private const val DEVICE_TOKEN = "device-token-1"

        @JvmStatic
        @BeforeClass
        fun startBackend() { BackendStandIn.start("backend-stand-in-deleteaccount.log") }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
