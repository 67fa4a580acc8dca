/*
 * Drives a timeline screen for one user at a time. It watches the active user from
 * CaregiversRepository and, for that user, turns the selected date and display mode into a live
 * stream of content published through timelineData. In daily mode it observes twelve DataStore
 * queries for the selected day and merges them into TodayData. A fixed pipeline then adds events,
 * planned and logged medication and step blocks, drops planned doses already logged, stacks
 * medication that shares a time and sorts the result. In monthly mode it observes the month's
 * records and hands them to MonthlyCalendarBuilder. Any change of user, date or mode cancels the
 * running observation, so only the latest selection feeds timelineData.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.filterByUserId
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.infrastructure.getEndOfCurrentDay
import com.misano.epsy.infrastructure.getEndOfCurrentMonth
import com.misano.epsy.infrastructure.getStartOfCurrentDay
import com.misano.epsy.infrastructure.getStartOfCurrentMonth
import com.misano.epsy.model.StackedMedicationEvent
import com.misano.epsy.model.StackedPlannedMedicationEvent
import com.misano.epsy.ui.timeline.TimelineData
import com.misano.epsy.ui.timeline.TimelineMedEvent
import com.misano.epsy.ui.timeline.TimelinePlannedMedEvent
import com.misano.epsy.ui.timeline.TodayData
import com.misano.epsy.ui.view.CalendarViewData
import com.misano.epsy.ui.view.TimelineItem
import com.misano.epsy.ui.view.TimelineItem.Companion.fromEvent
import com.misano.epsy.ui.view.TimelineItem.Companion.stepCount
import com.misano.epsy.utils.bigCombine
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.misano.library.datasource.user.UserRepository
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * The Application is kept so the pipeline steps can call getApplication() for the Context that
 * TimelineItem conversion and time formatting take.
 */
