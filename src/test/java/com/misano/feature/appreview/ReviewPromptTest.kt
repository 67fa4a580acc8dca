package com.misano.feature.appreview

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.google.gson.Gson
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.LogEventNotifier
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/**
 * The app review prompt through appReviewFeatureModule on a local Amplify DataStore: for an
 * account older than the minimum days, ReviewPromptManager allows the prompt only once an event
 * was logged in this session and the user has more events than the minimum (5 is not enough, 6
 * is); the review sheet it shows, dismissed by the user, keeps it from asking again.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun promptAfterMoreThanTheMinimumEvents_dismissedSheetStopsItForGood() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        Amplify.addPlugin(AWSDataStorePlugin.builder().build())
        Amplify.configure(
            AmplifyConfiguration.fromJson(
                JSONObject("""{"UserAgent":"aws-amplify-cli/2.0","Version":"1.0","datastore":{"plugins":{"awsDataStorePlugin":{}}}}""")
            ),
            application,
        )
        AmplifyDataStore.initialize()
        val user = Gson().fromJson(
            """{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"],"created_at":"2024-01-02T10:00:00.000Z"}""",
            UserV2::class.java,
        )
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }
        repeat(5) { logSeizure() }

        val manager = get<ReviewPromptManager>(ReviewPromptManager::class.java)
        // Nothing logged in this session yet.
        assertFalse(runBlocking { manager.shouldShowReviewPrompt() })
        // A logging screen reports its save.
        get<LogEventNotifier>(LogEventNotifier::class.java).onEventLogged()
        assertFalse(runBlocking { manager.shouldShowReviewPrompt() })
        logSeizure()
        assertTrue(runBlocking { manager.shouldShowReviewPrompt() })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight) }
            .setup().get()
        manager.showReviewPrompt(activity)
        activity.supportFragmentManager.executePendingTransactions()
        val sheet = activity.supportFragmentManager.findFragmentByTag(AppReviewSheet::class.java.simpleName) as AppReviewSheet
        sheet.requireView().findViewById<View>(R.id.dismiss_feedback)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(runBlocking { manager.shouldShowReviewPrompt() })
    }

    private fun logSeizure() {
        val seizure = SeizureEvent.builder()
            .loggedAt(Temporal.DateTime(Date(), 0))
            .eventAt(Temporal.DateTime(Date(), 0))
            .rescueMedsUsed(false)
            .timePickerUsed(false)
            .userId("user-1")
            .build()
        runBlocking { AmplifyDataStore.save(seizure, null) }
    }
}
