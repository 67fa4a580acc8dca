package com.misano.epsy.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.LoggingFanDestinationHandler
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The logging menu's video entry opens RecordVideoFragment, which hands the recording to the camera
 * app (ACTION_VIDEO_CAPTURE, answered here with a file); saving the video goes on to seizure
 * logging with its uri, marked as recorded, in place of the record screen.
 */
@RunWith(RobolectricTestRunner::class)
class RecordVideoTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun videoEntryRecords_andSaveGoesOnToSeizureLoggingWithTheUri() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        BackendStandIn.signUpAndSignIn("rita@example.com", "correct horse")
        val launcher = StartApp.launch()
        val intent = waitFor(16) { shadowOf(launcher).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        LoggingFanDestinationHandler(main, 0).invoke(LoggingFanDestinations.VIDEO)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.recordVideoFragment, main.getNavController().currentDestination?.id)

        // The screen starts the camera app at once (the permission is granted).
        val capture = waitFor(16) { shadowOf(main).nextStartedActivityForResult?.takeIf { it.requestCode != -1 } }
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.action)
        val video = Uri.fromFile(File(application.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) })
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, Intent().setData(video))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        waitFor(16) { semanticsNodes(main).firstOrNull { texts(it).contains(application.getString(R.string.record_video_title_video_chosen)) } }

        // Back, discard and save: the save button is the last of the screen's buttons.
        click(semanticsNodes(main).last { SemanticsActions.OnClick in it.config })
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val entry = main.getNavController().currentBackStackEntry!!
        assertEquals(R.id.seizureLoggingFragment, entry.destination.id)
        assertEquals(video.toString(), entry.arguments?.getString("videoUri"))
        assertTrue(entry.arguments!!.getBoolean("isRecorded"))
        // The record screen leaves the back stack: closing seizure logging does not start the camera again.
        assertEquals(R.id.fragment_home, main.getNavController().previousBackStackEntry?.destination?.id)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-record-video.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
