package com.misano.epsy.network

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.epsy.waitFor
import java.net.URL
import org.json.JSONArray
import kotlinx.coroutines.runBlocking
import com.misano.library.datasource.settings.SettingsPreferences
import org.koin.java.KoinJavaComponent.get
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push: after sign-in the app registers the device's Firebase Messaging token (given by the push
 * stand-in) with the back end through DevicesRepository; a Customer.io message handed to the
 * manifest's PushService posts its notification, and opening it (the launcher started with the
 * notification's intent) reports the open to the Customer.io track API (epsy.customerio.url).
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    /**
     * Clears the global Koin container after each test, so nothing resolved through get() carries
     * over into the next one.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * The Robolectric application for this test, used for the system NotificationManager and the
     * string resources.
     */
    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @Test
    fun signInRegistersTheToken_customerIoMessageIsPosted_andItsOpenTracked() {
        StartApp.launch()
        BackendStandIn.signUpAndSignIn("push@example.com", "correct horse")

        // Task.result does not wait, so the token must already be available here; it is the id the
        // registered device has to carry.
        val token = FirebaseMessaging.getInstance().token.result
        val registered = waitFor(100) { kept("/devices/registry")?.let { items(it) }?.singleOrNull { it.optString("id") == token } }
        assertEquals("android", registered.getString("platform"))

        // The intent has the shape of an FCM delivery: "gcm.n.e" set to 1 marks it as a
        // notification message, and the CIO-Delivery extras are what the open report carries
        // later.
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("from", "customer.io")
            .putExtra("google.message_id", "m-1")
            .putExtra("gcm.n.e", "1")
            .putExtra("gcm.notification.body", "Time for your weekly check-in")
            .putExtra("CIO-Delivery-ID", "delivery-1")
            .putExtra("CIO-Delivery-Token", token)
        // Customer.io's tracked messages are shown only with recommendations on (the notification
        // settings' switch; on unless set off).
        runBlocking { get<SettingsPreferences>(SettingsPreferences::class.java).setRecommendationsNotifications(true) }
        // handleIntent is called on a created service instead of sending a broadcast, so the
        // message is handled before the notification is read on the next lines.
        Robolectric.buildService(PushService::class.java).create().get().handleIntent(message)
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The second message below is read under the same id, so it replaces this notification.
        val posted = shadowOf(manager).getNotification(1007)
        assertEquals("Time for your weekly check-in", posted.extras.getCharSequence("android.text").toString())
        assertEquals(application.getString(R.string.push_notification_title), posted.extras.getCharSequence("android.title").toString())

        // Starting LaunchActivity with the notification's saved content intent stands in for the
        // user tapping it.
        Robolectric.buildActivity(LaunchActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup()
        val opened = waitFor(100) { kept("/push/events")?.let { items(it) }?.singleOrNull() }
        assertEquals("delivery-1", opened.getString("delivery_id"))
        assertEquals("opened", opened.getString("event"))

        // The next message, which replaces it, opens with its own delivery id (not the first one's).
        Robolectric.buildService(PushService::class.java).create().get().handleIntent(
            Intent(message).putExtra("google.message_id", "m-2").putExtra("CIO-Delivery-ID", "delivery-2"))
        // Reading 1007 again gives the replacing notification, so its content intent must carry
        // delivery-2.
        val next = shadowOf(shadowOf(manager).getNotification(1007).contentIntent).savedIntent
        assertEquals("delivery-2", next.getStringExtra("CIO-Delivery-ID"))
    }

    /**
     * The "collections" object maps request paths to arrays of stored bodies; optJSONArray gives
     * null while nothing has been stored under the path.
     */
    private fun kept(path: String): JSONArray? =
        JSONObject(URL(BackendStandIn.url + "_state").readText()).getJSONObject("collections").optJSONArray(path)

    /**
     * JSONArray is not Iterable, so its objects are read by index into a list.
     */
    private fun items(array: JSONArray) = (0 until array.length()).map { array.getJSONObject(it) }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start("backend-stand-in-push.log")
            System.setProperty("epsy.customerio.url", BackendStandIn.url)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty("epsy.customerio.url")
            BackendStandIn.stop()
        }
    }
}
