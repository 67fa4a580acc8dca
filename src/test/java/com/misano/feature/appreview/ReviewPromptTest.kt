package com.misano.feature.appreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.misano.core.preferences.AppSettings
import com.misano.epsy.BackendStandIn
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.feature.logging.LogEventNotifier
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.local.UserPreferences
import java.util.Date
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/**
 * The app review prompt from the app's start: with more events than the minimum and one logged in
 * this session, the home tab (a top-level screen) does not ask a new account, and asks once the
 * account is older than the minimum days, when it resumes; the sheet asks the review client (the Play library's
 * own fake, as the device's client) for a review flow, and rating runs it and closes the sheet.
 * Rating, or dismissing the sheet with "no thanks", keeps the app from asking again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReviewPromptTest.ShadowReviewManagerFactory::class])
class ReviewPromptTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeTabAsksForAReviewAfterEnoughEvents_ratingRunsTheReviewFlow_noThanksStopsIt() {
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        // More events than the minimum (5), one of them reported by a logging screen in this session.
        repeat(6) { logSeizure(userId) }
        get<LogEventNotifier>(LogEventNotifier::class.java).onEventLogged()

        val controller = launchMain()
        val main = controller.get()
        // A new account is too young to be asked.
        assertNull(main.supportFragmentManager.findFragmentByTag(AppReviewSheet::class.java.simpleName))
        // The same account, older than the minimum account age, is asked on the next resume.
        makeAccountOld()
        controller.pause().resume()
        val sheet = waitFor(16) { main.supportFragmentManager.findFragmentByTag(AppReviewSheet::class.java.simpleName) as AppReviewSheet? }
        // The review flow the client handed out is kept for the rate button.
        waitFor(16) { get<AppReviewStore>(AppReviewStore::class.java).reviewRequest }
        sheet.requireView().findViewById<View>(R.id.request_review)!!.performClick()
        waitFor(16) { sheet.takeIf { !it.isAdded } }
        // On a phone the Play review client shows its flow in Play Core's activity, started by class.
        assertNotNull(main.packageManager.resolveActivity(Intent(main, PlayCoreDialogWrapperActivity::class.java), 0))

        // Rating ends the prompt; asked again (the mark cleared), "no thanks" ends it for good too.
        makeAccountOld()
        assertTrue(runBlocking { !get<ReviewPromptManager>(ReviewPromptManager::class.java).shouldShowReviewPrompt() })
        get<AppSettings>(AppSettings::class.java).prefs.edit().remove("has_seen_review_prompt").commit()
        controller.pause().resume()
        val again = waitFor(16) { main.supportFragmentManager.findFragmentByTag(AppReviewSheet::class.java.simpleName) as AppReviewSheet? }
        again.requireView().findViewById<View>(R.id.dismiss_feedback)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(runBlocking { !get<ReviewPromptManager>(ReviewPromptManager::class.java).shouldShowReviewPrompt() })
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertNull(main.supportFragmentManager.findFragmentByTag(AppReviewSheet::class.java.simpleName))
    }

    /**
     * Dates the stored account back (the app's start refreshes it from the back end in the background).
     * The edit waits off the main thread while the main looper runs: DataStore runs an edit's transform
     * in its caller's context, so an edit the app started on the main thread would otherwise never end.
     * The start's periodic user refresh is cancelled first, so that it cannot store the back end's
     * new account again after the edit.
     */
    private fun makeAccountOld() {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        workManager.cancelAllWork().result.get()
        waitFor { workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get().takeIf { it.isEmpty() } }
        val user = get<UserRepository>(UserRepository::class.java).user!!
        val edit = CompletableFuture.supplyAsync {
            runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user.copy(createdAt = "2024-01-02T10:00:00.000Z")) }
            true
        }
        waitFor { edit.getNow(null) }
    }

    private fun logSeizure(userId: String) = runBlocking {
        val now = Temporal.DateTime(Date(), 0)
        AmplifyDataStore.save(SeizureEvent.builder().loggedAt(now).eventAt(now).rescueMedsUsed(false).timePickerUsed(false).userId(userId).build(), null)
    }

    private fun launchMain(): ActivityController<MainActivity> {
        val launcher = StartApp.launch()
        return Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup()
    }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    /** The device's review client: the Play review library's fake, which completes every flow. */
    @Implements(ReviewManagerFactory::class, isInAndroidSdk = false)
    class ShadowReviewManagerFactory {
        companion object {
            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = FakeReviewManager(context)
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-review.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
