/*
 * Drives the home screen's onboarding task list. Stored tasks are read from secure preferences and
 * merged with freshly built tasks for any type not yet stored, then pushed through a shared flow.
 * Each emission first applies a pending completion, then is written back to storage and mirrored
 * as "completed" flags on the user record. Last, it is filtered by a remote-config switch and by
 * each task's visibility date before reaching taskModels. Task actions either stage a task in
 * taskToBeChecked or start a one-shot medication observer, and skips and refreshes emit a new
 * stored list so the next pass picks up that state. HomeTaskFactory builds each task's texts and
 * callbacks, and those callbacks reach back into this ViewModel.
 */
package com.misano.epsy.ui.home.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.core.preferences.SecurePreferences
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.feature.settings.healthconnect.HealthConnectManager
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class HomeTasksViewModel(
        private val remoteConfigController: RemoteConfigController,
        private val securePreferences: SecurePreferences,
        private val userRepository: UserRepository,
        private val healthController: HealthConnectManager,
        private val caregiversRepository: CaregiversRepository,
) : ViewModel() {

    /**
     * Set when the medication observer starts and never cleared, so at most one observer is
     * launched per ViewModel instance.
     */
    private var isObservingMedications = false

    /**
     * Emits true when the log-first-medication action runs; with no replay, only collectors
     * subscribed at that moment see it.
     */
    val showLogMedicationIntro = MutableSharedFlow<Boolean>()

    /**
     * Parsed on first access, which happens during the first filtering in taskModels, and kept for
     * the ViewModel's life. It maps each task's analyticsName to whether it may show, and a name
     * missing from the map counts as disabled.
     */
    private val remoteSwitch: Map<String, Boolean> by lazy {
        val jsonString = remoteConfigController.getRemoteJson(RemoteConfigValueJson.HOME_TASKS_ENABLE_SWITCH)

        val type = object : TypeToken<Map<String, Boolean>>() {}.type

        Gson().fromJson(jsonString, type)
    }

    /**
     * With no replay or buffer, an emit while nothing collects delivers nothing. Refreshes and
     * skips therefore take effect only while taskModels is being collected.
     */
    private val tasksSource = MutableSharedFlow<List<HomeTask>>()

    /**
     * This chain is cold, so each collector gets its own storage read on subscription and runs its
     * own persist and preference update. The pending fields below are cleared by whichever
     * collector's map runs first.
     */
    private val taskChannel = tasksSource.onSubscription { emit(readFromStorage()) }
        .map { tasks ->
            // Recheck the task whose action was taken, and mark it done once its check passes
            taskToBeChecked?.let { if (it.checkDone()) { taskToBeChecked = null; markDone(it) } }
            // Apply the task marked done since the last emission
            val doneTask = doneTaskToBeConsumed ?: return@map tasks
            // Cleared before the list is rebuilt so a completion is applied once. A second
            // markDone before this point overwrites the first.
            doneTaskToBeConsumed = null
            // Swaps by type only. For example, a staged LOG_FIRST_MED with isDone true and
            // visibleUntil at next midnight replaces just the LOG_FIRST_MED entry, and every other
            // task passes through unchanged.
            tasks.map { if (it.type == doneTask.type) doneTask else it }
        }
        .onEach { persistTasks(it) }
        .onEach { updatePreferences(it) }

    /**
     * The first filter drops tasks whose switch is not true or whose visibleUntil is before now.
     * The second drops done tasks with no visibility date. For example, a task done today with
     * visibleUntil at tomorrow 00:00 and now at today 10:00 passes both and shows as done; once
     * its visibleUntil is null, it is removed.
     */
    val taskModels: Flow<List<HomeTask>> = taskChannel
        .map { tasks ->
            // Keep remotely enabled tasks that have not expired
            tasks.filter { remoteSwitch[it.analyticsName] == true && it.visibleUntil?.isBefore(now) != true }
        }
        .map { tasks -> tasks.filterNot { it.isDone && it.visibleUntil == null } }

    /**
     * Being an inner class, its task callbacks can reach this ViewModel's repositories, flows and
     * pending fields.
     */
    private val homeTaskFactory = HomeTaskFactory()

    /**
     * Shared as every task's actionSecondary; it runs the task's suspending skip in
     * viewModelScope.
     */
    private val skipCallback: (HomeTask) -> Unit = { task -> viewModelScope.launch { task.skip() } }

    /**
     * Completion staged by markDone, waiting for the next emission of the task chain to write it
     * into the list.
     */
    private var doneTaskToBeConsumed: HomeTask? = null
    /**
     * Task whose action was taken; it is rechecked on each emission until its checkDone returns
     * true, then cleared.
     */
    private var taskToBeChecked: HomeTask? = null

    /**
     * Captured once when the ViewModel is built, so expiry is judged against construction time
     * rather than the time of each emission.
     */
    private val now = LocalDateTime.now()

    /** Observes the next medication event once */
    private fun enqueueObserveMedications() {
        if (isObservingMedications) {
            return
        }
        isObservingMedications = true
        viewModelScope.launch {
            // take(1) ends the collection after the first MedicationEvent the data store reports.
            AmplifyDataStore.observe(MedicationEvent::class).take(1).collect {
                // markDone only stages the completion. The refresh then emits the stored list so
                // the chain applies, persists and syncs it; if nothing is collecting, the staged
                // task waits for a later emission.
                markDone(homeTaskFactory.create(HomeTasksType.LOG_FIRST_MED))
                refreshHomeTasks()
            }
        }
    }

    /** Read tasks from storage and populate the shared flow */
    private fun refreshHomeTasks() {
        viewModelScope.launch { tasksSource.emit(readFromStorage()) }
    }

    /** Mark as complete, update timestamp, mark for persistence, DOES NOT EMIT */
    private fun markDone(completedTask: HomeTask) {
        // Done at 15:30 on some day, the task gets visibleUntil 00:00 of the next day, so it shows
        // as done for the rest of that day.
        val visibleUntilDate = LocalDate.now().plusDays(1).atStartOfDay()
        // Texts and callbacks are kept from the given task; only completion, visibility and
        // persistable change.
        val persistableTask = completedTask.copy(isDone = true, visibleUntil = visibleUntilDate, persistable = true)
        doneTaskToBeConsumed = persistableTask
    }

    private fun updatePreferences(tasks: List<HomeTask>) {
        // Includes tasks marked done by skip as well as by checkDone.
        val completedTasks = tasks.filter { it.isDone }.map { it.analyticsName }.toSet()

        val updatedUserTasks = getUserTasks(userRepository.getUser())
        // Only names not yet on the user record are written; a name already present keeps its
        // stored value.
        val tasksWeNeedToUpdate = (completedTasks - updatedUserTasks.keys)

        // Don't redo if they are the same
        if (tasksWeNeedToUpdate.isEmpty()) return

        val mutableUserTasks = updatedUserTasks.toMutableMap()
        // Existing entries stay as they were and each new name gets the value "completed".
        mutableUserTasks.putAll(tasksWeNeedToUpdate.map { it to "completed" })

        // The user is read again inside the coroutine. setUserTasks copies only its eight known
        // keys into UserV2, so any other name in the map leaves the user unchanged.
        viewModelScope.launch { userRepository.updateUser(setUserTasks(userRepository.getUser(), mutableUserTasks)) }
    }

    /** Clears the visibility date of every stored task and re-emits the list */
    fun hideAllDoneTasks() {
        viewModelScope.launch {
            // Not-done tasks normally already have a null date. Done ones then fall out of
            // taskModels through the second filter, and the chain persists the change.
            val updatedTasks = readFromStorage().map { it.copy(visibleUntil = null) }
            tasksSource.emit(updatedTasks)
        }
    }

    /** Read from persistent storage */
    private suspend fun readFromStorage(): List<HomeTask> = withContext(Dispatchers.IO) {
        // The TypeToken keeps the generic element type, which the reader needs to build
        // HomeTaskSerializable items.
        val type = object : TypeToken<List<HomeTaskSerializable>>() {}.type

        // A missing entry reads as an empty list, so every type is then built fresh by initTasks.
        val model = securePreferences.read<List<HomeTaskSerializable>>("HomeTasks", type) ?: emptyList()

        unwrapSerialisedAndSort(model)
    }

    private suspend fun unwrapSerialisedAndSort(serialisedTasks: List<HomeTaskSerializable>): List<HomeTask> {
        // Unwrap persistent tasks
        val persistedTasks = serialisedTasks.mapNotNull { serialised ->
            serialised.type?.let { homeTaskFactory.unwrap(serialised) }
        }
        // Duplicate stored types are all kept; only the set of types is used to find missing ones.
        val persistedTasksTypes = persistedTasks.map { it.type }

        // Only init if missing from prefs, otherwise they could be a finished task
        val uninitialisedTasks = HomeTasksType.values().subtract(persistedTasksTypes.toSet())
                .toList().let { types -> initTasks(types) }

        // sortedBy on an enum orders by declaration order, giving a stable display order.
        return (persistedTasks + uninitialisedTasks).sortedBy { it.type }
    }

    /**
     * Only types with no stored entry reach this. Their checkDone is asked once here; a stored task
     * is asked again only as taskToBeChecked, after its action was taken.
     */
    private suspend fun initTasks(taskTypes: List<HomeTasksType>): List<HomeTask> {
        // A new task is treated as done only if it is not already done and its checkDone returns
        // true.
        return taskTypes.map(homeTaskFactory::create).map { task ->
            if (task.isDone.not() && task.checkDone.invoke()) {
                // A missing or unparsable createdAt gives null, which counts as not created today.
                val createdAt = parseDateForDisplay(userRepository.getUser().createdAt)
                // Both sides are truncated as Instants, so the comparison is by UTC day, not the
                // device's local day.
                val createdToday = createdAt?.toInstant()?.truncatedTo(ChronoUnit.DAYS) == Instant.now().truncatedTo(ChronoUnit.DAYS)
                if (createdToday) {
                    // Show as done until tomorrow
                    task.copy(isDone = true, visibleUntil = LocalDateTime.now().toLocalDate().plusDays(1).atStartOfDay())
                } else {
                    // Task is done, but the account was not created today
                    task.copy(isDone = true)
                }
            } else {
                task
            }
        }
    }

    private fun parseDateForDisplay(dateString: String?): Date? {
        return try {
            // A null string returns null before parsing, and a ParseException is logged and also
            // yields null.
            FormatFactory.getTimestampFormatter().parse(dateString ?: return null)
        } catch (e: ParseException) {
            Timber.w("Failed to parse date $dateString - $e")
            null
        }
    }

    /**
     * Writes under the same "HomeTasks" key that readFromStorage reads. It runs on every emission
     * of the chain, on the collector's context.
     */
    private fun persistTasks(evaluated: List<HomeTask>) = securePreferences.writeObject("HomeTasks", evaluated.map { it.serialise() })

    private fun setUserTasks(user: UserV2, tasks: Map<String, String?>): UserV2 {
        // getOrDefault keeps the user's current value for any key absent from the map.
        return user.copy(
                taskAddMeds = tasks.getOrDefault("add_meds", user.taskAddMeds),
                taskContactCaseManager = tasks.getOrDefault("contact_case_manager", user.taskContactCaseManager),
                taskHealthData = tasks.getOrDefault("health_data", user.taskHealthData),
                taskLogFirstEvent = tasks.getOrDefault("log_first_event", user.taskLogFirstEvent),
                taskLogFirstMed = tasks.getOrDefault("log_first_med", user.taskLogFirstMed),
                taskMedsTried = tasks.getOrDefault("meds_tried", user.taskMedsTried),
                taskReadDreArticle = tasks.getOrDefault("read_dre_article", user.taskReadDreArticle),
                taskVisitVnsWebsite = tasks.getOrDefault("visit_vns_website", user.taskVisitVnsWebsite),
        )
    }

    private fun getUserTasks(user: UserV2): Map<String, String> {
        // Only non-null fields are added, so a key's presence means the user record holds a value
        // for it. Most tasks' checkDone tests exactly that presence.
        val tasks = LinkedHashMap<String, String>()
        user.taskAddMeds?.let { tasks.put("add_meds", it) }
        user.taskContactCaseManager?.let { tasks.put("contact_case_manager", it) }
        user.taskHealthData?.let { tasks.put("health_data", it) }
        user.taskLogFirstEvent?.let { tasks.put("log_first_event", it) }
        user.taskLogFirstMed?.let { tasks.put("log_first_med", it) }
        user.taskMedsTried?.let { tasks.put("meds_tried", it) }
        user.taskReadDreArticle?.let { tasks.put("read_dre_article", it) }
        user.taskVisitVnsWebsite?.let { tasks.put("visit_vns_website", it) }
        return tasks
    }

    private fun getActiveUserId(): String {
        val activeUserId = caregiversRepository.retrieveActiveUser()?.id
        val ownUserId = userRepository.getUser().id
        return activeUserId ?: ownUserId
    }

    inner class HomeTaskFactory {

        /**
         * Every skip re-reads storage and emits it with this type marked done and its visibleUntil
         * unchanged, normally null. The task then drops out of taskModels, while its name still
         * reaches updatePreferences.
         */
        fun create(type: HomeTasksType): HomeTask {
            return when (type) {
                // The action stages a fresh copy as taskToBeChecked. Completion shows only after a
                // later emission finds add_meds on the user record.
                HomeTasksType.ADD_MEDICATION -> HomeTask(
                        type = type,
                        analyticsName = "add_meds",
                        name = "Add your medication",
                        description = "Set up your meds and we’ll remind you to take them",
                        actionText = "Add medication",
                        icon = R.drawable.home_task_setup_meds,
                        shortName = "Great, medication added!",
                        shortBody = "Edit your med schedule by tapping the Profile icon",
                        skipText = "Don’t want to add your meds?",
                        skipBody = "People who add their medication are more likely to stay on track",
                        skipActionText = "No, don’t add meds",
                        action = { _, _ -> taskToBeChecked = create(HomeTasksType.ADD_MEDICATION) },
                        checkDone = { getUserTasks(userRepository.getUser()).containsKey("add_meds") },
                        actionSecondary = skipCallback,
                        skip = { tasksSource.emit(readFromStorage().map { if (it.type == type) it.copy(isDone = true) else it }) },
                )
                // The action starts the one-shot medication observer and signals the intro.
                // Completion comes from that observer rather than from taskToBeChecked.
                HomeTasksType.LOG_FIRST_MED -> HomeTask(
                        type = type,
                        analyticsName = "log_first_med",
                        name = "Log your first medication",
                        description = "Get into great habits of logging your meds, let’s get started together",
                        actionText = "Log first med",
                        icon = R.drawable.home_task_log_first_med,
                        shortName = "Good job, first med logged!",
                        shortBody = "Check out Timeline to find all your meds for each day",
                        skipText = "Don’t want to log your meds?",
                        skipBody = "Logging your meds helps build a history of your condition over time",
                        skipActionText = "No, I don’t want to log meds",
                        action = { _, _ ->
                            enqueueObserveMedications()
                            viewModelScope.launch { showLogMedicationIntro.emit(true) }
                        },
                        checkDone = { getUserTasks(userRepository.getUser()).containsKey("log_first_med") },
                        actionSecondary = skipCallback,
                        skip = { tasksSource.emit(readFromStorage().map { if (it.type == type) it.copy(isDone = true) else it }) },
                )
                // Like ADD_MEDICATION, completion waits for log_first_event to appear on the user
                // record at a later emission.
                HomeTasksType.LOG_FIRST_EVENT -> HomeTask(
                        type = type,
                        analyticsName = "log_first_event",
                        name = "Log your first event",
                        description = "Track everything so you can start to spot patterns and trends",
                        actionText = "Log first event",
                        icon = R.drawable.home_task_log_first_event,
                        shortName = "Amazing, first event logged!",
                        shortBody = "All events matter when tracking your condition",
                        skipText = "Don’t want to log events?",
                        skipBody = "97% of users say Northwind makes it easier to track events in their condition",
                        skipActionText = "No, I don’t want to log events",
                        action = { _, _ -> taskToBeChecked = create(HomeTasksType.LOG_FIRST_EVENT) },
                        checkDone = { getUserTasks(userRepository.getUser()).containsKey("log_first_event") },
                        actionSecondary = skipCallback,
                        skip = { tasksSource.emit(readFromStorage().map { if (it.type == type) it.copy(isDone = true) else it }) },
                )
                // Its action stages the task for recheck, and completion depends on meds_tried
                // being on the user record.
                HomeTasksType.LOG_MEDS_TRIED -> HomeTask(
                        type = type,
                        analyticsName = "meds_tried",
                        name = "Number of meds you’ve tried?",
                        description = "How many meds have you tried since your diagnosis",
                        actionText = "Number of meds tried",
                        icon = R.drawable.home_task_meds_tried,
                        shortName = "Great, profile updated!",
                        shortBody = "You’ve told us how many meds you’ve tried.",
                        skipText = "Don’t want to add meds tried?",
                        skipBody = "Completing your profile helps personalize your experience",
                        skipActionText = "No, I don’t want add meds tried",
                        action = { _, _ -> taskToBeChecked = create(HomeTasksType.LOG_MEDS_TRIED) },
                        checkDone = { getUserTasks(userRepository.getUser()).containsKey("meds_tried") },
                        actionSecondary = skipCallback,
                        skip = { tasksSource.emit(readFromStorage().map { if (it.type == type) it.copy(isDone = true) else it }) },
                )
                // checkDone builds the task again only to read its analyticsName, which equals
                // "read_dre_article".
                HomeTasksType.READ_DRE_ARTICLE -> HomeTask(
                        type = type,
                        analyticsName = "read_dre_article",
                        name = "Read about DRE",
                        description = "Read about drug resistant epilepsy (DRE) and alternative therapies",
                        actionText = "Read the DRE article",
                        icon = R.drawable.home_task_read_dre_article,
                        shortName = "Done! Article read",
                        shortBody = "Keep exploring the Learn tab to find out more about your condition",
                        skipText = "Don't want to read DRE article?",
                        skipBody = "Learning about epilepsy keeps you informed and empowered",
                        skipActionText = "No, I'm not interested in DRE",
                        action = { _, _ -> taskToBeChecked = create(HomeTasksType.READ_DRE_ARTICLE) },
                        checkDone = { getUserTasks(userRepository.getUser()).containsKey(create(type).analyticsName) },
                        actionSecondary = skipCallback,
                        skip = { tasksSource.emit(readFromStorage().map { if (it.type == type) it.copy(isDone = true) else it }) },
                )
                // The action does nothing here, so the task becomes done only through checkDone
                // when first initialised, or through skip.
                HomeTasksType.HEALTH_CONNECT -> HomeTask(
                        type = type,
                        analyticsName = "health_data",
                        name = "Sync with Health Connect",
                        description = "Automatically track things like sleep, calories, steps and menstruation",
                        actionText = "Connect",
                        icon = R.drawable.home_task_health_connect,
                        shortName = "Health Connect is checked",
                        shortBody = "Access and manage Health Connect data in your phone’s settings",
                        skipText = "Don’t want to add Health Connect?",
                        skipBody = "Syncing your health data with your epilepsy data can help you spot more patterns",
                        skipActionText = "No, don’t want add Health data",
                        action = { _, _ -> },
                        checkDone = { getUserTasks(userRepository.getUser()).containsKey("health_data") },
                        actionSecondary = skipCallback,
                        skip = { tasksSource.emit(readFromStorage().map { if (it.type == type) it.copy(isDone = true) else it }) },
                )
                // checkDone is always false, so skip is the only path to done. Its analyticsName
                // is not among the keys setUserTasks writes.
                HomeTasksType.CAREGIVERS -> HomeTask(
                        type = type,
                        analyticsName = "invite_caregiver",
                        name = "Invite a caregiver",
                        description = "Invite friends, family or a carer to help you manage your epilepsy",
                        actionText = "Invite",
                        icon = R.drawable.ic_caregiver_invite,
                        shortName = "Great, caregiver invited!",
                        shortBody = "You can manage your caregivers from within Profile",
                        skipText = "Don't want to invite a carer?",
                        skipBody = "Inviting your friends and family to join as a caregiver could help to manage your epilepsy.",
                        skipActionText = "Maybe later",
                        action = { _, _ -> },
                        checkDone = { false },
                        actionSecondary = skipCallback,
                        skip = { tasksSource.emit(readFromStorage().map { if (it.type == type) it.copy(isDone = true) else it }) },
                )
                // Same pattern as CAREGIVERS: never done by check, only by skip, and its name is
                // not written to the user record.
                HomeTasksType.APPOINTMENT -> HomeTask(
                        type = type,
                        analyticsName = "add_appointment",
                        name = "Add your first appointment",
                        description = "We can help you prepare for healthcare appointments in Northwind",
                        actionText = "Show me how",
                        icon = R.drawable.ic_appointments_empty,
                        shortName = "Great, appointment added!",
                        shortBody = "You can manage your upcoming appointments from within Profile.",
                        skipText = "Don't want to add an appointment?",
                        skipBody = "We can help you prepare for healthcare appointments in Northwind",
                        skipActionText = "Maybe later",
                        action = { _, _ -> },
                        checkDone = { false },
                        actionSecondary = skipCallback,
                        skip = { tasksSource.emit(readFromStorage().map { if (it.type == type) it.copy(isDone = true) else it }) },
                )
            }
        }

        /**
         * Texts and callbacks come from create; only completion and visibility come from storage.
         * visibleUntil is parsed in ISO local date-time form, and a null type makes requireNotNull
         * throw IllegalArgumentException.
         */
        fun unwrap(task: HomeTaskSerializable): HomeTask {
            return create(requireNotNull(task.type)).copy(
                    isDone = task.completed,
                    visibleUntil = task.visibleUntil?.let { LocalDateTime.parse(it) },
            )
        }
    }
}
