package com.misano.epsy.ui.viewmodel.restricted.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.subscribe
import com.misano.core.ext.bigCombine
import com.misano.core.ext.endOfToday
import com.misano.core.ext.startOfToday
import com.misano.core.ext.toTemporalDateTimeEndOfDay
import com.misano.epsy.infrastructure.oneWeekAgo
import com.misano.epsy.ui.home.EventCount
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds per-user event caches that the UI observes. Each cache is filled by long-running
 * subscriptions started from initForActiveUser.
 */
class EventsViewModel : ViewModel(), KoinComponent {
    /**
     * Publicly accessed, caching of data so that it is immediately available whilst we fetch
     * from the cloud. This flow should be observed for data to remain in sync.
     */
    val todayEventCount = MutableStateFlow(EventCount())
    /**
     * Counts for the window from oneWeekAgo to endOfToday. Unlike todayEventCount, it never
     * receives a video count.
     */
    val weeklyEventCount = MutableStateFlow(EventCount())
    /**
     * Only the cached lookup methods below read this. It stays at an empty AllEventData until
     * every all-time flow has produced a value, so until then those lookups return null or an
     * empty list.
     */
    @Deprecated("Required only for (legacy) getXXXWithinDateRange method calls")
    private val allEventData = MutableStateFlow(AllEventData())

    private val caregiversRepository by inject<CaregiversRepository>()
    internal val userRepository by inject<UserRepository>()
    /** The coroutines started for the active user, cancelled when initForActiveUser runs again. */
    private val activeUserJobs = mutableListOf<Job>()

    init {
        initialise()
    }

    /**
     * Every emission of activeUser calls initForActiveUser again with the new id. That cancels the
     * previous user's subscriptions and starts another set scoped to viewModelScope.
     */
    private fun initialise() {
        viewModelScope.launch {
            caregiversRepository
                .activeUser
                .collect { user -> initForActiveUser(user?.id ?: userRepository.user!!.id) }
        }
    }

    /**
     * The three sets run in separate coroutines because each update* call suspends inside collect
     * for as long as its flows stay open. Putting them in one launch would hold the later sets
     * back until the earlier flows complete.
     */
    internal fun initForActiveUser(id: String) {
        activeUserJobs.forEach { it.cancel() }
        activeUserJobs.clear()
        viewModelScope.launch(Dispatchers.Default) {
            // The bounds are computed once per launch, so the window stays on the day this
            // coroutine started.
            val todayStart = startOfToday()
            val todayEnd = Calendar.getInstance().toTemporalDateTimeEndOfDay()

            val medEvents = observeMedEventsBetween(todayStart, todayEnd, id)
            val auras = observeAurasBetween(todayStart, todayEnd, id)
            val seizures = observeSeizuresBetween(todayStart, todayEnd, id)
            val sideEffects = observeSideEffectsBetween(todayStart, todayEnd, id)
            val vnsEvents = observeVNSEventsBetween(todayStart, todayEnd, id)
            val singleDoseMeds = observeSingleDoseMedEventsBetween(todayStart, todayEnd, id)
            val journalEntries = observeJournalEntriesBetween(todayStart, todayEnd, id)
            val videos = observeVideosBetween(todayStart, todayEnd, id)

            // The arguments are positional and must follow updateTodayCardEventData's parameter
            // order. Note that singleDoseMeds comes before vnsEvents here, unlike the observe
            // calls above.
            updateTodayCardEventData(medEvents, auras, seizures, sideEffects, singleDoseMeds, vnsEvents, journalEntries, videos)
        }.also { activeUserJobs += it }

        viewModelScope.launch(Dispatchers.Default) {
            // Same queries as the today block, but without videos.
            val weekStart = oneWeekAgo
            val weekEnd = endOfToday()

            val medEvents = observeMedEventsBetween(weekStart, weekEnd, id)
            val auras = observeAurasBetween(weekStart, weekEnd, id)
            val seizures = observeSeizuresBetween(weekStart, weekEnd, id)
            val sideEffects = observeSideEffectsBetween(weekStart, weekEnd, id)
            val vnsEvents = observeVNSEventsBetween(weekStart, weekEnd, id)
            val singleDoseMeds = observeSingleDoseMedEventsBetween(weekStart, weekEnd, id)
            val journalEntries = observeJournalEntriesBetween(weekStart, weekEnd, id)

            // The argument order matches updateInsightsCardData's parameters, not the order of the
            // observe calls above.
            updateInsightsCardData(medEvents, auras, seizures, sideEffects, singleDoseMeds, vnsEvents, journalEntries)
        }.also { activeUserJobs += it }

        viewModelScope.launch(Dispatchers.Default) {
            // This is a one-off query rather than a subscription. The aliases read here are reused
            // in every AllEventData emitted by this coroutine. Later alias changes only show up
            // after initForActiveUser runs again, and the subscriptions below start only once this
            // query returns.
            val seizureTypeAliases = fetchSeizureTypeAlias(id)
            val medicationEvents = observeMedicationEvents(id)
            val auras = observeAuras(id)
            val seizures = observeSeizures(id)
            val sideEffects = observeSideEffects(id)
            val lifeEvents = observeLifeEvents(id)
            val vnsEvents = observeSingleDoseVnsEvents(id)
            val singleDoseMeds = observeSingleDoseMedEvents(id)
            val journalEvents = observeJournalEvents(id)
            updateAllEvents(
                seizureTypeAliases,
                medicationEvents,
                auras,
                seizures,
                sideEffects,
                lifeEvents,
                vnsEvents,
                singleDoseMeds,
                journalEvents
            )
        }.also { activeUserJobs += it }
    }

