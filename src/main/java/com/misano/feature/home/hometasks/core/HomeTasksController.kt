/*
 * Builds the list of home tasks, decides which of them are shown and notices when one has just
 * been completed. Tasks come from HomeTasksFactory, which receives markDone and action as
 * callbacks. markDone stores a task in pendingTask, and the next invoke turns it into a completion
 * inside checkDone. refresh only rebuilds and filters the list. invoke also completes tasks
 * through onTaskCompleted, which tracks an analytics event. Both run on the IO dispatcher, filter
 * through shouldShow against repository state and remote-config flags, and publish the result in
 * tasksState.
 */
package com.misano.feature.home.hometasks.core

import analytics.AnalyticsTracker
import app.analytics.events.AppAnalyticsEvent
import com.misano.core.preferences.ApplicationPreferences
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.ext.TimeFormatter
import com.misano.library.analytics.ampli.HomeTaskCompleted
import com.misano.library.datasource.hometasks.HomeTasksRepository
import com.misano.library.datasource.hometasks.models.HomeTask
import com.misano.library.datasource.hometasks.models.HomeTaskSerializable
import com.misano.library.datasource.hometasks.models.HomeTasksType
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class HomeTasksController(
    private val analytics: AnalyticsTracker,
    scopeMarker: ScopeMarker,
    private val taskFactory: HomeTasksFactory,
    internal val taskRepository: HomeTasksRepository,
    private val remoteConfig: RemoteConfigController,
    private val preferences: ApplicationPreferences,
    timeFormatter: TimeFormatter,
    private val userRepository: UserRepository
) {

    /**
     * Holds either a HomeTask published by invoke or a HomeTasksListener passed to action, hence
     * the Any? type; it stays null until one of them sets it.
     */
    internal val pendingTaskState = MutableStateFlow<Any?>(null)
    val pendingTaskFlow: StateFlow<Any?> = pendingTaskState.asStateFlow()
    val tasksState = MutableStateFlow(listOf<HomeTask>())

    internal val loadState = MutableStateFlow<HomeTasksMarker?>(null)
    val loadStateFlow: StateFlow<HomeTasksMarker?> = loadState.asStateFlow()

    /**
     * Set by markDone, or by invoke for a task that just became done but is no longer shown;
     * checkDone consumes it and clears it when it reaches the entry of the same type.
     */
    internal var pendingTask: HomeTask? = null

    internal fun markDone(task: HomeTask) {
        pendingTask = task
    }

    internal fun action(action: HomeTasksListener) {
        pendingTaskState.value = action
    }

    /**
     * Parsed once, on first use, from the remote-config JSON, so this instance does not pick up
     * later changes to that value; the map is handed to every shouldBeShown check.
     */
    private val featureFlags: Map<String, Boolean> by lazy {
        Gson().fromJson(
            remoteConfig.getJson(RemoteConfigValueJson.HOME_TASKS_ENABLE_SWITCH),
            object : TypeToken<Map<String, Boolean>>() {}.type
        )
    }

    private suspend fun shouldShow(tasks: List<HomeTask>): List<HomeTask> {
        // Fetched once per call so every task is judged against the same done map and the same
        // moment.
        val doneState = taskRepository.buildTaskMap()
        val now = LocalDateTime.now()
        return tasks
            .filter {
                it.shouldBeShown(doneState, featureFlags, now)
            }
    }

    private suspend fun unwrapSerialisedAndSort(tasks: List<HomeTaskSerializable>): List<HomeTask> {
        // Entries without a type are dropped; the rest keep their stored completion flag and
        // expiry, parsed with LocalDateTime.parse.
        val unwrappedTasks = tasks.mapNotNull {
            it.type?.let { type ->
                taskFactory.createTask(type, ::markDone, ::action)
                    .copy(
                        isDone = it.completed,
                        visibleUntil = it.visibleUntil?.let { LocalDateTime.parse(it) }
                    )
            }
        }

        val missingTasks = unwrappedTasks.map { it.type }

        // Every enum type not already present is built fresh, e.g. stored tasks for two types plus
        // five initialised ones cover all seven types.
        val uninitializedTasks = HomeTasksType.entries.toMutableList()
        uninitializedTasks.removeAll(missingTasks.toSet())

        val initializedTasks = initTasks(uninitializedTasks.toList())

        // Sorting by ordinal fixes display order to the enum declaration order, wherever a task
        // came from.
        return (unwrappedTasks + initializedTasks).sortedBy { it.type.ordinal }
    }

    suspend fun refresh() = withContext(Dispatchers.IO) {
        // With the empty list passed here every type goes through initTasks, so refresh reflects
        // current checkDone results rather than the previous tasksState.
        val ordered = unwrapSerialisedAndSort(listOf())

        tasksState.value = shouldShow(ordered)
    }

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // Reuses the last published list and rebuilds only when it is empty; since tasksState
        // holds only shown tasks, hidden ones are not rechecked until the list empties.
        val tasks = tasksState.value.ifEmpty {
            unwrapSerialisedAndSort(listOf())
        }

        val checkedTasks = checkDone(tasks)

        val shownTasks = shouldShow(checkedTasks)

        // Picks the first task completed during this call that the filter has just hidden, so
        // observers can still react to it; if several qualify, only the first in ordinal order is
        // published.
        val pending = checkedTasks.firstOrNull { it.nowUpdated && shownTasks.none { shown -> shown.type == it.type } }
        if (pending != null) {
            pendingTask = pending
            pendingTaskState.value = pending
        }

        tasksState.value = shownTasks
    }

    private suspend fun checkDone(tasks: List<HomeTask>): List<HomeTask> {
        return tasks.map {
            // Tasks already done pass through unchanged, and a task stored by markDone takes
            // priority over the task's own check.
            if (!it.isDone) {
                val pending = pendingTask
                if (pending != null && pending.type == it.type) {
                    pendingTask = null
                    return@map onTaskCompleted(pending)
                } else {
                    if (it.checkDone()) {
                        return@map onTaskCompleted(it)
                    }
                }
            }

            it
        }
    }

    /**
     * Marks a task as completed, sets its `nowUpdated` flag and keeps it visible until the start of
     * the next day, then tracks the completion.
     *
     * @param task The task to be marked as completed.
     * @return The updated `HomeTask` instance with the `isDone` flag set to true and the `nowUpdated` flag set to true.
     */
    private fun onTaskCompleted(task: HomeTask): HomeTask {
        // Midnight at the start of tomorrow, e.g. a completion at 14:00 stays visible for ten more
        // hours.
        val next = LocalDate.now().plusDays(1).atStartOfDay()

        val updatedTask = task.copy(
            isDone = true,
            visibleUntil = next,
            nowUpdated = true
        )

        analytics.track(
            AppAnalyticsEvent().apply {
                eventType = "home_task.completed"
                // The when has a branch for each HomeTasksType and no else, so a new enum entry
                // won't compile until it gets an analytics mapping here.
                eventProperties = mutableMapOf("task" to when (updatedTask.type) {
                    HomeTasksType.ADD_MEDICATION -> HomeTaskCompleted.Task.ADD_MEDS.value
                    HomeTasksType.LOG_FIRST_MED -> HomeTaskCompleted.Task.LOG_FIRST_MED.value
                    HomeTasksType.LOG_FIRST_EVENT -> HomeTaskCompleted.Task.LOG_FIRST_EVENT.value
                    HomeTasksType.LOG_MEDS_TRIED -> HomeTaskCompleted.Task.MEDS_TRIED.value
                    HomeTasksType.HEALTH_CONNECT -> HomeTaskCompleted.Task.HEALTH_DATA.value
                    HomeTasksType.CAREGIVERS -> HomeTaskCompleted.Task.INVITE_CAREGIVER.value
                    HomeTasksType.APPOINTMENT -> HomeTaskCompleted.Task.ADD_APPOINTMENT.value
                })
            },
            null
        )

        return updatedTask
    }

    private suspend fun initTasks(types: List<HomeTasksType>): List<HomeTask> {
        return types.map {
            taskFactory.createTask(it, ::markDone, ::action)
        }
        .map {
            // Unlike onTaskCompleted, this path marks tasks done without setting nowUpdated or
            // tracking an event.
            if (!it.isDone && it.checkDone()) {
                // for users created today the completed task stays visible until tomorrow
                return@map if (requireNotNull(OffsetDateTime.parse(userRepository.getUserBlocking().createdAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME)).atZoneSameInstant(TimeFormatter.systemZone()).toLocalDate() == TimeFormatter.today()) {
                    it.copy(
                        isDone = true,
                        visibleUntil = TimeFormatter.today().plusDays(1).atStartOfDay()
                    )
                } else {
                    it.copy(
                        isDone = true
                    )
                }
            }

            it
        }
    }
}
