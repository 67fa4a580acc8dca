package com.misano.feature.settings.healthconnect

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.standin.HealthConnectStandIn
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.waitFor
import com.misano.feature.insights.insights.processor.subprocessor.LastEventProcessor
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/**
 * Health Connect sync through the app's wiring: the app's start, and then the controller (appModule), enqueue
 * HealthConnectWorker with WorkManager, the worker's HealthConnectManager reads the steps and sleep
 * that Health Connect's stand-in holds for the granted permissions, and HealthConnectRepository
 * sends them in one GraphQL mutation through Amplify API to the back-end stand-in, whose config
 * the app looked up. The sync time is stored, so a second run the same day sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["androidx.health.connect.client"],
    shadows = [HealthConnectSyncTest.ShadowHealthConnectClientCompanion::class],
)
class HealthConnectSyncTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun workerSendsYesterdaysStepsAndSleepToTheBackend_andSkipsASecondRunThatDay() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        // The app's start has scheduled a sync already; with nothing granted it sends nothing.
        assertEquals(WorkInfo.State.SUCCEEDED, waitForSync(application))
        WorkManager.getInstance(application).pruneWork()
        val amplifyConfig = get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java)
        runBlocking { amplifyConfig.fetchRemote("ann@example.com") }
        waitFor { amplifyConfig.configState.value.takeIf { it == AmplifyConfig.Found } }

        val healthConnect = HealthConnectStandIn.getInstance()
        healthConnect.reset()
        healthConnect.grant(
            setOf(
                HealthPermission.getReadPermission(StepsRecord::class),
                HealthPermission.getReadPermission(SleepSessionRecord::class),
            )
        )
        val yesterday = LocalDate.now().minusDays(1)
        val zone = ZoneId.systemDefault()
        val tenAm = yesterday.atTime(10, 0).atZone(zone)
        val offset: ZoneOffset = tenAm.offset
        val bedTime = yesterday.atTime(1, 0).atZone(zone).toInstant()
        runBlocking {
            healthConnect.insertRecords(
                listOf(
                    StepsRecord(
                        startTime = tenAm.toInstant(), startZoneOffset = offset,
                        endTime = tenAm.plusMinutes(30).toInstant(), endZoneOffset = offset,
                        count = 1200, metadata = Metadata.manualEntry(),
                    ),
                    SleepSessionRecord(
                        startTime = bedTime, startZoneOffset = offset,
                        endTime = bedTime.plusSeconds(7200), endZoneOffset = offset,
                        metadata = Metadata.manualEntry(),
                        stages = listOf(SleepSessionRecord.Stage(bedTime, bedTime.plusSeconds(7200), SleepSessionRecord.STAGE_TYPE_DEEP)),
                    ),
                )
            )
        }

        get<HealthConnectController>(HealthConnectController::class.java).onAppStarted()
        assertEquals(WorkInfo.State.SUCCEEDED, waitForSync(application))

        val kept = JSONObject(URL(System.getProperty("epsy.config.url") + "_state").readText()).getJSONObject("collections")
        val hourly = kept.getJSONArray("/healthdata/healthDataPutHourly")
        assertEquals(1, hourly.length())
        assertEquals(1200, hourly.getJSONObject(0).getInt("steps"))
        val sleep = kept.getJSONArray("/healthdata/healthDataPutSleep")
        assertEquals(1, sleep.length())
        // The next sync starts where this one's read ended, today's midnight, so no hours are skipped.
        assertEquals(LocalDate.now().atStartOfDay(), get<HealthConnectRepository>(HealthConnectRepository::class.java).lastHealthSyncTime)

        // The same day again: the worker succeeds without sending anything more.
        WorkManager.getInstance(application).pruneWork()
        get<HealthConnectController>(HealthConnectController::class.java).onAppStarted()
        assertEquals(WorkInfo.State.SUCCEEDED, waitForSync(application))
        val keptAgain = JSONObject(URL(System.getProperty("epsy.config.url") + "_state").readText()).getJSONObject("collections")
        assertEquals(1, keptAgain.getJSONArray("/healthdata/healthDataPutHourly").length())

        // The insights report's last sleep is the newest night: 6 h last night, not 8 h three nights
        // ago (the report reads newest first).
        healthConnect.reset()
        healthConnect.grant(setOf(HealthPermission.getReadPermission(SleepSessionRecord::class)))
        val nights = listOf(bedTime.minus(Duration.ofDays(2)) to 8L, bedTime to 6L).map { (start, hours) ->
            SleepSessionRecord(startTime = start, startZoneOffset = offset, endTime = start.plus(Duration.ofHours(hours)),
                endZoneOffset = offset, metadata = Metadata.manualEntry())
        }
        runBlocking {
            healthConnect.insertRecords(nights)
            assertEquals(360, get<LastEventProcessor>(LastEventProcessor::class.java).loadHealthData().lastSleepDuration)
        }
    }

    @Test
    fun sleepAloneGranted_isSent() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        assertEquals(WorkInfo.State.SUCCEEDED, waitForSync(application))
        WorkManager.getInstance(application).pruneWork()
        val amplifyConfig = get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java)
        runBlocking { amplifyConfig.fetchRemote("ann@example.com") }
        waitFor { amplifyConfig.configState.value.takeIf { it == AmplifyConfig.Found } }
        val healthConnect = HealthConnectStandIn.getInstance()
        healthConnect.reset()
        // Sleep only: no steps or calories to total by the hour, which Health Connect refuses to
        // be asked for with no metric at all (the whole sync failed, so sleep was never sent).
        healthConnect.grant(setOf(HealthPermission.getReadPermission(SleepSessionRecord::class)))
        val bedTime = LocalDate.now().minusDays(1).atTime(1, 0).atZone(ZoneId.systemDefault())
        runBlocking {
            healthConnect.insertRecords(listOf(SleepSessionRecord(
                startTime = bedTime.toInstant(), startZoneOffset = bedTime.offset,
                endTime = bedTime.toInstant().plusSeconds(3600), endZoneOffset = bedTime.offset,
                metadata = Metadata.manualEntry(),
                stages = listOf(SleepSessionRecord.Stage(bedTime.toInstant(), bedTime.toInstant().plusSeconds(3600), SleepSessionRecord.STAGE_TYPE_REM)),
            )))
        }

        get<HealthConnectController>(HealthConnectController::class.java).onAppStarted()
        assertEquals(WorkInfo.State.SUCCEEDED, waitForSync(application))
        val sleep = JSONObject(URL(System.getProperty("epsy.config.url") + "_state").readText())
            .getJSONObject("collections").getJSONArray("/healthdata/healthDataPutSleep")
        assertEquals("REM", sleep.getJSONObject(sleep.length() - 1).getString("valueType"))
    }

    private fun waitForSync(context: Context): WorkInfo.State {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            val state = WorkManager.getInstance(context).getWorkInfosForUniqueWork("HealthConnectSync").get().singleOrNull()?.state
            if (state != null && state.isFinished) return state
            Thread.sleep(50)
        }
        error("timed out")
    }

    /** Hands out Health Connect's stand-in as the device's Health Connect. */
    @Implements(className = "androidx.health.connect.client.HealthConnectClient\$Companion", isInAndroidSdk = false)
    class ShadowHealthConnectClientCompanion {
        @Implementation
        fun getSdkStatus(context: Context, providerPackageName: String): Int = HealthConnectClient.SDK_AVAILABLE

        @Implementation
        fun getOrCreate(context: Context, providerPackageName: String): HealthConnectClient = HealthConnectStandIn.getInstance()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() { BackendStandIn.start("backend-stand-in-healthconnect.log") }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
