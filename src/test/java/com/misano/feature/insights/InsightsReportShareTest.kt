package com.misano.feature.insights

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.semanticsNodes
import com.misano.epsy.tap
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.library.datasource.user.UserRepository
import java.io.File
import java.time.Instant
import java.time.LocalTime
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/**
 * The insights report from the app's start: on the insights tab, the seizure report card opens the
 * report sheet, and its share button requests the PDF report through the app's repository from the
 * back-end stand-in; the saved file goes to the system share sheet (a chooser of a PDF send), also
 * for a patient whose name is outside Latin-1.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsReportShareTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun shareActionRequestsTheReportAndHandsTheFileToTheShareSheet() {
        // The seizure is logged minutes ago, today: keep clear of midnight (and so of a week's start).
        while (LocalTime.now().isAfter(LocalTime.of(23, 58)) || LocalTime.now().isBefore(LocalTime.of(0, 5))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ida.report@example.com", "correct horse")
        val users = get<UserRepository>(UserRepository::class.java)
        val userId = users.user!!.id
        // A name outside Latin-1 (the report's title) still gets its report.
        runBlocking { users.updateUser(users.user!!.copy(name = "Łucja Dvořák")).getOrThrow() }
        val at = Temporal.DateTime(Date.from(Instant.now().minusSeconds(120)), 0)
        runBlocking {
            AmplifyDataStore.save(SeizureEvent.builder().loggedAt(at).eventAt(at).rescueMedsUsed(false).timePickerUsed(false).userId(userId).duration(60).triggers(emptyList()).build(), null)
        }

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        waitFor(16) { semanticsNodes(main).flatMap(::texts).takeIf { "1 seizure" in it } }

        // The report card opens the report sheet, whose share button asks for the PDF.
        tap(main, application.getString(R.string.seizure_last_seizure))
        val share = application.getString(R.string.insights_share_cta)
        val sheet = waitFor(16) { windowSemanticsNodes().takeIf { nodes -> nodes.any { share in texts(it) } } }
        // The seizure section opens with the sheet, and its arrow says so.
        val seizures = application.getString(InsightType.Seizure.displayNamePlural)
        assertTrue(sheet.any { "$seizures shown" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } })
        click(sheet.first { share in texts(it) })

        val chooser = waitFor(16) { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.misano.epsy.provider", uri.authority)
        // The shared file is the report the stand-in made, saved in the cache.
        val file = File(application.cacheDir, uri.lastPathSegment!!)
        assertTrue(file.readText().startsWith("%PDF"))
    }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-insights-report.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
