/*
 * Builds the HomeTask for a given HomeTasksType. Each branch pairs a fixed analytics name, a
 * drawable and string resources with three behaviour objects: a ctaCallback that hands a
 * HomeTasksListener destination to the caller's router, a checkDone built from the injected
 * stores, and a shouldShow rule. The when is returned without an else, so every HomeTasksType
 * needs its own branch here. Some values are captured when createTask runs: the user id, through a
 * blocking user fetch, and a remote config flag for the health and caregivers tasks. A task must
 * be rebuilt before it sees a new flag value or user id.
 */
package com.misano.feature.home.hometasks.core

import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.hometasks.models.HomeTask
import com.misano.library.datasource.hometasks.models.HomeTasksType
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean

/**
 * Holds only the stores and config it is given and keeps no task state, so createTask can be
 * called any number of times, and each call returns a new HomeTask.
 */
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
     * router is never called while a task is built; it is only captured in lambdas given to the
     * ctaCallback objects, and those objects decide when to call it.
     */
    fun createTask(
        type: HomeTasksType,
        execute: (HomeTask) -> Unit,
        router: (HomeTasksListener) -> Unit
    ): HomeTask {
        // The icon and the eight texts of each task are given as resource ids.
        return when (type) {
            HomeTasksType.ADD_MEDICATION -> {
                // Only ctaCallback gets the shown task, and it passes its action on to router.
                // checkDone and shouldShow build from the injected data sources alone.
                HomeTask(
                    type = HomeTasksType.ADD_MEDICATION,
                    analyticsName = "add_meds",
                    icon = R.drawable.ic_home_task_add_medication,
                    body = R.string.home_task_add_meds_body,
                    ctaText = R.string.home_task_add_meds_cta,
                    doneBody = R.string.home_task_add_meds_done_body,
                    doneTitle = R.string.home_task_add_meds_done_title,
                    skipBody = R.string.home_task_add_meds_skip_body,
                    skipConfirmText = R.string.home_task_add_meds_skip_confirm,
                    skipTitle = R.string.home_task_add_meds_skip_title,
                    title = R.string.home_task_add_meds_title,
                    ctaCallback = AddMedicationHomeTaskOpen { router(OpenAddMedicationActivity) },
                    checkDone = AddMedicationExistsCheck(amplify, userId),
                    shouldShow = AddMedicationAlwaysTrue()
                )
            }

            // Both callbacks of LogFirstMedHomeTaskAction go to router, so either path ends in the same
            // routing call.
            HomeTasksType.LOG_FIRST_MED -> {
                // userId appears twice in this branch, so building this task runs getUserBlocking
                // twice: once for the action and once for the done check.
                HomeTask(
                    type = HomeTasksType.LOG_FIRST_MED,
                    analyticsName = "log_first_med",
                    icon = R.drawable.ic_home_task_log_first_med,
                    body = R.string.home_task_log_first_med_body,
                    ctaText = R.string.home_task_log_first_med_cta,
                    doneBody = R.string.home_task_log_first_med_done_body,
                    doneTitle = R.string.home_task_log_first_med_done_title,
                    skipBody = R.string.home_task_log_first_med_skip_body,
                    skipConfirmText = R.string.home_task_log_first_med_skip_confirm,
                    skipTitle = R.string.home_task_log_first_med_skip_title,
                    title = R.string.home_task_log_first_med_title,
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
                // The done check here takes the user id first and the store second, the reverse of
                // the order used by the add medication and appointment checks.
                HomeTask(
                    type = HomeTasksType.LOG_FIRST_EVENT,
                    analyticsName = "log_first_event",
                    icon = R.drawable.ic_home_task_log_first_event,
                    body = R.string.home_task_log_first_event_body,
                    ctaText = R.string.home_task_log_first_event_cta,
                    doneBody = R.string.home_task_log_first_event_done_body,
                    doneTitle = R.string.home_task_log_first_event_done_title,
                    skipBody = R.string.home_task_log_first_event_skip_body,
                    skipConfirmText = R.string.home_task_log_first_event_skip_confirm,
                    skipTitle = R.string.home_task_log_first_event_skip_title,
                    title = R.string.home_task_log_first_event_title,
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
                    icon = R.drawable.ic_home_task_meds_tried,
                    body = R.string.home_task_meds_tried_body,
                    ctaText = R.string.home_task_meds_tried_cta,
                    doneBody = R.string.home_task_meds_tried_done_body,
                    doneTitle = R.string.home_task_meds_tried_done_title,
                    skipBody = R.string.home_task_meds_tried_skip_body,
                    skipConfirmText = R.string.home_task_meds_tried_skip_confirm,
                    skipTitle = R.string.home_task_meds_tried_skip_title,
                    title = R.string.home_task_meds_tried_title,
                    ctaCallback = LogMedsTriedHomeTaskOpen { router(OpenLogMedsTried) },
                    checkDone = PastMedicationsTriedCheck(userDataSource),
                    shouldShow = LogMedsTriedAlwaysTrue()
                )
            }

            HomeTasksType.HEALTH_CONNECT -> {
                // Read once per createTask call; the Boolean goes to HealthConnectNeedsSetup by
                // value, so a later remote config change reaches this task only when it is
                // rebuilt.
                val healthConnectEnabled = remoteConfig.getBoolean(RemoteConfigValueBoolean.HEALTH_CONNECT_ENABLED)
                // checkDone and shouldShow both use healthDataSource, but only shouldShow also
                // gets the flag, and no user id is read for this task.
                HomeTask(
                    type = HomeTasksType.HEALTH_CONNECT,
                    analyticsName = "health_data",
                    icon = R.drawable.ic_home_task_health_connect,
                    body = R.string.home_task_health_data_body,
                    ctaText = R.string.home_task_health_data_cta,
                    doneBody = R.string.home_task_health_data_done_body,
                    doneTitle = R.string.home_task_health_data_done_title,
                    skipBody = R.string.home_task_health_data_skip_body,
                    skipConfirmText = R.string.home_task_health_data_skip_confirm,
                    skipTitle = R.string.home_task_health_data_skip_title,
                    title = R.string.home_task_health_data_title,
                    ctaCallback = HealthConnectHomeTaskOpen { router(OpenHealthConnectSetup) },
                    checkDone = PermissionsRequestedCheck(healthDataSource),
                    shouldShow = HealthConnectNeedsSetup(healthConnectEnabled, healthDataSource)
                )
            }

            HomeTasksType.CAREGIVERS -> {
                // Like HEALTH_CONNECT, the flag is fixed at creation and reaches only shouldShow.
                val enableCaregivers = remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_CARERS)
                // checkDone takes the user id read now, while shouldShow gets only the repository
                // and the flag, so it is built without any user id.
                HomeTask(
                    type = HomeTasksType.CAREGIVERS,
                    analyticsName = "invite_caregiver",
                    icon = R.drawable.ic_home_task_caregivers,
                    body = R.string.home_task_invite_caregiver_body,
                    ctaText = R.string.home_task_invite_caregiver_cta,
                    doneBody = R.string.home_task_invite_caregiver_done_body,
                    doneTitle = R.string.home_task_invite_caregiver_done_title,
                    skipBody = R.string.home_task_invite_caregiver_skip_body,
                    skipConfirmText = R.string.home_task_invite_caregiver_skip_confirm,
                    skipTitle = R.string.home_task_invite_caregiver_skip_title,
                    title = R.string.home_task_invite_caregiver_title,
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
                // Same shape as ADD_MEDICATION: the check takes the shared store and the user id
                // read at creation, and shouldShow is built with no arguments.
                HomeTask(
                    type = HomeTasksType.APPOINTMENT,
                    analyticsName = "add_appointment",
                    icon = R.drawable.ic_home_task_appointment,
                    body = R.string.home_task_add_appointment_body,
                    ctaText = R.string.home_task_add_appointment_cta,
                    doneBody = R.string.home_task_add_appointment_done_body,
                    doneTitle = R.string.home_task_add_appointment_done_title,
                    skipBody = R.string.home_task_add_appointment_skip_body,
                    skipConfirmText = R.string.home_task_add_appointment_skip_confirm,
                    skipTitle = R.string.home_task_add_appointment_skip_title,
                    title = R.string.home_task_add_appointment_title,
                    ctaCallback = AppointmentHomeTaskOpen { router(OpenSplfAppointments) },
                    checkDone = AppointmentsExistCheck(amplify, userId),
                    shouldShow = AppointmentAlwaysTrue(),
                )
            }
        }
    }
}
