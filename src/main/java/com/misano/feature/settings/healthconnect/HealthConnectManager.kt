/*
 * Reads health data from Health Connect, passes it to the repository for upload, and publishes the
 * setup state the settings screen shows. Subscribing to uiState runs a fresh SDK availability
 * check. When the SDK is installed, the granted permissions and the repository then pick the
 * state. syncHealthData reads menstruation flow, sleep stages and hourly step and calorie totals
 * from the last sync time up to today's midnight. Each kind is read only when its read permission
 * is granted. The stored sync time advances only after an upload with no errors. The client is
 * created on first use and cached once creation succeeds.
 */
package com.misano.feature.settings.healthconnect

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.MenstruationFlowRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.misano.core.coroutines.AppIoCoroutineScope
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

class HealthConnectManager(
    private val context: Context,
    private val appIoCoroutineScope: AppIoCoroutineScope,
    private val repository: HealthConnectRepository
) {

    /**
     * Pairs each read permission with a short label; the five record types are the ones the sync
     * methods below read.
     */
    val permissions = mapOf(
        HealthPermission.getReadPermission(StepsRecord::class) to "steps",
        HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class) to "totalCalories",
        HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class) to "activeCalories",
        HealthPermission.getReadPermission(SleepSessionRecord::class) to "sleepStage",
        HealthPermission.getReadPermission(MenstruationFlowRecord::class) to "menstruationFlow"
    )

    // Keeps the client once created; creation is retried while it is unavailable
    private val healthConnectClient: HealthConnectClient? by object : ReadOnlyProperty<Any, HealthConnectClient?> {
        // A failed creation leaves this null, so the next access calls getOrCreate again instead
        // of caching the failure.
        var currentValue: HealthConnectClient? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): HealthConnectClient? {
            return currentValue ?: healthConnectClient().also { currentValue = it }
        }
    }

    /**
     * Replay of one keeps the latest availability so the mapped flow below always has a value to
     * start from.
     */
    private val availability = MutableSharedFlow<HealthConnectAvailability>(replay = 1)
    /**
     * shareIn starts mapping on the first subscriber and replays the last state. onSubscription
     * pushes a new availability check for every subscriber, so each new collector re-evaluates SDK
     * status and permissions rather than only seeing the cached state.
     */
    val uiState: SharedFlow<HealthSetupUi> =
        availability
            .map { mapAvailability(it) }
            .shareIn(appIoCoroutineScope, SharingStarted.Lazily, 1)
            .onSubscription { availability.emit(checkAvailability()) }

    private var hasInteraction: Boolean = false

    suspend fun syncHealthData(): SyncResult {
        Timber.d("Syncing Health Data")

        // A missing client gives null here, which is handled like having no permissions: a Success
        // result, not a Retry.
        val grantedPermissions = healthConnectClient?.permissionController?.getGrantedPermissions()

        if (grantedPermissions.isNullOrEmpty()) return SyncResult.Success("Skipping: No permissions")

        // With no stored time, the window starts at midnight 30 days before today.
        val lastSyncTime =
            repository.lastHealthSyncTime
                ?: LocalDate.now().atStartOfDay().minus(Duration.ofDays(30))
        // Ending at today's midnight limits reads to whole past days; today's partial data waits
        // for a later sync.
        val currentEndTime =
            LocalDate.now().atStartOfDay()

        // A second sync on the same calendar day as the last one ends here. With the 30-day
        // default the days differ, so a first sync always proceeds.
        if (currentEndTime.truncatedTo(ChronoUnit.DAYS) ==
            lastSyncTime.truncatedTo(ChronoUnit.DAYS)
        ) {
            return SyncResult.Success("Skipping: same day")
        }

        // Any exception from the three reads gives Failed. The return inside onFailure exits
        // syncHealthData itself, so getOrThrow only ever sees success.
        val healthRecords =
            runCatching {
                buildList {
                    addAll(syncMenstruationData(
                        grantedPermissions = grantedPermissions,
                        lastSyncTime = lastSyncTime,
                        end = currentEndTime
                    ))
                    addAll(syncSleepData(
                        grantedPermissions = grantedPermissions,
                        lastSyncTime = lastSyncTime,
                        end = currentEndTime
                    ))
                    addAll(syncAggregatedData(
                        grantedPermissions=grantedPermissions,
                        start = lastSyncTime,
                        end = currentEndTime
                    ))
                }
            }.onFailure {
                Timber.d(it, "Failed to read health data")
                return SyncResult.Failed(it)
            }.getOrThrow()

        // Permissions can be granted with no records in range; nothing is uploaded and the sync
        // time is not advanced.
        if (healthRecords.isEmpty()) return SyncResult.Success("Skipped: No health data points")

        // API errors in the response and thrown failures both give Retry and leave the sync time
        // untouched, so the next run re-reads the same window.
        return repository.syncAllData(healthRecords).fold(
            onSuccess = { res ->
                if(res.hasErrors()) {
                    SyncResult.Retry(res.errors.firstOrNull()?.message ?: "Api Error")
                } else {
                    repository.updateLastHealthSyncTime()
                    SyncResult.Success("Synced ${healthRecords.size} data points")
                }
            },
            onFailure = {
                SyncResult.Retry(it.message ?: "Unknown Error")
            }
        )
    }


    private suspend fun hasAnyPermissions(): Boolean {
        val grantedPermissions =
            healthConnectClient?.permissionController?.getGrantedPermissions()

        return !(grantedPermissions.isNullOrEmpty())
    }

    /**
     * Only INSTALLED needs the permission lookup; the other two states map straight to UI states.
     */
    private suspend fun mapAvailability(availability: HealthConnectAvailability): HealthSetupUi {
        return when (availability) {
            HealthConnectAvailability.INSTALLED -> {
                checkPermissions()
            }
            HealthConnectAvailability.NOT_INSTALLED -> HealthSetupUi.NotInstalled
            HealthConnectAvailability.NOT_SUPPORTED -> HealthSetupUi.NotSupported
        }
    }

    /**
     * One granted permission of any kind counts as accepted. Otherwise the repository decides
     * whether to offer the request again or show the denied state.
     */
    private suspend fun checkPermissions(): HealthSetupUi {
        return if (hasAnyPermissions()) {
            HealthSetupUi.PermissionsAccepted
        } else if (repository.shouldAskForPermissions()) {
            HealthSetupUi.NoPermissions
        } else {
            HealthSetupUi.PermissionsDenied
        }
    }

    /**
     * getOrCreate throws these when the provider is missing or unusable; both are logged and
     * turned into null so callers can skip their reads.
     */
    private fun healthConnectClient(): HealthConnectClient? {
        return try {
            HealthConnectClient.getOrCreate(context)
        } catch (unsupported: UnsupportedOperationException) {
            Timber.d(unsupported)
            null
        } catch (illegalState: IllegalStateException) {
            Timber.d(illegalState)
            null
        }
    }

    /**
     * A required provider update is shown as not installed. Unlisted status codes fall back to
     * INSTALLED.
     */
    private fun checkAvailability(): HealthConnectAvailability {
        return when (HealthConnectClient.getSdkStatus(context)) {
            HealthConnectClient.SDK_AVAILABLE -> HealthConnectAvailability.INSTALLED
            HealthConnectClient.SDK_UNAVAILABLE -> HealthConnectAvailability.NOT_SUPPORTED
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> HealthConnectAvailability.NOT_INSTALLED
            else -> HealthConnectAvailability.INSTALLED
        }
    }

    /**
     * Reads one page per call and recurses with the returned page token. Every page uses the same
     * time filter, and the results are joined in page order.
     */
    private suspend fun syncMenstruationData(
        grantedPermissions: Set<String>,
        lastSyncTime: LocalDateTime,
        end: LocalDateTime,
        pageToken: String? = null
    ): List<MenstruationDataRecord> {
        val startTime = lastSyncTime

        if (!grantedPermissions.contains(HealthPermission.getReadPermission(MenstruationFlowRecord::class))) {
            return emptyList()
        }

        // A missing client gives an empty list rather than an error, so the other data kinds can
        // still sync.
        val client = healthConnectClient ?: return emptyList()

        val request = ReadRecordsRequest(
            recordType = MenstruationFlowRecord::class,
            timeRangeFilter = TimeRangeFilter.between(startTime, end),
            pageToken =  pageToken
        )

        val response = client.readRecords(request)

        val result = response.records.map {
            MenstruationDataRecord.create(it)
        }

        // A null or blank token marks the last page.
        if(response.pageToken.isNullOrBlank()) return result

        val nextPages = syncMenstruationData(
            grantedPermissions = grantedPermissions,
            lastSyncTime = lastSyncTime,
            end = end,
            pageToken = response.pageToken
        )

        return result + nextPages
    }

    /**
     * Paged the same way as the menstruation read, with one recursive call per page.
     */
    private suspend fun syncSleepData(
        grantedPermissions: Set<String>,
        lastSyncTime: LocalDateTime,
        end: LocalDateTime,
        pageToken: String? = null
    ): List<SleepDataRecord> {
        val startTime = lastSyncTime

        if (!grantedPermissions.contains(HealthPermission.getReadPermission(SleepSessionRecord::class))) {
            return emptyList()
        }

        val client = healthConnectClient ?: return emptyList()

        val request = ReadRecordsRequest(
            recordType = SleepSessionRecord::class,
            timeRangeFilter = TimeRangeFilter.between(startTime, end),
            pageToken =  pageToken
        )

        val response = client.readRecords(request)
        // Each session is flattened into one record per sleep stage, so a session with no stages
        // adds nothing.
        val result =
            response.records.flatMap { record ->
                record.stages.map {
                    SleepDataRecord.create(
                        it = record,
                        stage = it
                    )
                }
            }

        if(response.pageToken.isNullOrBlank()) return result

        val nextPages = syncSleepData(
            grantedPermissions = grantedPermissions,
            lastSyncTime = lastSyncTime,
            end = end,
            pageToken = response.pageToken
        )

        return result + nextPages
    }

    /**
     * Returns hourly buckets that hold only the metrics whose read permission is granted.
     */
    private suspend fun syncAggregatedData(
        grantedPermissions: Set<String>,
        start: LocalDateTime,
        end: LocalDateTime
    ): List<HourlyDataRecords> {
        // Only metrics whose read permission was granted are requested.
        val supportedMetrics =
            buildSet<AggregateMetric<*>> {
                if (grantedPermissions.contains(HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class))) {
                    add(TotalCaloriesBurnedRecord.ENERGY_TOTAL)
                }
                if (grantedPermissions.contains(HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class))) {
                    add(ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL)
                }
                if (grantedPermissions.contains(HealthPermission.getReadPermission(StepsRecord::class))) {
                    add(StepsRecord.COUNT_TOTAL)
                }
            }
        // Health Connect refuses an aggregation of no metrics, which would fail the whole sync.
        if (supportedMetrics.isEmpty()) return emptyList()
        val client = healthConnectClient ?: return emptyList()
        // The range is cut into one-hour slices. For example, the 30-day default window gives 720
        // slices.
        val aggregatedData =
            client.aggregateGroupByDuration(
                AggregateGroupByDurationRequest(
                    metrics = supportedMetrics,
                    timeRangeFilter = TimeRangeFilter.between(start, end),
                    timeRangeSlicer = Duration.ofHours(1)
                )
            )

        // Each result bucket becomes one HourlyDataRecords.
        return aggregatedData.map {
            HourlyDataRecords.create(it)
        }

    }

    /**
     * The flag lives only in memory, so a new manager starts again at false.
     */
    fun getHasInteraction(): Boolean{
        return hasInteraction
    }

    /**
     * Marks that the user has interacted with the setup flow. No method here resets it.
     */
    fun saveSetupInteraction(){
        hasInteraction = true
    }

}
