package com.misano.feature.appreview

import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.epsy.EpsyApplication
import com.misano.epsy.LocalAccount
import com.misano.epsy.getDiModules
import com.misano.feature.logging.LogEventNotifier
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The review prompt's conditions (ReviewPromptManager with the app's EventTracker, settings and
 * remote config defaults: more than 5 events, an account older than 14 days, 7 days after "later"),
 * read from events stored on the device: an event logged in this session is needed, only the user's
 * own events count and exactly the minimum is not enough, an unreadable account date never
 * qualifies, and a "later" within the delay blocks the prompt until the delay has passed.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptRulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun promptNeedsASessionEvent_moreOwnEventsThanTheMinimum_aReadableOldAccount_andNoRecentLater() {
        LocalAccount.start(user("2024-01-02T10:00:00.000Z"))
        repeat(5) { LocalAccount.save(seizure("user-1")) }
        LocalAccount.save(seizure("user-2"), aura("user-2"))

        // Nothing logged in this session: no prompt, whatever is stored.
        assertFalse(shouldShow())
        get<LogEventNotifier>(LogEventNotifier::class.java).onEventLogged()
        // Five own events (the other user's two left out) is the minimum, not more than it.
        assertFalse(shouldShow())
        LocalAccount.save(aura("user-1"))
        assertTrue(shouldShow())

        // An account date that cannot be read counts as too young.
        LocalAccount.updateUser(user("not a date"))
        assertFalse(shouldShow())
        LocalAccount.updateUser(user("2024-01-02T10:00:00.000Z"))

        // "Later" was chosen a minute ago: the app, started again, waits out the delay.
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        val settings = application.getSharedPreferences("app_settings", 0)
        settings.edit().putLong("last_review_prompt_timestamp", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(1)).commit()
        stopKoin()
        startKoin {
            androidContext(application)
            modules(getDiModules())
        }
        get<LogEventNotifier>(LogEventNotifier::class.java).onEventLogged()
        assertFalse(shouldShow())
        settings.edit().putLong("last_review_prompt_timestamp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)).commit()
        assertTrue(shouldShow())
    }

    private fun shouldShow() = runBlocking { get<ReviewPromptManager>(ReviewPromptManager::class.java).shouldShowReviewPrompt() }

    private fun user(createdAt: String) =
        """{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"],"created_at":"$createdAt"}"""

    private fun now() = Temporal.DateTime(Date(), 0)

    private fun seizure(userId: String) =
        SeizureEvent.builder().loggedAt(now()).eventAt(now()).rescueMedsUsed(false).timePickerUsed(false).userId(userId).build()

    private fun aura(userId: String) = AuraEvent.builder().loggedAt(now()).eventAt(now()).rescueMedsUsed(false).userId(userId).build()
}