    /**
     * Returns an event from the cached event list. If not found then null is returned.
     *
     * @param eventId SeizureEvent id to find.
     * @return SeizureEvent corresponding to the supplied id.
     */
    @Deprecated(
        replaceWith = ReplaceWith("Reactive pattern; flow, collect..."),
        message = "Old pattern"
    )
    /**
     * Scans the whole cached list, so the cost is linear in the user's seizure count. It returns
     * null while the cache is still empty.
     */
    fun getSeizureFromId(eventId: String) = allEventData.value.seizures.firstOrNull { it.id == eventId }

    /**
     * Returns an event from the cached event list. If not found then null is returned.
     *
     * @param aliasId SeizureTypeAlias id to find.
     * @return SeizureTypeAlias corresponding to the supplied id.
     */
    @Deprecated(
        replaceWith = ReplaceWith("Reactive pattern; flow, collect..."),
        message = "Old pattern"
    )
    /**
     * The parameter is nullable for callers holding an optional alias id. With null, it returns
     * null unless some cached alias has a null id.
     */
    fun getSeizureTypeAlias(aliasId: String?) = allEventData.value.seizureTypeAlias.firstOrNull { it?.id == aliasId }

    /**
     * Returns an event from the cached event list. If not found then null is returned.
     *
     * @param eventId AuraEvent id to find.
     * @return AuraEvent corresponding to the supplied id.
     */
    @Deprecated(
        replaceWith = ReplaceWith("Reactive pattern; flow, collect..."),
        message = "Old pattern"
    )
    fun getAuraFromId(eventId: String) = allEventData.value.auras.firstOrNull { it.id == eventId }

    /**
     * Returns an event from the cached event list. If not found then null is returned.
     *
     * @param eventId SideEffectEvent id to find.
     * @return SideEffectEvent corresponding to the supplied id.
     */
    @Deprecated(
        replaceWith = ReplaceWith("Reactive pattern; flow, collect..."),
        message = "Old pattern"
    )
    fun getSideEffectFromId(eventId: String) =
        allEventData.value.sideEffects.firstOrNull { it.id == eventId }

    /**
     * Returns an event from the cached event list. If not found then null is returned.
     *
     * @param eventId MoodEvent id to find.
     * @return MoodEvent corresponding to the supplied id.
     */
    @Deprecated(
        replaceWith = ReplaceWith("Reactive pattern; flow, collect..."),
        message = "Old pattern"
    )
    fun getLifeEventFromId(eventId: String) = allEventData.value.lifeEvents.firstOrNull { it.id == eventId }

    /**
     * Returns an event from the cached event list. If not found then null is returned.
     *
     * @param eventId SingleDoseMedicationEvent id to find.
     * @return SingleDoseMedicationEvent corresponding to the supplied id.
     */
    @Deprecated(
        replaceWith = ReplaceWith("Reactive pattern; flow, collect..."),
        message = "Old pattern"
    )
    fun getSingleDoseMedFromId(eventId: String) =
        allEventData.value.singleDoseMeds.firstOrNull { it.id == eventId }

