package com.misano.feature.logging.seizure

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.epsy.core.strings.R as SR
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.LoggingFanDestinationHandler
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.library.datasource.user.UserRepository
import java.io.File
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.toList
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Logging a seizure from the app's start: MainActivity's "seizure" deep link opens the seizure
 * screen; a type, a trigger and notes picked there and a video recorded through the camera app
 * (ACTION_VIDEO_CAPTURE, answered here with a file) are saved as the user's SeizureEvent (with its convulsive answer), a new type alias and the video's
 * MediaFile; the logging menu's seizure entry opens the same screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SeizureLoggingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun deepLinkOpensTheScreen_savingStoresSeizureWithRecordedVideo_fanEntryOpensIt() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id

        val launcher = StartApp.launch()
        val intent = waitFor(16) { shadowOf(launcher).nextStartedActivity }.putExtra("DEEPLINK.KEY_TARGET", "seizure")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.seizureLoggingFragment, main.getNavController().currentDestination?.id)

        click(main, application.getString(SR.string.seizure_type_convulsive))
        click(main, SeizureEventTriggerEnum.ALCOHOL.getDisplayName(application))
        click(main, application.getString(SR.string.logging_seizure_notes_text))
        waitFor(16) { semanticsNodes(main).firstOrNull { SemanticsActions.SetText in it.config } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Fell in the kitchen"))
        main.onBackPressedDispatcher.onBackPressed()
        click(main, application.getString(SR.string.logging_seizure_notes_video))
        click(main, application.getString(SR.string.record_video_record_btn))
        // The manifest's CAMERA makes the capture intent throw unless granted: the screen asks
        // first; refused, nothing starts; granted, the camera app starts.
        val ask = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.action == MediaStore.ACTION_VIDEO_CAPTURE })
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        click(main, application.getString(SR.string.record_video_record_btn))
        // The camera app answers the capture request with the file it recorded.
        val capture = waitFor(16) { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.action == MediaStore.ACTION_VIDEO_CAPTURE } }
        val video = File(application.cacheDir, "recorded.mp4").apply { writeBytes(ByteArray(64)) }
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        ShadowLooper.idleMainLooper()
        main.onBackPressedDispatcher.onBackPressed()
        click(main, application.getString(SR.string.logging_seizure_save))

        val saved = waitFor(16) { all(SeizureEvent::class).singleOrNull() }
        assertEquals(userId, saved.userId)
        assertEquals(listOf(SeizureEventTriggerEnum.ALCOHOL), saved.triggers)
        assertEquals("Fell in the kitchen", saved.userNotes)
        assertEquals(YesNoEnum.YES, saved.convulsive)
        val alias = all(SeizureTypeAlias::class).single()
        assertEquals("CONVULSIVE", alias.seizureType)
        assertEquals(alias.id, saved.seizureTypeAliasId)
        val file = waitFor(16) { all(MediaFile::class).singleOrNull() }
        assertEquals(saved.id, file.ownerModelId)
        assertEquals("SEIZURE_EVENT", file.ownerModelName)
        // The new type's sheet, closed, stays closed when the page comes back from its notes.
        val toProfile = application.getString(SR.string.dialog_new_seizure_added_go_to_profile_btn)
        val sheetShown = { windowSemanticsNodes().any { texts(it).contains(toProfile) } }
        com.misano.epsy.click(waitFor(16) { windowSemanticsNodes().lastOrNull { texts(it).contains(application.getString(SR.string.close)) } })
        waitFor(16) { (!sheetShown()).takeIf { it } }
        click(main, "Fell in the kitchen")
        main.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        waitFor(16) { semanticsNodes(main).firstOrNull { texts(it).contains(application.getString(SR.string.logging_seizure_save)) } }
        assertTrue(!sheetShown())
        // Saved again, its sheet leads to the profile's seizure types (their graph) in place of the screen.
        click(main, application.getString(SR.string.logging_seizure_save))
        com.misano.epsy.click(waitFor(16) { windowSemanticsNodes().lastOrNull { texts(it).contains(toProfile) } })
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.profile_seizures_navigation, main.getNavController().currentDestination?.parent?.id)

        // The logging menu's seizure entry opens the screen again.
        main.getNavController().popBackStack(R.id.fragment_home, false)
        LoggingFanDestinationHandler(main, 0).invoke(LoggingFanDestinations.SEIZURE)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.seizureLoggingFragment, main.getNavController().currentDestination?.id)

        // A saved seizure opened for editing, as the timeline does: its Time dialog opens at its time.
        val past = ZonedDateTime.now().minusDays(3).minusMinutes(95)
        val old = Temporal.DateTime(Date.from(past.toInstant()), 0)
        val seizure = SeizureEvent.builder().loggedAt(old).eventAt(old).rescueMedsUsed(false).timePickerUsed(false).userId(userId).build()
        runBlocking { AmplifyDataStore.save(seizure, null) }
        main.getNavController().navigate(R.id.seizureLoggingFragment, bundleOf("seizureId" to seizure.id))
        val day = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date.from(past.toInstant()))
        waitFor(16) { semanticsNodes(main).firstOrNull { texts(it).contains(day) } }
        click(main, application.getString(SR.string.logging_seizure_time))
        val hourMinute = SimpleDateFormat("hh mm", Locale.getDefault()).format(Date.from(past.toInstant())).split(" ")
        assertTrue(windowSemanticsNodes().flatMap(::texts).containsAll(hourMinute))
        // Its Date dialog opens on its day (in Berlin a time before 01:00 had opened on the day
        // before), so a confirm there keeps the seizure on its day.
        click(main, application.getString(SR.string.dismiss))
        click(main, application.getString(SR.string.logging_seizure_date))
        val confirm = application.getString(SR.string.confirm)
        com.misano.epsy.click(waitFor(16) { windowSemanticsNodes().lastOrNull { texts(it).contains(confirm) } })
        waitFor(16) { windowSemanticsNodes().none { texts(it).contains(confirm) }.takeIf { it } }
        assertTrue(semanticsNodes(main).flatMap(::texts).contains(day))
    }

    private fun <T : Model> all(type: KClass<T>): List<T> =
        runBlocking { AmplifyDataStore.query(type, Where.matchesAll()).toList() }

    /** Taps the nearest clickable node that holds the text. */
    private fun click(activity: Activity, text: String) {
        val node = waitFor(16) { semanticsNodes(activity).firstOrNull { texts(it).contains(text) } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-seizure.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