class TimelineViewModel(
  application: Application,
  private val caregiversRepository: CaregiversRepository,
  private val userRepository: UserRepository,
) :
  AndroidViewModel(application), KoinComponent {

  /**
   * Selects which of the two observation paths initialise runs; toggleDayView flips between the
   * two values.
   */
  enum class DisplayMode {
    DAILY,
    MONTHLY,

  }

  /**
   * Holds the latest result. Daily mode fills only the first argument, with the sorted item list,
   * and monthly mode fills only the second, with the calendar data; the other stays null. Both are
   * null until the first emission.
   */
  val timelineData = MutableStateFlow(TimelineData(null, null))

  /**
   * Starts in DAILY. Any change restarts observation through the combine in initialise.
   */
  val activeDisplayMode = MutableStateFlow(DisplayMode.DAILY)
  /**
   * The selected date, and each new value restarts observation. The observe and pipeline methods
   * read currentDate.value directly, so they see whatever date is current at the moment they run.
   */
  val currentDate = MutableStateFlow(Calendar.getInstance())

  init {
    Timber.d("Observing events for initial date ranges")

    // Runs on Dispatchers.Default for the lifetime of the view model. collectLatest cancels the
    // previous initialise whenever a new active user value arrives.
    viewModelScope.launch(Dispatchers.Default) {
      caregiversRepository.activeUser.collectLatest { activeUser ->
        Timber.d("Collected active user")
        // initialise suspends for as long as its collection runs, so a newly picked user cancels
        // it. With no active user chosen (no caregiver connection picked), the signed-in user's
        // own timeline is shown, as the compiled collector of this lambda (UserCollector) does.
        if (activeUser == null) {
          // A signed-in user must exist here: if userRepository.user is null, the !! throws
          // NullPointerException inside this coroutine.
          initialise(userRepository.user!!.id)
        } else {
          initialise(activeUser.id)
        }
      }
    }

  }

  /**
   * Mutates the passed Calendar to midnight and stores that same instance; milliseconds are left
   * unchanged. StateFlow skips values equal to the current one, so picking the day already shown
   * causes no restart.
   */
  fun setCurrentDate(calendar: Calendar) {
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    this.currentDate.value = calendar
  }

  /**
   * Copies the current date into a new Calendar, so StateFlow receives a distinct object.
   * Calendar.add clamps the day: 31 January shifted by 1 becomes the last day of February, and a
   * negative shift moves back.
   */
  fun adjustCurrentMonth(monthShift: Int){
    val newDate = Calendar.getInstance()
    newDate.time = currentDate.value.time
    newDate.add(Calendar.MONTH, monthShift)
    currentDate.value = newDate
  }

  /**
   * Uses the same copy-then-add as adjustCurrentMonth. Adding days rolls over month and year, so
   * 31 December plus 1 gives 1 January of the next year.
   */
  fun adjustCurrentDay(dayShift: Int){
    val newDate = Calendar.getInstance()
    newDate.time = currentDate.value.time
    newDate.add(Calendar.DAY_OF_MONTH, dayShift)
    currentDate.value = newDate
  }

  fun toggleDayView() {
    activeDisplayMode.value = when (activeDisplayMode.value) {
      DisplayMode.DAILY -> DisplayMode.MONTHLY
      DisplayMode.MONTHLY -> DisplayMode.DAILY
    }
  }

  /**
   * Never returns on its own: collect suspends until the caller's collectLatest cancels it on a
   * user change. combine emits when either the date or the mode changes. flatMapLatest then drops
   * the previous day or month observation before building the new one, so results from an old
   * selection never reach timelineData.
   */
  private suspend fun initialise(activeUserId: String) {
    currentDate.combine(activeDisplayMode, ::Pair).flatMapLatest { (month, mode) ->
      when (mode) {
        // Daily bounds come from currentDate.value inside observeCurrentDay, not from the paired
        // date.
        DisplayMode.DAILY -> observeCurrentDay(activeUserId)
          .map { items -> TimelineData(items, null) }

        DisplayMode.MONTHLY -> observeMonth(month, activeUserId).map { items ->
          TimelineData(null, items)
        }
      }
    }.collect {
      Timber.d("Updating timeline data")
      timelineData.value = it
    }
  }



  /**
   * Builds one flow per record type for the selected day and passes all twelve to
   * updateDailyTimeline. The bounds are the start and end of currentDate's day, as returned by the
   * infrastructure helpers.
   */
  private suspend fun observeCurrentDay(activeUserId: String): Flow<List<TimelineItem>> {
    val startOfDay = currentDate.value.getStartOfCurrentDay()
    val endOfDay = currentDate.value.getEndOfCurrentDay()


    // Medication is bounded only from the start of the day. Entries that are not archived, or were
    // archived after the day began, are included, so a medication archived later that day still
    // shows its schedule.
    val medication =
      observeMedicationFrom(
        startOfDay,
        activeUserId
      )
    val medicationEvents =
      observeMedicationEventsBetween(
        startOfDay,
        endOfDay,
        activeUserId,
      )

    val auras =
      observeAurasBetween(
        startOfDay,
        endOfDay,
        activeUserId
      )
    // Seizure type aliases and media files have no date bound: every one belonging to the user is
    // observed.
    val seizureTypeAliases =
      observeSeizureTypeAliases(
        activeUserId
      )
    val mediaFiles =
      observeMediaFile(
        activeUserId
      )
    val seizures =
      observeSeizuresBetween(
        startOfDay,
        endOfDay,
        activeUserId
      )
    val sideEffects =
      observeSideEffectsBetween(
        startOfDay,
        endOfDay,
        activeUserId
      )
    val lifeEvents =
      observeLifeEventsBetween(
        startOfDay,
        endOfDay,
        activeUserId
      )
    val vnsEvents =
      observeVNSEventsBetween(
        startOfDay,
        endOfDay,
        activeUserId
      )
    val singleDoseMeds =
      observeSingleDoseMedEventsBetween(
        startOfDay,
        endOfDay,
        activeUserId
      )
    val appointments =
      observeAppointmentsBetween(
        startOfDay,
        endOfDay,
        activeUserId
      )
    val journals =
      observeJournalEventsBetween(
        startOfDay,
        endOfDay,
        activeUserId
      )
    return updateDailyTimeline(
      seizureTypeAliases,
      mediaFiles,
      medication,
      medicationEvents,
      auras,
      seizures,
      sideEffects,
      singleDoseMeds,
      vnsEvents,
      lifeEvents,
      appointments,
      journals,
    )


  }

  /**
   * Observes the month containing currentDate with the same record types as the daily view, minus
   * seizure type aliases and media files, and returns the calendar data built from them.
   */
  private suspend fun observeMonth(calendar: Calendar, activeUserId: String): Flow<CalendarViewData?> {
    // The query bounds are taken from currentDate.value, while the calendar parameter is only
    // passed on to the builder.
    val startOfMonth = currentDate.value.getStartOfCurrentMonth()
    val endOfMonth = currentDate.value.getEndOfCurrentMonth()

    val medication =
      observeMedicationFrom(
        startOfMonth,
        activeUserId
      )
    val medicationEvents =
      observeMedicationEventsBetween(
        startOfMonth,
        endOfMonth,
        activeUserId
      )

    val auras =
      observeAurasBetween(
        startOfMonth,
        endOfMonth,
        activeUserId
      )

    val seizures =
      observeSeizuresBetween(
        startOfMonth,
        endOfMonth,
        activeUserId,
      )

    val sideEffects =
      observeSideEffectsBetween(
        startOfMonth,
        endOfMonth,
        activeUserId,
      )

    val lifeEvents =
      observeLifeEventsBetween(
        startOfMonth,
        endOfMonth,
        activeUserId,
      )

    val vnsEvents =
      observeVNSEventsBetween(
        startOfMonth,
        endOfMonth,
        activeUserId,
      )

    val singleDoseMeds =
      observeSingleDoseMedEventsBetween(
        startOfMonth,
        endOfMonth,
        activeUserId,
      )

    val appointments = observeAppointmentsBetween(
      startOfMonth,
      endOfMonth,
      activeUserId,
    )
    val journals = observeJournalEventsBetween(
      startOfMonth,
      endOfMonth,
      activeUserId,
    )

    return updateMonthlyCalendar(
      calendar,
      medication,
      medicationEvents,
      auras,
      seizures,
      sideEffects,
      singleDoseMeds,
      vnsEvents,
      lifeEvents,
      appointments,
      journals,
    )
  }

  /**
   * Passes the ten flows to bigCombine. The combining function is invoke of a
   * MonthlyCalendarBuilder created once per observation for the given date, so that builder
   * receives one collection of each record type.
   */
  private fun updateMonthlyCalendar(
    currentDate: Calendar,
    medication: Flow<Collection<Medication>>,
    medicationEvents: Flow<Collection<MedicationEvent>>,
    auras: Flow<Collection<AuraEvent>>,
    seizures: Flow<Collection<SeizureEvent>>,
    sideEffects: Flow<Collection<SideEffectEvent>>,
    singleDoseMeds: Flow<Collection<SingleDoseMedicationEvent>>,
    vnsEvents: Flow<Collection<SingleDoseImplantEvent>>,
    lifeEvents: Flow<Collection<MoodEvent>>,
    appointments: Flow<Collection<Appointment>>,
    journals: Flow<Collection<JournalEvent>>,
  ): Flow<CalendarViewData?> {
    return bigCombine(
      medication,
      medicationEvents,
      auras,
      seizures,
      sideEffects,
      singleDoseMeds,
      vnsEvents,
      lifeEvents,
      appointments,
      journals,
      MonthlyCalendarBuilder(currentDate)::invoke,
    )
  }


  /**
   * Merges the twelve flows into TodayData through TodayDataBuilder, then runs each snapshot
   * through the pipeline on a freshly created list. Every step mutates and returns that same
   * ArrayList.
   */
  private fun updateDailyTimeline(
    seizureTypeAlias: Flow<List<SeizureTypeAlias>>,
    mediaFiles: Flow<List<MediaFile>>,
    medication: Flow<Collection<Medication>>,
    medicationEvents: Flow<Collection<MedicationEvent>>,
    auras: Flow<Collection<AuraEvent>>,
    seizures: Flow<Collection<SeizureEvent>>,
    sideEffects: Flow<Collection<SideEffectEvent>>,
    singleDoseMeds: Flow<Collection<SingleDoseMedicationEvent>>,
    vnsEvents: Flow<Collection<SingleDoseImplantEvent>>,
    lifeEvents: Flow<Collection<MoodEvent>>,
    appointments: Flow<List<Appointment>>,
    journalEvent: Flow<List<JournalEvent>>
  ): Flow<ArrayList<TimelineItem>> {

    return bigCombine(
      seizureTypeAlias,
      mediaFiles,
      medication,
      medicationEvents,
      auras,
      seizures,
      sideEffects,
      singleDoseMeds,
      vnsEvents,
      lifeEvents,
      appointments,
      journalEvent,
      TodayDataBuilder()::invoke,
    ).map { todayData ->
      val timelineItems = arrayListOf<TimelineItem>()
      // Each step receives the list built by the previous one. Events and medication must be
      // present before pairing and stacking can inspect them.
      val added = addEventData(getApplication(), timelineItems, todayData)
      val addedWithMedication = addMedicationData(getApplication(), added, todayData)
      val addedWithSteps = addStepData(addedWithMedication)
      // Pairing runs before stacking because it casts each planned item to TimelinePlannedMedEvent
      // and matches it on ids. Stacking replaces same-time items with stack items, which pairing
      // would no longer find individually.
      val paired = pairMedicationEventsWithSchedule(addedWithSteps)
      val withStacks = detectPotentialStacks(
        getApplication(), paired,
        todayData,
      )
      // Sorting comes last so stacks and step blocks, which are appended at the end, land in time
      // order.
      val ordered = orderTimeline(withStacks)


      // The distinctUntilChanged below compares by ArrayList equality, so a snapshot that yields
      // the same items in the same order is not emitted again.
      ordered
    }.distinctUntilChanged().onEach {

    }

  }


  /**
   * Sorts in place with EventDateTimeOrder. sortWith is stable, so items that compare equal keep
   * the order the pipeline added them in.
   */
  private fun orderTimeline(timelineItems: ArrayList<TimelineItem>): ArrayList<TimelineItem> {
    timelineItems.sortWith { a, b -> EventDateTimeOrder.compare(a, b) }
    return timelineItems
  }

  /**
   * Detects potential stacks and moves them into stacked events where there are multiple events at the same time
   * @param timelineItems a list of timeline items to check for stackable events
   * @param todayData used for determining the colors of stacked actual med events
   * @return list of timeline items with potential stacks
   */
  private fun detectPotentialStacks(
    context: Context,
    timelineItems: ArrayList<TimelineItem>,
    todayData: TodayData,
  ):
      ArrayList<TimelineItem> {
    // Logged doses and planned doses are collected separately, so a planned item and a logged item
    // at the same time never share a stack.
    val eventsToStack = ArrayList<TimelineItem>()
    val unloggedMedsList = ArrayList<TimelineItem>()
    for (event in timelineItems) {
      if (event.type.isActualMedicationEvent()) {
        eventsToStack.add(event)
      }
      if (event.type.isPlannedMedicationEvent()) {
        unloggedMedsList.add(event)
      }
    }
    // Times are the display strings from getTime(context), so two items stack only when their
    // formatted times are identical.
    val eventTimeHashMap = createEventMapping(context, eventsToStack)
    val unloggedEventTimeHashMap = createEventMapping(context, unloggedMedsList)
    // Example: logged times 08:00, 08:00, 08:00 and 12:00 yield only 08:00 here. One stack with
    // three members is built, and the single 12:00 item stays as it is.
    val timesWithMultipleEvents = getListOfTimesToStack(eventTimeHashMap)
    val unloggedTimesWithMultipleEvents = getListOfTimesToStack(unloggedEventTimeHashMap)
    val stackedEventsList = ArrayList<TimelineItem>()
    val stackedMedList = ArrayList<StackedMedicationEvent>()
    // Kept index-aligned with stackedMedList, so a failed conversion can put back exactly that
    // stack's members.
    val stackedMedMembers = ArrayList<List<TimelineItem>>()

    for (time in timesWithMultipleEvents) {
      val stackedMedEvent = StackedMedicationEvent()
      val members = ArrayList<TimelineItem>()
      for (event in eventsToStack) {
        if (event.getTime(context) == time) {
          stackedEventsList.add(event)
          members.add(event)
          // The cast requires every actual medication item to carry a TimelineMedEvent; any other
          // payload throws ClassCastException, which is not caught.
          stackedMedEvent.addToStack(event.event as TimelineMedEvent)
        }
      }
      stackedMedList.add(stackedMedEvent)
      stackedMedMembers.add(members)
    }

    val unloggedStackedMedList = ArrayList<StackedPlannedMedicationEvent>()
    for (time in unloggedTimesWithMultipleEvents) {
      val unloggedStackedMedEvent = StackedPlannedMedicationEvent()
      for (event in unloggedMedsList) {
        if (event.getTime(context) == time) {
          stackedEventsList.add(event)
          // Planned items must likewise carry a TimelinePlannedMedEvent, or the cast throws.
          unloggedStackedMedEvent.addToStack(event.event as TimelinePlannedMedEvent)
        }
      }
      unloggedStackedMedList.add(unloggedStackedMedEvent)
    }

    Timber.v("Stacked ${stackedEventsList.size} events into ${stackedMedList.size}")
    // Stacked events are removed before their stacks are converted. If a logged-dose stack
    // conversion below throws, its events are added back; planned-dose events are missing from
    // this emission.
    timelineItems.removeAll(stackedEventsList.toSet())
    for ((index, stack) in stackedMedList.withIndex()) {
      try {
        // Only NullPointerException is caught in these two loops; any other exception propagates
        // out of the pipeline. Logged stacks receive the medication list, while planned stacks
        // receive the selected date.
        timelineItems.add(stack.toTimelineItem(context, todayData.medication))
      } catch (e: NullPointerException) {
        Timber.e("Unable to convert event into timeline item. %s", e.message)
        timelineItems.addAll(stackedMedMembers[index])
      }
    }
    for (stack in unloggedStackedMedList) {
      try {
        timelineItems.add(stack.toTimelineItem(context, currentDate.value))
      } catch (e: NullPointerException) {
        Timber.e("Unable to convert event into timeline item. %s", e.message)
      }
    }
    return timelineItems
  }


  /**
   * Pairs unlogged medication events to their correct TAKEN, TAKEN_LATE or NOT_TAKEN events and removes them so
   * they don't show in the timeline twice. We take away the UPCOMING events if they have already been taken, and the NOT_LOGGED events if they have already been logged.
   * @param timelineItems the items to be used for detecting unlogged medications and their TAKEN/LATE/NOT_TAKEN
   * counterpart
   * @return the timeline items with any paired unlogged meds removed
   */
  private fun pairMedicationEventsWithSchedule(timelineItems: ArrayList<TimelineItem>): ArrayList<TimelineItem> {
    val unloggedTimelineEvents = ArrayList<TimelineItem>()
    val takenLateTimelineEvents = ArrayList<TimelineItem>()
    val takenTimelineEvents = ArrayList<TimelineItem>()
    val notTakenTimelineEvents = ArrayList<TimelineItem>()

    // Organize all relevent events into lists
    for (event in timelineItems) {
      // NOT_LOGGED and UPCOMING items are both treated as planned doses waiting for a matching
      // log.
      if (event.type == TimelineItem.Type.MEDICATION_NOT_LOGGED || event.type == TimelineItem.Type.MEDICATION_UPCOMING) {
        unloggedTimelineEvents.add(event)
      }
      if (event.type == TimelineItem.Type.MEDICATION_TAKEN_ON_TIME) {
        takenTimelineEvents.add(event)
      }
      if (event.type == TimelineItem.Type.MEDICATION_TAKEN_LATE) {
        takenLateTimelineEvents.add(event)
      }
      if (event.type == TimelineItem.Type.MEDICATION_NOT_TAKEN) {
        notTakenTimelineEvents.add(event)
      }
    }

    Timber.d("Pairing unlogged medication events to taken / not taken / taken late events")

    // Remove from unloggedEventList where an event has already been paired to a TAKEN, NOT_TAKEN or TAKEN_LATE event
    for (unloggedEvent in unloggedTimelineEvents) {
      // Both casts require these items to carry a TimelinePlannedMedEvent. A pairing needs both
      // the time id and the medication id to be equal. Kotlin's == treats two nulls as equal, so a
      // planned item and a logged item that both lack ids will pair.
      val unloggedEventTimeId = (unloggedEvent.event as TimelinePlannedMedEvent).timeId
      val unloggedEventMedicationId = (unloggedEvent.event as TimelinePlannedMedEvent).medId

      // The || short-circuits, so later lists are searched only when earlier ones found nothing.
      // Any match leads to the same removal either way.
      val foundPairing =
        // Already taken
        checkForTakenMedPairing(takenTimelineEvents, unloggedEventTimeId, unloggedEventMedicationId)
            // Not taken
            || checkForNotTakenOnTimePairing(
          notTakenTimelineEvents,
          unloggedEventTimeId,
          unloggedEventMedicationId
        )
            // Taken late
            || checkForTakenLatePairing(takenLateTimelineEvents, unloggedEventTimeId, unloggedEventMedicationId)


      if (foundPairing) {
        // Removes the first element equal to unloggedEvent. Each planned item is removed at most
        // once, and logged items are never removed here.
        timelineItems.remove(unloggedEvent)
      }
    }
    return timelineItems
  }

  /**
   * Returns true at the first TAKEN_LATE item whose scheduled time id and medication id both equal
   * the given ones, and false for an empty list.
   */
  private fun checkForTakenLatePairing(
    takenLateMeds: ArrayList<TimelineItem>,
    unloggedEventTimeId: String?,
    unloggedEventMedicationId: String?,
  ): Boolean {
    for (takenLateEvent in takenLateMeds) {
      val takenMedicationId = (takenLateEvent.event as TimelineMedEvent).medId
      val takenTimeId = (takenLateEvent.event as TimelineMedEvent).scheduledTimeId
      val foundTimeId = takenTimeId == unloggedEventTimeId
      val foundMedicationId = takenMedicationId == unloggedEventMedicationId
      if (foundMedicationId && foundTimeId) {
        return true
      }
    }
    return false
  }

  /**
   * Uses the same two-id match as the other pairing checks, over NOT_TAKEN items.
   */
  private fun checkForNotTakenOnTimePairing(
    notTakenMeds: ArrayList<TimelineItem>,
    unloggedEventTimeId: String?,
    unloggedEventMedicationId: String?,
  ): Boolean {
    for (skippedMedEvent in notTakenMeds) {
      val skippedMedicationId = (skippedMedEvent.event as TimelineMedEvent).medId
      val skippedTimeId = (skippedMedEvent.event as TimelineMedEvent).scheduledTimeId
      val foundTimeId = skippedTimeId == unloggedEventTimeId
      val foundMedicationId = skippedMedicationId == unloggedEventMedicationId
      if (foundMedicationId && foundTimeId) {
        return true
      }
    }
    return false
  }

  // First check if the medication has been taken on time
  private fun checkForTakenMedPairing(
    takenOnTimeMeds: ArrayList<TimelineItem>,
    unloggedEventTimeId: String?,
    unloggedEventMedicationId: String?,
  ): Boolean {
    // Returns true at the first TAKEN_ON_TIME item matching both ids; an empty list gives false.
    for (takenMedEvent in takenOnTimeMeds) {
      val takenMedicationId = (takenMedEvent.event as TimelineMedEvent).medId
      val takenTimeId = (takenMedEvent.event as TimelineMedEvent).scheduledTimeId
      val foundTimeId = takenTimeId == unloggedEventTimeId
      val foundMedicationId = takenMedicationId == unloggedEventMedicationId
      if (foundTimeId && foundMedicationId) {
        return true
      }
    }
    return false
  }

  /**
   * Adds all basic event data to the given list of timeline items
   * @param context the android context
   * @param timelineItems the list of timeline items to append the data to
   * @param todayData event data to add to the list
   * @return the list of timeline items, with auras, seizures, side effects and important events added
   */
  private suspend fun addEventData(
    context: Context,
    timelineItems: ArrayList<TimelineItem>,
    todayData: TodayData,
  ): ArrayList<TimelineItem> {


    // Each record type is converted in turn. Addition order only matters for ties, because
    // orderTimeline sorts the list later.
    for (aura in todayData.auras) {
      timelineItems.add(fromEvent(context, aura))
    }

    for (seizure in todayData.seizures) {
      // Each seizure is given the full alias and media file lists, not only the entries belonging
      // to it.
      timelineItems.add(fromEvent(context, seizure, todayData.seizureTypeAlias, todayData.mediaFile))
    }
    for (sideEffect in todayData.sideEffects) {
      timelineItems.add(fromEvent(context, sideEffect))
    }

    for (singleDoseMed in todayData.singleDoseMeds) {
      timelineItems.add(fromEvent(context, singleDoseMed))
    }

    for (vnsEvent in todayData.vnsEvents) {
      timelineItems.add(fromEvent(context, vnsEvent))
    }
    for (lifeEvent in todayData.lifeEvents) {
      timelineItems.add(fromEvent(context, lifeEvent))
    }
    for (appointment in todayData.appointments) {
      timelineItems.add(fromEvent(context, appointment))
    }
    for (journal in todayData.journalEvents) {
      // Journal items are built without a Context.
      timelineItems.add(fromEvent(journal))
    }
    return timelineItems
  }

  /**
   * Adds the medication data to the current timelineitems
   * @param context the android context
   * @param timelineItems the list of timeline items
   * @param todayData current medication related data
   * @return the list of timeline items, with any missed, taken late, not taken medications recorded
   */
  private fun addMedicationData(
    context: Context,
    timelineItems: ArrayList<TimelineItem>,
    todayData: TodayData
  ): ArrayList<TimelineItem> {
    // take everything and condense it into a timeline item
    todayData.medication.flatMap { toPlannedMedicationEvents(it) }.filter {
      // Only planned doses that isValidToday accepts for the selected date are kept.
      it.isValidToday(currentDate.value)
    }
      .forEach {
        // A failing conversion skips that one planned dose and logs a warning; the remaining doses
        // are still added.
        try {
          timelineItems.add(
            fromEvent(
              context,
              currentDate.value,
              it
            )
          )
        } catch (e: Exception) {
          Timber.w("Unable to convert medication into timeline item. %s", e.message)
        }
      }
    todayData.medicationEvents.forEach {
      try {
        // Looks the medication up by id in the observed list. A logged dose whose medication is
        // absent is dropped without a log, for example one archived before the day started and so
        // excluded by observeMedicationFrom.
        val med = todayData.medication.firstOrNull { currMed ->
          currMed.id == it.medicationId
        }
        if (med != null) {
          timelineItems.add(fromEvent(context, it, med))
        }
      } catch (e: Exception) {
        Timber.w("Unable to convert med event into timeline item. %s", e.message)

      }
    }
    return timelineItems
  }

  /**
   * Adds zero step blocks at 00:00 and 12:00 of the current day.
   */
  private fun addStepData(timelineItems: ArrayList<TimelineItem>):  ArrayList<TimelineItem> {

          // Works on a copy, so the stored currentDate is not changed. Seconds and milliseconds
          // are carried over from the stored value.
          val calendar = Calendar.getInstance()
          calendar.time = currentDate.value.time;

          calendar[Calendar.HOUR_OF_DAY] = 0
          calendar[Calendar.MINUTE] = 0
          calendar.after(Calendar.getInstance())
          Timber.v(
            "Looking at future date, or fitness data disabled. Showing 00:00 and 12:00 only."
          )
          // Two zero-count blocks are added on every run, at 00:00 and 12:00 of the selected day,
          // whatever step data exists.
          timelineItems.add(stepCount(calendar.time, 0))
          calendar[Calendar.HOUR_OF_DAY] = 12
          timelineItems.add(stepCount(calendar.time, 0))


    return timelineItems
  }

  /**
   * Items that are equal as HashMap keys collapse into one entry, so a duplicate counts only once
   * when times are tallied.
   */
  private fun createEventMapping(
    context: Context, timelineItems: ArrayList<TimelineItem>
  ): HashMap<TimelineItem, String> {
    val timelineMap = HashMap<TimelineItem, String>()
    for (event in timelineItems) {
      timelineMap[event] = event.getTime(context)
    }
    return timelineMap
  }

  /**
   * Returns each time that occurs at least twice, listed once. Example: values 08:00, 12:00,
   * 08:00, 08:00 give allTimeEventsList [08:00, 12:00] and timesToStack [08:00]. HashMap value
   * order is unspecified, so the order of the returned times may vary.
   */
  private fun getListOfTimesToStack(eventMap: HashMap<TimelineItem, String>): ArrayList<String> {
    val allTimeEventsList = ArrayList<String>()
    val timesToStack = ArrayList<String>()
    val timeEventsSet =
      eventMap
        .values

    for (time in timeEventsSet) {
      if (allTimeEventsList.contains(time)) {
        if (!timesToStack.contains(time)) {
          timesToStack.add(time)
        }
      } else {
        allTimeEventsList.add(time)
      }

    }
    return timesToStack
  }

  /**
   * Any item that is not a zero-step block resets the run count. Trace for zero, zero, zero, zero,
   * then 5 steps: the counts are 1, 2, 3, 4, 0. The second block is marked; the third is held,
   * then marked when the fourth arrives. The fourth is held and then released by the 5-step block,
   * so the first, fourth and fifth remain.
   */
  private fun removeZeroStepBlocks(timelineItems: ArrayList<TimelineItem>) {
    val pInactive = ArrayList<TimelineItem>()
    val markedForRemoval = ArrayList<TimelineItem>()
    var consecutiveZeroStepCount = 0
    for (item in timelineItems) {
      if (item.type == TimelineItem.Type.STEPS && item.steps == 0) {
        consecutiveZeroStepCount++
      } else {
        consecutiveZeroStepCount = 0
      }
      // mark the second zero step block in a row for removal
      if (consecutiveZeroStepCount == 2) {
        markedForRemoval.add(item)
      }

      // hold back further zero step blocks; a held block is marked for removal once another one follows it
      if (consecutiveZeroStepCount > 2) {
        if (pInactive.size == 1) {
          markedForRemoval.add(pInactive[0])
          pInactive.clear()
        }
        pInactive.add(item)
      }

      // a block with steps drops the held block
      if (consecutiveZeroStepCount == 0 && pInactive.size == 1) {
        pInactive.clear()
      }
    }

    timelineItems.removeAll(markedForRemoval.toSet())

    // remove any still held block that has no steps
    for (item in pInactive) {
      if (item.steps == 0) {
        timelineItems.remove(item)
      }
    }
  }

  /**
   * Adds a zero step block at 12:00 of the current day when no step counts are available.
   */
  private fun ensureMiddayDivider(timelineItems: ArrayList<TimelineItem>) {

    // Reads step counts from the SessionManager singleton, and adds the divider only when that
    // collection is empty.
    if (SessionManager.getInstance().stepCounts.size == 0) {

      // Copies the selected date and moves it to 12:00 without changing the stored value.
      val calendar = Calendar.getInstance()
      calendar.time = currentDate.value.time;
      calendar[Calendar.MINUTE] = 0
      calendar[Calendar.HOUR_OF_DAY] = 12
      timelineItems.add(stepCount(calendar.time, 0))
    }
  }

  //region Private event observables

  private suspend fun observeMedicationFrom(
    from: Temporal.DateTime,
    activeUserId: String,
  ): Flow<List<Medication>> {
    // Narrowed to the active user by filterByUserId after the query. distinctUntilChanged skips
    // snapshots equal to the previous one.
    val medicationData =
      AmplifyDataStore
        .observeQuery(
          Medication::class,
          ObserveQueryOptions(
            Medication.ARCHIVED_AT.eq(null).or(Medication.ARCHIVED_AT.gt(from)),
            null,

            )
        )
        .filterByUserId(activeUserId)
        .distinctUntilChanged()

    return medicationData
  }

  private suspend fun observeAurasBetween(
    from: Temporal.DateTime,
    to: Temporal.DateTime,
    activeUserId: String,
  ): Flow<Collection<AuraEvent>> {
    // Matches auras whose EVENT_AT lies between the bounds, then narrows them to the user. The
    // other ranged observers below follow this shape with their own record type.
    return AmplifyDataStore
      .observeQuery(
        AuraEvent::class,
        ObserveQueryOptions(
          AuraEvent.EVENT_AT.between(
            from,
            to,
          ),
          null
        )
      )
      .filterByUserId(activeUserId)
      .distinctUntilChanged()
  }

  /**
   * Unlike the ranged observers, this matches the user in the query predicate and copies the
   * snapshot's items into a List before comparing.
   */
  private suspend fun observeSeizureTypeAliases(activeUserId: String): Flow<List<SeizureTypeAlias>> {
    return AmplifyDataStore
      .observeQuery(
        SeizureTypeAlias::class, ObserveQueryOptions(
          SeizureTypeAlias.USER_ID.eq(activeUserId), null,

          )
      )
      .map { it.items.toList() }
      .distinctUntilChanged()
  }

  /**
   * Uses the same user predicate and List copy as observeSeizureTypeAliases, with no date bound.
   */
  private suspend fun observeMediaFile(activeUserId: String): Flow<List<MediaFile>> {
    return AmplifyDataStore
      .observeQuery(
        MediaFile::class, ObserveQueryOptions(
          MediaFile.USER_ID.eq(activeUserId), null,

          )
      )
      .map { it.items.toList() }
      .distinctUntilChanged()

  }


  private suspend fun observeSeizuresBetween(
    from: Temporal.DateTime,
    to: Temporal.DateTime,
    activeUserId: String,
  ): Flow<Collection<SeizureEvent>> {
    return AmplifyDataStore
      .observeQuery(
        SeizureEvent::class,
        ObserveQueryOptions(
          SeizureEvent.EVENT_AT.between(
            from,
            to,
          ),
          null
        )
      )
      .filterByUserId(activeUserId).distinctUntilChanged()
  }

  private suspend fun observeSideEffectsBetween(
    from: Temporal.DateTime,
    to: Temporal.DateTime,
    activeUserId: String,
  ): Flow<Collection<SideEffectEvent>> {
    return AmplifyDataStore
      .observeQuery(
        SideEffectEvent::class,
        ObserveQueryOptions(
          SideEffectEvent.EVENT_AT.between(
            from,
            to,
          ),
          null
        )
      )
      .filterByUserId(activeUserId)
      .distinctUntilChanged()
  }

  private suspend fun observeSingleDoseMedEventsBetween(
    from: Temporal.DateTime,
    to: Temporal.DateTime,
    activeUserId: String,
  ): Flow<Collection<SingleDoseMedicationEvent>> {
    return AmplifyDataStore
      .observeQuery(
        SingleDoseMedicationEvent::class,
        ObserveQueryOptions(
          SingleDoseMedicationEvent.EVENT_AT.between(
            from,
            to,
          ),
          null
        )
      )
      .filterByUserId(activeUserId)
      .distinctUntilChanged()
  }

  private suspend fun observeAppointmentsBetween(
    from: Temporal.DateTime,
    to: Temporal.DateTime,
    activeUserId: String,
  ): Flow<List<Appointment>> {
    // Appointments are ranged on APPOINTMENT_DATE rather than EVENT_AT.
    return AmplifyDataStore
      .observeQuery(
        Appointment::class,
        ObserveQueryOptions(
          Appointment.APPOINTMENT_DATE.between(
            from,
            to,
          ),
          null
        )
      ).filterByUserId(activeUserId)
      .distinctUntilChanged()
  }

  private suspend fun observeJournalEventsBetween(
    startOfDay: Temporal.DateTime,
    endOfDay: Temporal.DateTime,
    activeUserId: String,
  ): Flow<List<JournalEvent>> {
    return AmplifyDataStore
      .observeQuery(
        JournalEvent::class,
        ObserveQueryOptions(
          JournalEvent.EVENT_AT.between(
            startOfDay,
            endOfDay,
          ),
          null
        )
      )
      .filterByUserId(activeUserId)
      .distinctUntilChanged()
  }

  private suspend fun observeVNSEventsBetween(
    from: Temporal.DateTime,
    to: Temporal.DateTime,
    activeUserId: String,
  ): Flow<Collection<SingleDoseImplantEvent>> {
    // SingleDoseImplantEvent records make up the vnsEvents flow.
    return AmplifyDataStore
      .observeQuery(
        SingleDoseImplantEvent::class,
        ObserveQueryOptions(
          SingleDoseImplantEvent.EVENT_AT.between(
            from,
            to,
          ),
          null
        )
      )
      .filterByUserId(activeUserId)
      .distinctUntilChanged()
  }

  private suspend fun observeLifeEventsBetween(
    from: Temporal.DateTime,
    to: Temporal.DateTime,
    activeUserId: String,
  ): Flow<Collection<MoodEvent>> {
    // MoodEvent records make up the lifeEvents flow.
    return AmplifyDataStore
      .observeQuery(
        MoodEvent::class,
        ObserveQueryOptions(
          MoodEvent.EVENT_AT.between(
            from,
            to,
          ),
          null
        )
      )
      .filterByUserId(activeUserId)
      .distinctUntilChanged()
  }

  private suspend fun observeMedicationEventsBetween(
    from: Temporal.DateTime,
    to: Temporal.DateTime,
    activeUserId: String,
  ): Flow<Collection<MedicationEvent>> {
    // Feeds todayData.medicationEvents, which addMedicationData matches against the medication
    // list by medicationId.
    return AmplifyDataStore
      .observeQuery(
        MedicationEvent::class,
        ObserveQueryOptions(
          MedicationEvent.EVENT_AT.between(
            from,
            to,
          ),
          null
        )
      )
      .filterByUserId(activeUserId)
      .distinctUntilChanged()
  }

  /**
   * Example: with day mode showing a day three days back and the clock at 14:25, this returns that
   * day at 14:25 in the system zone. In month mode it returns the present moment instead.
   */
  fun currentDateForLogging(): ZonedDateTime {
    // If the month view is active, use today's date.
    if (activeDisplayMode.value == DisplayMode.MONTHLY) {
      return ZonedDateTime.now()
    }
    // Combines the selected day with the current time of day.
    return currentDate.value.toInstant()
      .atZone(ZoneId.systemDefault())
      .with(LocalTime.now())
  }
  //endregion
}