    /**
     * Returns an event from the cached event list. If not found then null is returned.
     *
     * @param eventId SingleDoseImplantEvent id to find.
     * @return SingleDoseImplantEvent corresponding to the supplied id.
     */
    @Deprecated(
        replaceWith = ReplaceWith("Reactive pattern; flow, collect..."),
        message = "Old pattern"
    )
    fun getSingleDoseVnsFromId(eventId: String) =
        allEventData.value.vnsEvents.firstOrNull { it.id == eventId }

    /**
     * Returns an event from the cached event list. If not found then null is returned.
     *
     * @param eventId MedicationEvent id to find.
     * @return MedicationEvent corresponding to the supplied id.
     */
    @Deprecated(
        replaceWith = ReplaceWith("Reactive pattern; flow, collect..."),
        message = "Old pattern"
    )
    fun getMedEventFromId(eventId: String) =
        allEventData.value.medicationEvents.firstOrNull { it?.id == eventId }

    @Deprecated(
        replaceWith = ReplaceWith("Reactive pattern; flow, collect..."),
        message = "Old pattern"
    )
    /**
     * Both bounds are exclusive, so an event whose eventAt equals start or end is left out. It
     * works on the in-memory all-time cache, not a fresh query.
     */
    fun getSeizuresWithinDateRange(start: Calendar, end: Calendar) : List<SeizureEvent> {
        return allEventData.value.seizures.filter { seizureEvent ->
            seizureEvent.eventAt.toDate().after(start.time) && seizureEvent.eventAt.toDate().before(end.time)
        }
    }

    /**
     * The parameter order here differs from the order passed to bigCombine. The lambda's
     * parameters follow bigCombine's argument order. Keep the two in step when reordering, or
     * lists will land in the wrong AllEventData fields.
     */
    private suspend fun updateAllEvents(
        seizureTypeAliases: List<SeizureTypeAlias>,
        medicationEvents: Flow<List<MedicationEvent>>,
        auras: Flow<List<AuraEvent>>,
        seizures: Flow<List<SeizureEvent>>,
        sideEffects: Flow<List<SideEffectEvent>>,
        lifeEvents: Flow<List<MoodEvent>>,
        vnsEvents: Flow<List<SingleDoseImplantEvent>>,
        singleDoseMeds: Flow<List<SingleDoseMedicationEvent>>,
        journalEvents: Flow<List<JournalEvent>>
    ) {
        // The aliases are not a flow, so they are attached unchanged to every combined value.
        bigCombine(
            medicationEvents,
            auras,
            seizures,
            sideEffects,
            singleDoseMeds,
            vnsEvents,
            lifeEvents,
            journalEvents
        ) { medicationList, auraList, seizureList, sideEffectList, singleDoseMedList, vnsList, lifeEventList, journalList ->
            AllEventData(
                medicationEvents = medicationList,
                auras = auraList,
                seizures = seizureList,
                sideEffects = sideEffectList,
                singleDoseMeds = singleDoseMedList,
                vnsEvents = vnsList,
                lifeEvents = lifeEventList,
                journalEvents = journalList,
                seizureTypeAlias = seizureTypeAliases
            )
        }
            .collect { allEventData ->
                this.allEventData.value = allEventData
            }
    }

    /**
     * Updates the current cache info for a user's weekly events.
     * @param medicationEvents Flow of [MedicationEvent]'s for the past 'week'
     * @param auras Flow of [AuraEvent]'s for the past 'week'
     * @param seizures Flow of [SeizureEvent]'s for the past 'week'
     * @param sideEffects Flow of [SideEffectEvent]'s for the past 'week'
     * @param singleDoseMeds Flow of [SingleDoseMedicationEvent]'s for the past 'week'
     * @param vnsEvents Flow of [SingleDoseImplantEvent]'s for the past 'week'
     * @param journalEvent Flow of [JournalEvent]'s for the past 'week'
     */
    private suspend fun updateInsightsCardData(
        medicationEvents: Flow<Collection<MedicationEvent>>,
        auras: Flow<Collection<AuraEvent>>,
        seizures: Flow<Collection<SeizureEvent>>,
        sideEffects: Flow<Collection<SideEffectEvent>>,
        singleDoseMeds: Flow<Collection<SingleDoseMedicationEvent>>,
        vnsEvents: Flow<Collection<SingleDoseImplantEvent>>,
        journalEvent: Flow<Collection<JournalEvent>>
    ) {
        // EventCount is built positionally. The sizes must follow its constructor order. No video
        // size is passed, so that field takes EventCount's default.
        bigCombine(
            medicationEvents,
            auras,
            seizures,
            sideEffects,
            singleDoseMeds,
            vnsEvents,
            journalEvent
        ) { medicationList, auraList, seizureList, sideEffectList, singleDoseMedList, vnsList, journalList ->
            EventCount(
                medicationList.size,
                auraList.size,
                seizureList.size,
                sideEffectList.size,
                singleDoseMedList.size,
                vnsList.size,
                journalList.size
            )
        }
            .collect {
                // Setting a MutableStateFlow's value is safe from Dispatchers.Default. Observers
                // see only the latest count, because equal consecutive values are not re-emitted.
                weeklyEventCount.value = it
            }
    }

