package com.misano.feature.home.hometasks.core

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.hometasks.models.HomeTask
import com.misano.library.datasource.hometasks.models.HomeTasksType
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean

class HomeTasksFactory constructor(
    private val amplify: AmplifyDataStore,
    private val userDataSource: UserRepository,
    private val healthDataSource: HealthConnectManager,
    private val remoteConfig: RemoteConfigController,
    private val caregiversDataSource: CaregiversRepository
) {
    /**
     * Read for each task made, so tasks made after another account signs in use that account's id.
     */
    private val userId get() = userDataSource.getUserBlocking().id

    /**
     * The when is the return value and has no else branch, so a new HomeTasksType will not compile
     * until it gets a branch here. The execute parameter is never called.
     */
    fun createTask(
        type: HomeTasksType,
        execute: (HomeTask) -> Unit,
        router: (HomeTasksListener) -> Unit
    ): HomeTask {
        // The icon and the eight texts of each task are given as raw resource ids.
        return when (type) {
            HomeTasksType.ADD_MEDICATION -> {
                // Only ctaCallback gets the shown task, and it passes its action on to router.
                // checkDone and shouldShow build from the injected data sources alone.
                HomeTask(
                    type = HomeTasksType.ADD_MEDICATION,
                    analyticsName = "add_meds",
                    icon = 2131231185,
                    body = 2132017857,
                    ctaText = 2132017858,
                    doneBody = 2132017859,
                    doneTitle = 2132017860,
                    skipBody = 2132017861,
                    skipConfirmText = 2132017862,
                    skipTitle = 2132017863,
                    title = 2132017864,
                    ctaCallback = AddMedicationHomeTaskOpen { router(OpenAddMedicationActivity) },
                    checkDone = AddMedicationExistsCheck(amplify, userId),
                    shouldShow = AddMedicationAlwaysTrue()
                )
            }

            // Both callbacks of LogFirstMedHomeTaskAction go to router, so either path ends in the same
            // routing call.
            HomeTasksType.LOG_FIRST_MED -> {
                HomeTask(
                    type = HomeTasksType.LOG_FIRST_MED,
                    analyticsName = "log_first_med",
                    icon = 2131231183,
                    body = 2132017889,
                    ctaText = 2132017890,
                    doneBody = 2132017891,
                    doneTitle = 2132017892,
                    skipBody = 2132017893,
                    skipConfirmText = 2132017894,
                    skipTitle = 2132017895,
                    title = 2132017896,
                    ctaCallback = LogFirstMedHomeTaskAction(
                        amplify,
                        userId,
                        { router(ShowLogMedIntro) },
                        { router(ShowAddMedicationDialog) }
                        ),
                    checkDone = LogFirstMedExistsCheck(amplify, userId),
                    shouldShow = LogFirstMedAlwaysTrue(),
                )
            }

            HomeTasksType.LOG_FIRST_EVENT -> {
                HomeTask(
                    type = HomeTasksType.LOG_FIRST_EVENT,
                    analyticsName = "log_first_event",
                    icon = 2131231182,
                    body = 2132017881,
                    ctaText = 2132017882,
                    doneBody = 2132017883,
                    doneTitle = 2132017884,
                    skipBody = 2132017885,
                    skipConfirmText = 2132017886,
                    skipTitle = 2132017887,
                    title = 2132017888,
                    ctaCallback = LogFirstEventHomeTaskOpen { router(ShowLoggingMenu) },
                    checkDone = LogFirstEventExistsCheck(userId, amplify),
                    shouldShow = LogFirstEventAlwaysTrue()
                )
            }

            // This task reads userDataSource itself rather than through userId.
            HomeTasksType.LOG_MEDS_TRIED -> {
                HomeTask(
                    type = HomeTasksType.LOG_MEDS_TRIED,
                    analyticsName = "meds_tried",
                    icon = 2131231184,
                    body = 2132017897,
                    ctaText = 2132017898,
                    doneBody = 2132017899,
                    doneTitle = 2132017900,
                    skipBody = 2132017901,
                    skipConfirmText = 2132017902,
                    skipTitle = 2132017903,
                    title = 2132017904,
                    ctaCallback = LogMedsTriedHomeTaskOpen { router(OpenLogMedsTried) },
                    checkDone = PastMedicationsTriedCheck(userDataSource),
                    shouldShow = LogMedsTriedAlwaysTrue()
                )
            }

            HomeTasksType.HEALTH_CONNECT -> {
                // Read when the task is created, not when its content runs. A remote config change
                // applies only to tasks created after it.
                val healthConnectEnabled = remoteConfig.getBoolean(RemoteConfigValueBoolean.HEALTH_CONNECT_ENABLED)
                HomeTask(
                    type = HomeTasksType.HEALTH_CONNECT,
                    analyticsName = "health_data",
                    icon = 2131231181,
                    body = 2132017865,
                    ctaText = 2132017866,
                    doneBody = 2132017867,
                    doneTitle = 2132017868,
                    skipBody = 2132017869,
                    skipConfirmText = 2132017870,
                    skipTitle = 2132017871,
                    title = 2132017872,
                    ctaCallback = HealthConnectHomeTaskOpen { router(OpenHealthConnectSetup) },
                    checkDone = PermissionsRequestedCheck(healthDataSource),
                    shouldShow = HealthConnectNeedsSetup(healthConnectEnabled, healthDataSource)
                )
            }

            HomeTasksType.CAREGIVERS -> {
                // Like HEALTH_CONNECT, the flag is fixed at creation and reaches only shouldShow.
                val enableCaregivers = remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_CARERS)
                HomeTask(
                    type = HomeTasksType.CAREGIVERS,
                    analyticsName = "invite_caregiver",
                    icon = 2131231225,
                    body = 2132017873,
                    ctaText = 2132017874,
                    doneBody = 2132017875,
                    doneTitle = 2132017876,
                    skipBody = 2132017877,
                    skipConfirmText = 2132017878,
                    skipTitle = 2132017879,
                    title = 2132017880,
                    ctaCallback = CaregiversHomeTaskOpen { router(OpenCarers) },
                    checkDone = CaregiversHasAnyCheck(
                            caregiversDataSource,
                            userId,
                        ),
                    shouldShow = CaregiversEnabledWithoutCount(
                            caregiversDataSource,
                            enableCaregivers,
                        ),
                )
            }
            // appointment
            HomeTasksType.APPOINTMENT -> {
                HomeTask(
                    type = HomeTasksType.APPOINTMENT,
                    analyticsName = "add_appointment",
                    icon = 2131231198,
                    body = 2132017849,
                    ctaText = 2132017850,
                    doneBody = 2132017851,
                    doneTitle = 2132017852,
                    skipBody = 2132017853,
                    skipConfirmText = 2132017854,
                    skipTitle = 2132017855,
                    title = 2132017856,
                    ctaCallback = AppointmentHomeTaskOpen { router(OpenSplfAppointments) },
                    checkDone = AppointmentsExistCheck(amplify, userId),
                    shouldShow = AppointmentAlwaysTrue(),
                )
            }
        }
    }
}
