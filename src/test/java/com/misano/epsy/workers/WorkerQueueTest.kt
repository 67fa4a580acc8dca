package com.misano.epsy.workers

import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.foreground.SystemForegroundService
import com.misano.epsy.EpsyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * App start: EpsyApplication has WorkerQueue enqueue the auth refresh and user refresh workers
 * every 12 h and the full sync worker every 6 h, the full sync only while the device is idle.
 */
@RunWith(RobolectricTestRunner::class)
class WorkerQueueTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun appStart_enqueuesTheThreePeriodicWorkers() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        val workManager = WorkManager.getInstance(application)

        val auth = workManager.getWorkInfosForUniqueWork("AuthSyncWorker").get().single()
        val user = workManager.getWorkInfosForUniqueWork("UserSyncWorker").get().single()
        val fullSync = workManager.getWorkInfosForUniqueWork("FullSyncSyncWorker").get().single()

        for (info in listOf(auth, user, fullSync)) assertFalse(info.state.isFinished)
        assertTrue(auth.tags.contains("AuthRefreshWorker"))
        assertEquals(TimeUnit.HOURS.toMillis(12), auth.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(user.tags.contains("UserRefreshWorker"))
        assertEquals(TimeUnit.HOURS.toMillis(12), user.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(fullSync.tags.contains("FullSyncWorker"))
        assertEquals(TimeUnit.HOURS.toMillis(6), fullSync.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(fullSync.constraints.requiresDeviceIdle())
        assertFalse(auth.constraints.requiresDeviceIdle())

        // The work outlives the process: a phone's JobScheduler takes only jobs whose service the
        // manifest declares, and after a reboot or a clock change WorkManager's reschedule
        // receiver hands the work to it again.
        val jobs = application.getSystemService(JobScheduler::class.java)!!.allPendingJobs
        assertTrue(jobs.isNotEmpty())
        for (job in jobs) application.packageManager.getServiceInfo(job.service, 0)
        // The upload worker's data-sync foreground notice runs in WorkManager's foreground service.
        val foreground = ComponentName(application, SystemForegroundService::class.java)
        assertEquals(FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            application.packageManager.getServiceInfo(foreground, 0).foregroundServiceType)
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(application.packageName)
        assertTrue(application.packageManager.queryBroadcastReceivers(boot, 0)
            .any { it.activityInfo.name == RescheduleReceiver::class.java.name })
    }
}