    private suspend fun updateTodayCardEventData(
        medEvents: Flow<Collection<MedicationEvent>>,
        aurasToday: Flow<Collection<AuraEvent>>,
        seizuresToday: Flow<Collection<SeizureEvent>>,
        sideEffectsToday: Flow<Collection<SideEffectEvent>>,
        singleDoseMeds: Flow<Collection<SingleDoseMedicationEvent>>,
        vnsEventsToday: Flow<Collection<SingleDoseImplantEvent>>,
        journalEntries: Flow<Collection<JournalEvent>>,
        videosEntries: Flow<Collection<MediaFile>>
    ) {
        // This is the only count that includes videos. Its eight sizes must line up with
        // EventCount's constructor order.
        bigCombine(
            medEvents,
            aurasToday,
            seizuresToday,
            sideEffectsToday,
            singleDoseMeds,
            vnsEventsToday,
            journalEntries,
            videosEntries
        ) { medicationList, auraList, seizureList, sideEffectList, singleDoseMedList, vnsList, journalList, videoList ->
            EventCount(
                medicationList.size,
                auraList.size,
                seizureList.size,
                sideEffectList.size,
                singleDoseMedList.size,
                vnsList.size,
                journalList.size,
                videoList.size
            )
        }
            .collect {
                todayEventCount.value = it
            }
    }

    /**
     * The USER_ID clause keeps the result to the active user's records. The EVENT_AT range limits
     * it to the window passed in.
     */
    private suspend fun observeAurasBetween(from: Temporal.DateTime, to: Temporal.DateTime, activeUserId: String) : Flow<Collection<AuraEvent>> {
        val subscription = AuraEvent.EVENT_AT.between(from, to)
            .and(
                AuraEvent.USER_ID.eq(activeUserId)
            )
        return subscribe(AuraEvent::class, subscription)
    }

    private suspend fun observeSeizuresBetween(from: Temporal.DateTime, to: Temporal.DateTime, activeUserId: String) : Flow<Collection<SeizureEvent>> {
        val subscription = SeizureEvent.EVENT_AT.between(from, to)
            .and(
                SeizureEvent.USER_ID.eq(activeUserId)
            )
        return subscribe(SeizureEvent::class, subscription)
    }

    private suspend fun observeSideEffectsBetween(from: Temporal.DateTime, to: Temporal.DateTime, activeUserId: String) : Flow<Collection<SideEffectEvent>> {
        val subscription = SideEffectEvent.EVENT_AT.between(from, to)
            .and(
                SideEffectEvent.USER_ID.eq(activeUserId)
            )
        return subscribe(SideEffectEvent::class, subscription)
    }

    private suspend fun observeSingleDoseMedEventsBetween(from: Temporal.DateTime, to: Temporal.DateTime, activeUserId: String) : Flow<Collection<SingleDoseMedicationEvent>> {
        val subscription = SingleDoseMedicationEvent.EVENT_AT.between(from, to)
            .and(
                SingleDoseMedicationEvent.USER_ID.eq(activeUserId)
            )

        return subscribe(SingleDoseMedicationEvent::class, subscription)
    }

    private suspend fun observeJournalEntriesBetween(from: Temporal.DateTime, to: Temporal.DateTime, activeUserId: String) : Flow<Collection<JournalEvent>> {
        val subscription = JournalEvent.EVENT_AT.between(from, to)
            .and(
                JournalEvent.USER_ID.eq(activeUserId)
            )
        return subscribe(JournalEvent::class, subscription)
    }

