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
     * Read once when the factory is built, so every task made by this instance uses the same user
     * id.
     */
    private val userId = userDataSource.getUserBlocking().id

    /**
     * The when is the return value and has no else branch, so a new HomeTasksType will not compile
     * until it gets a branch here. The execute parameter is never called.
     */
    fun createTask(
        type: HomeTasksType,
        execute: (HomeTask.Show) -> Unit,
        router: (HomeTask.Show) -> Unit
    ): HomeTask {
        // The icon and the eight texts of each task are given as raw resource ids.
        return when (type) {
            // Every task built here has isOptional = false, so HomeTasksView always finds a
            // non-optional task to scroll to.
            HomeTasksType.ADD_MEDICATION -> {
                // Only content1 gets the shown task, and it passes the result on to router.
                // content2 and content3 build from the injected data sources alone.
                HomeTask(
                    type = HomeTasksType.ADD_MEDICATION,
                    trackerName = "add_meds",
                    icon = 2131231185,
                    topTitle = 2132017857,
                    topTitleOptional = 2132017858,
                    topTitleBlue = 2132017859,
                    topDesc = 2132017860,
                    progressLabel = 2132017861,
                    primaryAction = 2132017862,
                    secondaryAction = 2132017863,
                    note = 2132017864,
                    isOptional = false,
                    content1 = { router(addMedicationHomeTask1(it)) },
                    content2 = { addMedicationHomeTask2(amplify, userId) },
                    content3 = { addMedicationHomeTask3() }
                )
            }

            // Both callbacks of logFirstMedHomeTask1 go to router, so either path ends in the same
            // routing call.
            HomeTasksType.LOG_FIRST_MED -> {
                HomeTask(
                    type = HomeTasksType.LOG_FIRST_MED,
                    trackerName = "log_first_med",
                    icon = 2131231183,
                    topTitle = 2132017889,
                    topTitleOptional = 2132017890,
                    topTitleBlue = 2132017891,
                    topDesc = 2132017892,
                    progressLabel = 2132017893,
                    primaryAction = 2132017894,
                    secondaryAction = 2132017895,
                    note = 2132017896,
                    isOptional = false,
                    content1 = { logFirstMedHomeTask1(
                        amplify,
                        userId,
                        { router(it) },
                        { router(it) }
                        )
                        },
                    content2 = { logFirstMedHomeTask2(amplify, userId) },
                    content3 = { logFirstMedHomeTask3() },
                )
            }

            HomeTasksType.LOG_FIRST_EVENT -> {
                HomeTask(
                    type = HomeTasksType.LOG_FIRST_EVENT,
                    trackerName = "log_first_event",
                    icon = 2131231182,
                    topTitle = 2132017881,
                    topTitleOptional = 2132017882,
                    topTitleBlue = 2132017883,
                    topDesc = 2132017884,
                    progressLabel = 2132017885,
                    primaryAction = 2132017886,
                    secondaryAction = 2132017887,
                    note = 2132017888,
                    isOptional = false,
                    content1 = { router(logFirstEventHomeTask1(it)) },
                    content2 = { logFirstEventHomeTask2(userId, amplify) },
                    content3 = { logFirstEventHomeTask3() }
                )
            }

            // This task reads userDataSource itself rather than the cached userId.
            HomeTasksType.LOG_MEDS_TRIED -> {
                HomeTask(
                    type = HomeTasksType.LOG_MEDS_TRIED,
                    trackerName = "meds_tried",
                    icon = 2131231184,
                    topTitle = 2132017897,
                    topTitleOptional = 2132017898,
                    topTitleBlue = 2132017899,
                    topDesc = 2132017900,
                    progressLabel = 2132017901,
                    primaryAction = 2132017902,
                    secondaryAction = 2132017903,
                    note = 2132017904,
                    isOptional = false,
                    content1 = { router(logMedsTriedHomeTask1(it)) },
                    content2 = { logMedsTriedHomeTask2(userDataSource) },
                    content3 = { logMedsTriedHomeTask3() }
                )
            }

            HomeTasksType.HEALTH_CONNECT -> {
                // Read when the task is created, not when its content runs. A remote config change
                // applies only to tasks created after it.
                val healthConnectEnabled = remoteConfig.getBoolean(RemoteConfigValueBoolean.HEALTH_CONNECT_ENABLED)
                HomeTask(
                    type = HomeTasksType.HEALTH_CONNECT,
                    trackerName = "health_data",
                    icon = 2131231181,
                    topTitle = 2132017865,
                    topTitleOptional = 2132017866,
                    topTitleBlue = 2132017867,
                    topDesc = 2132017868,
                    progressLabel = 2132017869,
                    primaryAction = 2132017870,
                    secondaryAction = 2132017871,
                    note = 2132017872,
                    isOptional = false,
                    content1 = { router(healthConnectHomeTask1(it)) },
                    content2 = { healthConnectHomeTask2(healthDataSource) },
                    content3 = { healthConnectHomeTask3(healthConnectEnabled, healthDataSource) }
                )
            }

            HomeTasksType.CAREGIVERS -> {
                // Like HEALTH_CONNECT, the flag is fixed at creation and reaches only content3.
                val enableCaregivers = remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_CARERS)
                HomeTask(
                    type = HomeTasksType.CAREGIVERS,
                    trackerName = "invite_caregiver",
                    icon = 2131231225,
                    topTitle = 2132017873,
                    topTitleOptional = 2132017874,
                    topTitleBlue = 2132017875,
                    topDesc = 2132017876,
                    progressLabel = 2132017877,
                    primaryAction = 2132017878,
                    secondaryAction = 2132017879,
                    note = 2132017880,
                    isOptional = false,
                    content1 = { router(caregiversHomeTask1(it)) },
                    content2 = {
                        caregiversHomeTask2(
                            caregiversDataSource,
                            userId,
                        )
                    },
                    content3 = {
                        caregiversHomeTask3(
                            caregiversDataSource,
                            enableCaregivers,
                        )
                    },
                )
            }
            // appointment
            HomeTasksType.APPOINTMENT -> {
                HomeTask(
                    type = HomeTasksType.APPOINTMENT,
                    trackerName = "add_appointment",
                    icon = 2131231198,
                    topTitle = 2132017849,
                    topTitleOptional = 2132017850,
                    topTitleBlue = 2132017851,
                    topDesc = 2132017852,
                    progressLabel = 2132017853,
                    primaryAction = 2132017854,
                    secondaryAction = 2132017855,
                    note = 2132017856,
                    isOptional = false,
                    content1 = { router(appointmentHomeTask1(it)) },
                    content2 = { appointmentHomeTask2(amplify, userId) },
                    content3 = { appointmentHomeTask3() },
                )
            }
        }
    }
}
