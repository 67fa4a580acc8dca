/*
 * Runs the app's unique periodic work one job at a time through WorkManager's test driver and
 * checks what each leaves behind: a stored id token, the refreshed user, and two medication
 * reminder alarms. One upload runs MediaFileUploadWorker directly before the app and WorkManager
 * are set up, and its result is read only near the end. A second upload goes through
 * MediaFileRepository and is found by its unique work name. WorkManager must be initialised before
 * anything is enqueued, and runPeriodic needs the named work to exist, so the three enqueue calls
 * come before the first run.
 */
package com.misano.epsy.workers

import android.app.AlarmManager
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.epsy.waitFor
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.mediafiles.MediaFileRepository
import com.misano.library.datasource.mediafiles.MediaFileUploadWorker
import com.misano.library.datasource.user.UserRepository
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's periodic workers, enqueued by WorkerQueue as at app start, run under WorkManager's test
 * driver once their constraints and period are met: the auth refresh stores the session's tokens
 * again, the user refresh takes the user the server now has, the full sync (after its sync wait)
 * sets the medication reminder alarms. A recorded video saved through MediaFileRepository is uploaded
 * by MediaFileUploadWorker to the Storage stand-in under the file's key.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    @After
    fun tearDown() = stopKoin()

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @Test
    fun periodicWorkersDoTheirWork_andARecordedVideoIsUploaded() {
        // WorkManager runs a video's upload in a new process, before the Amplify config is applied.
        val early = File(application.cacheDir, "early.mp4").apply { writeBytes(ByteArray(32) { it.toByte() }) }
        // The random UUID makes the key unique, so exactly one stored file's path ends with it.
        val earlyKey = "seizures/event-0/" + UUID.randomUUID()
        // startWork returns a future that is not awaited here; the upload finishes in the
        // background while the later steps run.
        val earlyUpload = TestListenableWorkerBuilder<MediaFileUploadWorker>(application)
            .setInputData(workDataOf("s3Key" to earlyKey, "fileUri" to Uri.fromFile(early).toString(), "mediaFileId" to "file-0"))
            .build().startWork()
        // Android starts the manifest's providers (Firebase among them) with the process.
        StartApp.launch()
        // The SynchronousExecutor runs WorkManager's own bookkeeping on the calling thread, so
        // enqueued work is recorded before the next line.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        BackendStandIn.signUpAndSignIn("sync@example.com", "correct horse")
        val steps = get<EditMedicationViewModel>(EditMedicationViewModel::class.java)
        steps.setMedicationName("Lamotrigine")
        steps.updateDosage("50", "mg")
        // A frequency of 2 is why two reminder alarms are expected after the full sync.
        steps.setFrequency(application, "2")
        steps.save(application)
        // Waits until exactly one medication is stored for the user.
        waitFor { medications().singleOrNull() }

        get<WorkerQueue>(WorkerQueue::class.java).apply {
            enqueueAuthRefresh()
            enqueueUserRefresh()
            enqueueFullSync()
        }

        val auth = get<AuthRepository>(AuthRepository::class.java)
        // The stored id token is blanked, so the token read afterwards comes from what the refresh
        // stored.
        auth.tokenStore.preferences.putString("id_token", "")
        runPeriodic("AuthSyncWorker")
        waitFor { auth.getIdToken() }

        // The user's name changes on the server (another device saved it).
        putJson(BackendStandIn.url + "v2/users/", """{"name": "Annie"}""")
        runPeriodic("UserSyncWorker")
        val users = get<UserRepository>(UserRepository::class.java)
        waitFor { users.user?.takeIf { it.name == "Annie" } }

        val alarms = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // No reminder alarm exists before the full sync runs.
        assertEquals(0, reminderAlarms(alarms).size)
        runPeriodic("FullSyncSyncWorker")
        // The worker waits 20 s for the sync to settle before it sets the alarms.
        repeat(120) {
            // Up to 120 passes of 500 ms allow 60 s in all, well past the worker's 20 s wait. Once
            // two alarms are present, return@repeat ends each remaining pass at once, without
            // sleeping.
            if (reminderAlarms(alarms).size == 2) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(500)
        }
        assertEquals(2, reminderAlarms(alarms).size)

        // Waits up to 60 s for the early upload's result.
        assertEquals(ListenableWorker.Result.success(), earlyUpload.get(60, TimeUnit.SECONDS))
        // The uploaded object lies somewhere under filesDir/amplify-storage; single requires
        // exactly one file ending in the key, and its bytes must equal the source's.
        assertArrayEquals(early.readBytes(), File(application.filesDir, "amplify-storage").walk().single { it.isFile && it.path.endsWith(earlyKey) }.readBytes())

        // The file holds 64 bytes, 0 through 63, so a truncated or altered copy fails the byte
        // comparison.
        val video = File(application.cacheDir, "recorded.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val key = "seizures/event-1/" + UUID.randomUUID()
        val file = MediaFile.Builder().ownerModelName("SEIZURE_EVENT").ownerModelId("event-1")
            .fileStatus("UPLOADING").mimeType("video/mp4").sourceS3Key(key).userId(users.user!!.id).build()
        get<MediaFileRepository>(MediaFileRepository::class.java).saveFile(file, Uri.fromFile(video))
        // MediaFileRepository enqueues the upload as unique work named from the file's id; the
        // wait ends once that work exists.
        val upload = waitFor { WorkManager.getInstance(application).getWorkInfosForUniqueWork("UploadMediaFile:${file.id}").get().singleOrNull() }
        // Constraints are met only for this work, which then runs on the synchronous executor.
        WorkManagerTestInitHelper.getTestDriver(application)!!.setAllConstraintsMet(upload.id)
        waitFor { WorkManager.getInstance(application).getWorkInfoById(upload.id).get()?.takeIf { it.state == WorkInfo.State.SUCCEEDED } }
        val stored = File(application.filesDir, "amplify-storage").walk().single { it.isFile && it.path.endsWith(key) }
        assertArrayEquals(video.readBytes(), stored.readBytes())
    }

    /** Lets the unique periodic work run now, as when its constraints hold and its period is due. */
    private fun runPeriodic(name: String) {
        // single fails unless exactly one work is recorded under the name.
        val id = WorkManager.getInstance(application).getWorkInfosForUniqueWork(name).get().single().id
        val driver = WorkManagerTestInitHelper.getTestDriver(application)!!
        // Periodic work needs both its constraints and its period delay met before the driver runs
        // it.
        driver.setAllConstraintsMet(id)
        driver.setPeriodDelayMet(id)
    }

    /**
     * Only alarms whose pending intent carries the reminder action are counted.
     */
    private fun reminderAlarms(alarms: org.robolectric.shadows.ShadowAlarmManager) =
        alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action == "show_log_medication_reminder" }

    /**
     * PUTs the JSON to the given URL; check throws IllegalStateException unless the reply is 200.
     */
    private fun putJson(url: String, body: String) {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        check(connection.responseCode == 200)
    }

    private fun medications(): List<Medication> {
        // Medications are looked up by the current user's id.
        val userId = get<UserRepository>(UserRepository::class.java).getUserBlocking().id
        return runBlocking { AmplifyDataStore.query(Medication::class, Where.matches(Medication.USER_ID.eq(userId))).toList() }
    }

    companion object {
        /**
         * JvmStatic makes these real static methods, which BeforeClass and AfterClass require.
         */
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-workers.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