    private suspend fun observeVideosBetween(from: Temporal.DateTime, to: Temporal.DateTime, activeUserId: String) : Flow<Collection<MediaFile>> {
        // Videos are windowed by CREATED_AT, since MediaFile is queried without an EVENT_AT field.
        // Only rows whose MIME type is exactly video/mp4 are counted, so other video types never
        // reach the today count.
        val subscription = MediaFile.CREATED_AT.between(from, to)
            .and(
                MediaFile.USER_ID.eq(activeUserId)
            )
            .and(
                MediaFile.MIME_TYPE.eq("video/mp4")
            )
        return subscribe(MediaFile::class, subscription)
    }

    private suspend fun observeVNSEventsBetween(from: Temporal.DateTime, to: Temporal.DateTime, activeUserId: String) : Flow<Collection<SingleDoseImplantEvent>> {
        val subscription = SingleDoseImplantEvent.EVENT_AT.between(from, to)
            .and(
                SingleDoseImplantEvent.USER_ID.eq(activeUserId)
            )

        return subscribe(SingleDoseImplantEvent::class, subscription)
    }

    private suspend fun observeMedEventsBetween(from: Temporal.DateTime, to: Temporal.DateTime, activeUserId: String) : Flow<Collection<MedicationEvent>> {
        val subscription = MedicationEvent.EVENT_AT.between(from, to)
            .and(
                MedicationEvent.USER_ID.eq(activeUserId)
            )

        return subscribe(MedicationEvent::class, subscription)
    }

    /**
     * The all-time subscriptions have no date bound. Their emitted lists grow with the user's full
     * history, and the cached lookups scan them linearly.
     */
    private suspend fun observeAuras(activeUserId: String) : Flow<List<AuraEvent>> {
        val subscription = AuraEvent.USER_ID.eq(activeUserId)
        return subscribe(AuraEvent::class, subscription)
    }

    private suspend fun observeSeizures(activeUserId: String) : Flow<List<SeizureEvent>> {
        val subscription = SeizureEvent.USER_ID.eq(activeUserId)
        return subscribe(SeizureEvent::class, subscription)
    }

    private suspend fun observeSideEffects(activeUserId: String) : Flow<List<SideEffectEvent>> {
        val subscription = SideEffectEvent.USER_ID.eq(activeUserId)
        return subscribe(SideEffectEvent::class, subscription)
    }

    private suspend fun observeSingleDoseMedEvents(activeUserId: String) : Flow<List<SingleDoseMedicationEvent>> {
        val subscription = SingleDoseMedicationEvent.USER_ID.eq(activeUserId)
        return subscribe(SingleDoseMedicationEvent::class, subscription)
    }

    private suspend fun observeSingleDoseVnsEvents(activeUserId: String) : Flow<List<SingleDoseImplantEvent>> {
        val subscription = SingleDoseImplantEvent.USER_ID.eq(activeUserId)
        return subscribe(SingleDoseImplantEvent::class, subscription)
    }

    /**
     * These are MoodEvent records, exposed elsewhere as life events. getLifeEventFromId searches
     * this list.
     */
    private suspend fun observeLifeEvents(activeUserId: String) : Flow<List<MoodEvent>> {
        val subscription = MoodEvent.USER_ID.eq(activeUserId)
        return subscribe(MoodEvent::class, subscription)
    }

    private suspend fun observeJournalEvents(activeUserId: String) : Flow<List<JournalEvent>> {
        val subscription = JournalEvent.USER_ID.eq(activeUserId)
        return subscribe(JournalEvent::class, subscription)
    }

    private suspend fun observeMedicationEvents(activeUserId: String) : Flow<List<MedicationEvent>> {
        val subscription = MedicationEvent.USER_ID.eq(activeUserId)
        return subscribe(MedicationEvent::class, subscription)
    }

    /**
     * This collects the query result into a list, so it suspends until the query completes. It
     * returns an empty list when the user has no aliases.
     */
    private suspend fun fetchSeizureTypeAlias(activeUserId: String) : List<SeizureTypeAlias> {
        return AmplifyDataStore.query(
            SeizureTypeAlias::class,
            Where.matches(
                SeizureTypeAlias.USER_ID.eq(activeUserId)
            )
        ).toList()
    }
}
