/*
 * Feeds the home care plan screens from Amplify DataStore for whichever user is active: the
 * caregiver-selected user, or the signed-in user when none is selected. Each time the active user
 * changes, three collectors are restarted under one shared job. They publish today's untaken
 * doses, weekly medication data from a week back, and all of that user's medication. DataStore
 * queries return every user's records, so each collector filters by userId itself. Medication and
 * event flows are combined, so a change to either recomputes the published value.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.core.ext.isSameDate
import com.misano.core.ext.now
import com.misano.core.ext.startOfToday
import com.misano.epsy.infrastructure.oneWeekAgo
import com.misano.epsy.ui.home.HomeCareplanItem
import com.misano.epsy.ui.home.MedicationData
import com.misano.epsy.ui.home.medicationcard.GetMedicationUseCase
import com.misano.epsy.ui.home.medicationcard.WeeklyMedication
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationEvent
import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Calendar

class CareplanViewModel : ViewModel(), KoinComponent {
    private val getMedicationData: GetMedicationUseCase by inject()
    private val caregiversRepository: CaregiversRepository by inject()
    internal val userRepository: UserRepository by inject()

    val todaysUntakenDoses = MutableStateFlow<List<HomeCareplanItem>>(listOf())
    val weeklyMedicationData = MutableStateFlow(WeeklyMedication(listOf()))
    val allMedication = MutableLiveData<List<Medication>>()
    /**
     * Parent of the current user's three collectors; replaced on every user switch so that only
     * one user's collectors are ever running.
     */
    private var activeUserJob: Job? = null

    init {
        // Set before initialise so getMedFromId sees an empty list rather than null until the
        // first query result is posted.
        allMedication.value = listOf()
        initialise()
    }

    private fun initialise() {
        viewModelScope.launch {
            caregiversRepository.activeUser.collect {
                val userId = if (it == null) {
                    // A null active user means no other user is selected, which requires
                    // userRepository.user to be loaded by the time activeUser emits.
                    userRepository.user!!.id
                } else {
                    it.id
                }
                // This collect never completes, so every later emission re-runs the per-user
                // setup.
                initForActiveUser(userId)
            }
        }
    }

    internal fun initForActiveUser(userId: String) {
        // Cancelling the old job stops the previous user's collectors, which would otherwise keep
        // overwriting the shared state with that user's data.
        activeUserJob?.cancel()
        // Parented to viewModelScope's job, so clearing the ViewModel also cancels it; as a
        // SupervisorJob, a failure in one collector does not cancel the other two.
        val userJob = SupervisorJob(viewModelScope.coroutineContext[Job])
        activeUserJob = userJob
        viewModelScope.launch(Dispatchers.Default + userJob) {
            val timeFromDate = startOfToday()
            val medicationToday = observeMedicationFrom(timeFromDate)
            val medicationEventsToday = observeMedicationEventsFrom(timeFromDate)

            updateTodayCardCareplanData(medicationToday, medicationEventsToday, userId)
        }

        viewModelScope.launch(Dispatchers.Default + userJob) {
            val timeFromDate = oneWeekAgo
            val medication = observeMedicationFrom(timeFromDate)
            val medicationEvents = observeMedicationEventsFrom(timeFromDate)
            updateMedicationCardData(medication, medicationEvents, userId)
        }

        viewModelScope.launch(Dispatchers.Default + userJob) {
            val allMedicationNotArchived = observeAllMedication()
            allMedicationNotArchived.collect { allMedicationList ->
                val allMedicationActiveUser = allMedicationList.filter {
                    // The query behind observeAllMedication has no predicate, so narrowing to one
                    // user happens here.
                    it.userId == userId
                }
                allMedication.postValue(allMedicationActiveUser)
            }
        }
    }

    private suspend fun updateMedicationCardData(
        medication: Flow<List<Medication>>,
        medicationEvents: Flow<List<MedicationEvent>>,
        activeUserId: String
    ) {
        // combine emits only after both flows have emitted once, then again on every emission from
        // either flow, using the latest value of the other.
        medication.combine(medicationEvents) { medications, medicationEventList ->
            getMedicationData(
                medications.filter { it.userId == activeUserId },
                medicationEventList.filter { it.userId == activeUserId }
            )
        }.collect {
            weeklyMedicationData.value = it
        }
    }

    private suspend fun updateTodayCardCareplanData(
        medicationToday: Flow<List<Medication>>,
        medicationEventsToday: Flow<List<MedicationEvent>>,
        userId: String
    ) {
        medicationToday.combine(medicationEventsToday) { medicationTodayList, medicationTodayEvents ->
            MedicationData(medicationTodayList, medicationTodayEvents)
        }.collect { medicationData ->
            // Filter by current user
            val medicationTodayList = medicationData.medication.filter { it.userId == userId }
            val medicationTodayEvents = medicationData.medicationEvents.filter { it.userId == userId }

            // Each medication expands to one item per planned event valid today; an item is
            // dropped when its first planned event already has a matching event recorded today.
            val todaysDoses = medicationTodayList
                .map { toHomeCareplanItems(it) }
                .flatten()
                .filter { !isPlannedMedTaken(it.plannedMedicationEvents[0], medicationTodayEvents) }
            // Sorting by today's scheduled time comes before stacking, because stackMedication
            // merges only items that follow each other with the same time.
            val orderedByTime = todaysDoses.sortedWith { o1, o2 ->
                o1.plannedMedicationEvents[0].getScheduledAtToday(Calendar.getInstance())
                    .compareTo(o2.plannedMedicationEvents[0].getScheduledAtToday(Calendar.getInstance()))
            }
            todaysUntakenDoses.value = stackMedication(orderedByTime.toMutableList())
        }
    }

    /**
     * Only events strictly after from are observed, so older history never reaches the combine.
     */
    private suspend fun observeMedicationEventsFrom(from: Temporal.DateTime) =
        AmplifyDataStore.observeQuery(
            MedicationEvent::class,
            ObserveQueryOptions(MedicationEvent.EVENT_AT.gt(from), null)
        )
            .distinctUntilChanged()
            .map {
                it.items
            }

    private suspend fun observeMedicationFrom(from: Temporal.DateTime) = AmplifyDataStore.observeQuery(
        Medication::class,
        ObserveQueryOptions(Medication.ARCHIVED_AT.eq(null).or(Medication.ARCHIVED_AT.gt(from)), null)
    )
        .distinctUntilChanged()
        .map {
            it.items
        }

    /**
     * Unlike the other two queries, this one has no distinctUntilChanged, so repeated identical
     * results are posted again.
     */
    private suspend fun observeAllMedication() = AmplifyDataStore.observeQuery(
        Medication::class,
        ObserveQueryOptions()
    )
        .map {
            it.items
        }

    // For stacking same time when taking multiple doses at once
    internal fun stackMedication(careplanData: MutableList<HomeCareplanItem>): MutableList<HomeCareplanItem> {
        if (careplanData.isNotEmpty()) {
            val dupesToRemove = ArrayList<HomeCareplanItem>()
            var prevItem = careplanData[0]
            // For example, with 8:00 A, 8:00 B, 8:00 C and 9:00 D, A absorbs B and C while staying
            // prevItem, and D starts a new group, giving [A, D]. The first element is compared
            // with itself and, having the same name, becomes prevItem.
            careplanData.forEach { currItem ->
                if (currItem.time == prevItem.time && currItem.getMedicationName() != prevItem.getMedicationName()) {
                    prevItem.stackMedication(currItem.plannedMedicationEvents)
                    dupesToRemove.add(currItem)
                } else {
                    // An item at the same time with the same medication name is not merged and
                    // becomes the new group head instead.
                    prevItem = currItem
                }
            }
            // The list is changed in place and also returned.
            careplanData.removeAll(dupesToRemove.toSet()) // Set for no dupes
        }
        return careplanData
    }

    internal fun isPlannedMedTaken(
        plannedMedicationEvent: PlannedMedicationEvent,
        medicationEvents: List<MedicationEvent>
    ) =
        medicationEvents.asSequence()
            .filter {
                // The link between a recorded event and a planned dose is the schedule's timeId;
                // the dose counts as taken only if such an event happened today.
                it.scheduledTimeId == plannedMedicationEvent.timeId
            }
            .any {
                it.eventAt.isSameDate(now)
            }

    @Deprecated("Old pattern", ReplaceWith("Reactive pattern; flow, collect..."))
    fun getMedFromId(medId: String) = allMedication.value!!.firstOrNull { it.id == medId }

    internal fun toHomeCareplanItems(medication: Medication): ArrayList<HomeCareplanItem> {
        val items = ArrayList<HomeCareplanItem>()
        toPlannedMedicationEvents(medication).forEach {
            // Planned events not scheduled for today's calendar date produce no item.
            if (it.isValidToday(Calendar.getInstance())) {
                items.add(HomeCareplanItem.create(it))
            }
        }
        return items
    }
}
