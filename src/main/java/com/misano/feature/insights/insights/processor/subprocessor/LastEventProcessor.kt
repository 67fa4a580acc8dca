/*
 * Builds the sections of a PDF report from stored events, comparing the last thirty days with the
 * thirty days before them. Each section method reads one DataRanges snapshot per event type from
 * modelQuery. It then derives counts, day and night splits, averages and most-common values, and
 * resolves label resources to text through stringResolver. processPdfRequest calls the eight
 * section builders one after another on the IO dispatcher and emits each result in turn. The
 * companion helpers average values per day, rank grouped items and format the top entries as one
 * comma-separated string with a capitalised first letter.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.zonedDateTime
import com.misano.epsy.core.amplify.intensityLabel
import com.misano.epsy.core.amplify.moodLabelRes
import com.misano.epsy.core.amplify.parseMood
import com.misano.epsy.core.amplify.journalReasonLabelRes
import com.misano.epsy.core.amplify.parseReasons
import com.misano.epsy.core.amplify.seizureTypeLabel
import com.misano.epsy.core.amplify.sideEffectLabelRes
import com.misano.epsy.core.amplify.yesNoLabel
import com.misano.feature.insights.insights.core.CycleSegmentCounter
import com.misano.feature.insights.insights.core.CycleSegmentPreferenceProvider
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.core.GetPdfReportUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.core.SeizureTypeRepository
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.epsy.core.amplify.seizureEventTriggerLabelRes
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import garnozo.GarnoZoEvent
import app.report.data.AsNeededPdfData
import app.report.data.AuraPdfData
import app.report.data.DeviceSwipePdfData
import app.report.data.HealthDataPdfData
import app.report.data.JournalPdfData
import app.report.data.MedicationPdfData
import app.report.data.SeizurePdfData
import app.report.data.SideEffectPdfData
import resources.ResourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Keeps no mutable state of its own, so each section call queries the store again and reflects the
 * data at that moment. cycleSegmentCounter and scopeMarker are plain constructor parameters, not
 * properties, so no member can reach them later.
 */
class LastEventProcessor(
    private val modelQuery: LastThirtyDaysUseCase,
    val aliasLookup: SeizureTypeRepository,
    cycleSegmentCounter: CycleSegmentCounter,
    val services: CycleSegmentPreferenceProvider,
    val config: GetPdfReportUseCase,
    val caregiverSource: CaregiverAccessChecker,
    val stringResolver: ResourceProvider,
    private val clock: TimeFormatter,
    scopeMarker: ScopeMarker,
) {
    /**
     * Splits single-dose medication events into non-emergency and emergency counts for both
     * windows; each count is null, not 0, when its window has no events. topMeds groups by
     * compound and sorts the groups by size, largest first; associate keeps that order. The
     * null-compound group is dropped, and at most three groups are shown: compounds [a, b, a,
     * null, a] give "A (3), b (1)".
     */
    suspend fun processAsNeeded() : AsNeededPdfData {
        // modelQuery's event windows start with an empty pair before the stored events are read;
        // each section is built from the first read (drop(1)). Missed doses have no such start.
        val range = modelQuery(SingleDoseMedicationEvent::class).drop(1).first()
        return AsNeededPdfData(
            lastDateTime = range.lastThirty.lastOrNull()?.eventAt?.zonedDateTime?.toEpochSecond(),
            count = range.lastThirtyOrNull()?.count { !it.emergency },
            countPrevious = range.previousThirtyOrNull()?.count { !it.emergency },
            countEmergency = range.lastThirtyOrNull()?.count { it.emergency },
            countEmergencyPrevious = range.previousThirtyOrNull()?.count { it.emergency },
            topMeds = range.lastThirty
                .map { it.compound }
                .groupBy { it }
                .entries.sortedByDescending { it.value.size }
                .associate { it.key to it.value }
                .filterKeys { it != null }
                .let { grouping ->
                    if (grouping.isEmpty()) null
                    else formatTopEntries(grouping, 3) { compound, events -> "$compound (${events.size})" }
                }
        )
    }

    /**
     * Counts aura events by day and night using the user's day/night preference. isDay and isNight
     * are applied as separate filters, so countDay plus countNight equals count only if those two
     * checks split every hour and minute between them. averageDuration skips null durations and
     * truncates: [30, null, 45] averages 37.5 and gives 37. If a window has events but no
     * durations, average() is NaN and toInt() turns that into 0.
     */
    suspend fun processAura(): AuraPdfData {
        val range = modelQuery(AuraEvent::class).drop(1).first()
        // Only the first emitted preference value is used, so a change made while this runs does
        // not affect the result.
        val preferences = services.preferenceStore.dayNightTimeFlow().first()
        return AuraPdfData(
            lastDateTime = range.lastThirty.lastOrNull()?.eventAt?.zonedDateTime?.toEpochSecond(),
            count = range.lastThirtyOrNull()?.size,
            countPrevious = range.previousThirtyOrNull()?.size,
            countDay = range.lastThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { preferences.isDay(it.hour, it.minute) }?.count(),
            countDayPrevious = range.previousThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { preferences.isDay(it.hour, it.minute) }?.count(),
            countNight = range.lastThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { preferences.isNight(it.hour, it.minute) }?.count(),
            countNightPrevious = range.previousThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { preferences.isNight(it.hour, it.minute) }?.count(),
            averageDuration = range.lastThirtyOrNull()?.mapNotNull { it.duration }?.average()?.toInt(),
            averageDurationPrevious = range.previousThirtyOrNull()?.mapNotNull { it.duration }?.average()?.toInt(),
        )
    }

    /**
     * Uses the same day and night split as processAura, applied to single-dose implant events,
     * with no duration average.
     */
    suspend fun loadDeviceSwipeData(): DeviceSwipePdfData {
        val range = modelQuery(SingleDoseImplantEvent::class).drop(1).first()
        val preferences = services.preferenceStore.dayNightTimeFlow().first()
        return DeviceSwipePdfData(
            lastDateTime = range.lastThirty.lastOrNull()?.eventAt?.zonedDateTime?.toEpochSecond(),
            count = range.lastThirtyOrNull()?.size,
            countPrevious = range.previousThirtyOrNull()?.size,
            countDay = range.lastThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { preferences.isDay(it.hour, it.minute) }?.count(),
            countDayPrevious = range.previousThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { preferences.isDay(it.hour, it.minute) }?.count(),
            countNight = range.lastThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { preferences.isNight(it.hour, it.minute) }?.count(),
            countNightPrevious = range.previousThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { preferences.isNight(it.hour, it.minute) }?.count(),
        )
    }

    /**
     * Gathers sleep, steps, energy and menstruation data, plus the cycle segments where seizures
     * and auras most often fall. The four ranges are read one after another, each from its first
     * real snapshot.
     */
    suspend fun loadHealthData() : HealthDataPdfData {
        val sleepRange = modelQuery(SleepEvent::class).drop(1).first()
        val stepsRange = modelQuery(StepsEvent::class).drop(1).first()
        val energyRange = modelQuery(EnergyEvent::class).drop(1).first()
        val period = modelQuery(MenstruationPeriod::class).drop(1).first()
        // This is one day before now. Steps and energy then take the first entry whose date has
        // the same day of year as that moment.
        val today = clock.now().minusDays(1)
        // The last sleep shown is the first entry in lastThirty with a non-zero duration;
        // zero-length sleep records are passed over.
        val lastSleep = sleepRange.lastThirty.firstOrNull { it.duration != 0 }
        val lastSteps = stepsRange.lastThirty.firstOrNull { it.date.dayOfYear == today.dayOfYear }
        val lastEnergy = energyRange.lastThirty.firstOrNull { it.date.dayOfYear == today.dayOfYear }
        val lastPeriod = period.lastThirty.firstOrNull()
        var mostCommonSeizureSegmentPair : Pair<String?,String?>? = null
        // Seizure and aura segments are only worked out when at least one period exists in either
        // window; otherwise both top-range fields stay null.
        if (!period.lastThirty.isEmpty() || !period.previousThirty.isEmpty()) {
            val seizureRange = modelQuery(SeizureEvent::class).drop(1).first()
            // The first slot holds the seizure segment label and the second the aura label. Each
            // is null when its own last-thirty list is empty. Periods from both windows are
            // passed, but only the last thirty days of events are counted. maxBy picks the first
            // segment with the highest count when several tie.
            mostCommonSeizureSegmentPair = Pair(
                seizureRange.takeIf { !it.lastThirty.isEmpty() }?.let { seizures ->
                    val countSeizures = CycleSegmentCounter.countEventsBySegment(period.lastThirty + period.previousThirty, seizures.lastThirty) { seizureEvent -> (seizureEvent as SeizureEvent).eventAt.zonedDateTime }
                    stringResolver.getString(countSeizures.entries.maxBy { it.value }.key.stringId)
                },
                modelQuery(AuraEvent::class).drop(1).first().takeIf { !it.lastThirty.isEmpty() }?.let { auras ->
                    val countAuras = CycleSegmentCounter.countEventsBySegment(period.lastThirty + period.previousThirty, auras.lastThirty) { auraEvent -> (auraEvent as AuraEvent).eventAt.zonedDateTime }
                    stringResolver.getString(countAuras.entries.maxBy { it.value }.key.stringId)
                }
            )
        }

        // Each average field comes from averagePerDay, so it is null for an empty window and
        // otherwise divides the total by the number of distinct days with a non-zero value.
        return HealthDataPdfData(
            lastSleepDateTime = lastSleep?.date?.toEpochSecond(),
            lastSleepDuration = lastSleep?.duration,
            lastDailyStepsDateTime = lastSteps?.date?.toEpochSecond(),
            lastDailyStepsCount = lastSteps?.count,
            lastDailyEnergyBurntDateTime = lastEnergy?.date?.toEpochSecond(),
            lastDailyEnergyBurntCount = lastEnergy?.energy,
            averageEnergyBurned = averagePerDay(energyRange.lastThirty, { it.energy }, { it.date }),
            averageEnergyBurnedPrevious = averagePerDay(energyRange.previousThirty, { it.energy }, { it.date }),
            averageSleep = averagePerDay(sleepRange.lastThirty, { it.duration }, { it.date }),
            averageSleepPrevious = averagePerDay(sleepRange.previousThirty, { it.duration }, { it.date }),
            averageSteps = averagePerDay(stepsRange.lastThirty, { it.count }, { it.date }),
            averageStepsPrevious = averagePerDay(stepsRange.previousThirty, { it.count }, { it.date }),
            lastPeriodStart = lastPeriod?.start?.toEpochSecond(),
            lastPeriodEnd = lastPeriod?.end?.toEpochSecond(),
            topSeizurePeriodRange = mostCommonSeizureSegmentPair?.first,
            topAuraPeriodRange = mostCommonSeizureSegmentPair?.second
        )
    }

    /**
     * lastMood takes the last entry with a mood set, but parseMood can still yield null and leave
     * the field empty. perDay is the window size divided by 30 and rounded: 45 entries give 1.5
     * and then 2, and 14 entries give 0. It is null, not 0, when the window is empty. topReasons
     * lists at most the three most frequent labelled reasons.
     */
    suspend fun journalData() : JournalPdfData {
        val range = modelQuery(JournalEvent::class).drop(1).first()
        return JournalPdfData(
            lastDateTime = range.lastThirty.lastOrNull()?.eventAt?.zonedDateTime?.toEpochSecond(),
            count = range.lastThirtyOrNull()?.size,
            lastMood = range.lastThirty.lastOrNull { it.mood != null }
                ?.parseMood()?.moodLabelRes()?.let { stringResolver.getString(it) },
            topMood = range.lastThirtyOrNull()
                ?.mapNotNull { it.parseMood() }
                ?.most()
                ?.moodLabelRes()?.let { stringResolver.getString(it) },
            perDay = range.lastThirtyOrNull()?.let { (it.size / 30f).roundToInt() },
            perDayPrevious = range.previousThirtyOrNull()?.let { (it.size / 30f).roundToInt() },
            topReasons = summarizeGroups(this, range.lastThirty, { it.parseReasons() }, { reason -> reason.journalReasonLabelRes }),
        )
    }

    /**
     * Emergency counts reuse the single-dose medication stream. The missed counts come from
     * GarnoZoEvent and, like every count here, are null for an empty window.
     */
    suspend fun medicationData() : MedicationPdfData {
        val medicationRange = modelQuery(SingleDoseMedicationEvent::class).drop(1).first()
        val missedRange = modelQuery(GarnoZoEvent::class).first()
        return MedicationPdfData(
            emergencyMedicationCount = medicationRange.lastThirtyOrNull()?.count { it.emergency },
            emergencyMedicationCountPrevious = medicationRange.previousThirtyOrNull()?.count { it.emergency },
            missedCount = missedRange.lastThirtyOrNull()?.size,
            missedCountPrevious = missedRange.previousThirtyOrNull()?.size,
        )
    }

    /**
     * Builds seizure statistics: counts, day and night splits, average durations, the most common
     * type, awareness and intensity, details of the last event, and triggers that are new this
     * period. newTriggers passes a limit of 999, so in practice every new trigger label is listed,
     * not just the top three.
     */
    suspend fun seizureData() : SeizurePdfData {
        val range = modelQuery(SeizureEvent::class).drop(1).first()
        val domain = services.preferenceStore.dayNightTimeFlow().first()
        // lastEvent is the final element of lastThirty. lastDurationPrevious reads the element
        // just before it, taking the last two and requiring exactly two. With five events it uses
        // the fourth; with a single event it is null.
        val lastEvent = range.lastThirty.lastOrNull()
        // mostCommonType finds the most frequent alias id, then looks up its stored seizureType
        // name and maps that name to the enum before labelling it. most() breaks ties by first
        // occurrence.
        return SeizurePdfData(
            count = range.lastThirtyOrNull()?.size,
            countPrevious = range.previousThirtyOrNull()?.size,
            countDay = range.lastThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { domain.isDay(it.hour, it.minute) }?.count(),
            countDayPrevious = range.previousThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { domain.isDay(it.hour, it.minute) }?.count(),
            countNight = range.lastThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { domain.isNight(it.hour, it.minute) }?.count(),
            countNightPrevious = range.previousThirtyOrNull()?.asSequence()
                ?.map { it.eventAt }?.map { it.zonedDateTime }
                ?.filter { domain.isNight(it.hour, it.minute) }?.count(),
            averageDuration = range.lastThirtyOrNull()?.mapNotNull { it.duration }?.average()?.toInt(),
            averageDurationPrevious = range.previousThirtyOrNull()?.mapNotNull { it.duration }?.average()?.toInt(),
            mostCommonType = range.lastThirty.mapNotNull { it.seizureTypeAliasId }.most()
                ?.let { aliasLookup.findSeizureTypeById(it) }
                ?.seizureType
                ?.let { type ->
                    try {
                        // valueOf matches the stored name exactly and throws
                        // IllegalArgumentException for any name that is not a SeizureTypeEnum
                        // constant.
                        SeizureTypeEnum.valueOf(type)
                    } catch (e: IllegalArgumentException) {
                        // An unknown stored type name becomes a null type label instead of ending
                        // the whole report.
                        null
                    }
                }
                ?.seizureTypeLabel(),
            lastDateTime = lastEvent?.eventAt?.zonedDateTime?.toEpochSecond(),
            lastDuration = lastEvent?.duration,
            lastDurationPrevious = range.lastThirty.takeLast(2)
                .takeIf { it.isNotEmpty() && it.size != 1 }?.first()?.duration,
            lastType = lastEvent?.seizureTypeAliasId
                ?.let { aliasLookup.findSeizureTypeById(it) }
                ?.seizureType
                ?.let { type ->
                    try {
                        // Applies the same name-to-enum mapping to the last event's alias, so its
                        // unknown names also yield null.
                        SeizureTypeEnum.valueOf(type)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                ?.seizureTypeLabel(),
            lastAwareness = lastEvent?.aware?.let { stringResolver.getString(it.yesNoLabel) },
            topAwareness = range.lastThirtyOrNull()?.mapNotNull { it.aware }?.most()
                ?.let { stringResolver.getString(it.yesNoLabel) },
            lastIntensity = lastEvent?.intensity?.let { stringResolver.getString(it.intensityLabel) },
            topIntensity = range.lastThirtyOrNull()?.mapNotNull { it.intensity }?.most()
                ?.let { stringResolver.getString(it.intensityLabel) },
            lastTriggers = lastEvent?.triggers?.takeIf { it.isNotEmpty() }
                ?.mapNotNull { it.seizureEventTriggerLabelRes }
                ?.joinToString { stringResolver.getString(it) },
            newTriggers = summarizeUniqueItems(
                thisMonth             = range.lastThirty,
                previousMonth         = range.previousThirty,
                itemKey               = { it.triggers },
                labelOf               = { trigger -> trigger.seizureEventTriggerLabelRes },
                limit                 = 999
            ),
            lastNotes = lastEvent?.userNotes
        )
    }

    /**
     * Lists side effects grouped by their stated cause, plus effects that did not appear in the
     * previous thirty days. The counts and newEffects cover every event in the window, whatever
     * its cause.
     */
    suspend fun getSideEffectPdf() : SideEffectPdfData {
        val range = modelQuery(SideEffectEvent::class).drop(1).first()
        val lastEvent = range.lastThirty.lastOrNull()
        // A cause is matched to the enum by its exact name. A missing cause, or one that matches
        // no constant, lands under a null key, which none of the three cause lists read.
        val grouped = range.lastThirty.groupBy { it.cause?.let { cause -> SideEffectCauseEnum.values().firstOrNull { value -> value.name == cause } } }
        return SideEffectPdfData(
            lastDateTime = lastEvent?.eventAt?.zonedDateTime?.toEpochSecond(),
            count = range.lastThirtyOrNull()?.size,
            countPrevious = range.previousThirtyOrNull()?.size,
            topSeizureEffects = summarizeGroups(
                this,
                grouped.getOrDefault(SideEffectCauseEnum.SEIZURE, emptyList()),
                { it.sideEffects },
                { sideEffect -> sideEffect.sideEffectLabelRes }
            ),
            topMedicationEffects = summarizeGroups(
                this,
                grouped.getOrDefault(SideEffectCauseEnum.MEDICATION, emptyList()),
                { it.sideEffects },
                { sideEffect -> sideEffect.sideEffectLabelRes }
            ),
            topNotSureEffects = summarizeGroups(
                this,
                grouped.getOrDefault(SideEffectCauseEnum.NOT_SURE, emptyList()),
                { it.sideEffects },
                { sideEffect -> sideEffect.sideEffectLabelRes }
            ),
            newEffects = summarizeUniqueItems(
                thisMonth             = range.lastThirty,
                previousMonth         = range.previousThirty,
                itemKey               = { it.sideEffects },
                labelOf               = { sideEffect -> sideEffect.sideEffectLabelRes },
                limit                 = 3
            ))
    }

    // Counts this month's items that did not occur in the previous month and lists the most frequent labels.
    fun <T, K> summarizeUniqueItems(
        thisMonth: List<T>,
        previousMonth: List<T>,
        itemKey: (T) -> List<K>?,
        labelOf: (K) -> Int?,
        limit: Int
    ): String? {
        // Every key seen in the earlier window, flattened; events whose itemKey returns null add
        // nothing.
        val previous = previousMonth.flatMap { itemKey(it) ?: emptyList() }

        // Any key found in the previous list is dropped, however often it occurred there. The rest
        // are grouped, sorted by count with the largest first, and keyed by label resource, and
        // keys without a label are removed.
        val grouping = thisMonth
            .flatMap { itemKey(it) ?: emptyList() }
            .filterNot { it in previous }
            .groupBy { it }
            .entries.sortedByDescending { it.value.size }
            .associate { labelOf(it.key) to it.value }
            .filterNot { it.key == null }

        // Null labels were filtered out just above, so the !! here only unwraps. The result is
        // null when no new labelled item remains.
        return if (grouping.isEmpty()) null
        else formatTopEntries(grouping, limit) { labelRes, items -> "${stringResolver.getString(labelRes!!)} (${items.size})" }
    }

    /**
     * The flow is cold, so each collection runs all eight queries again in this fixed order. Items
     * are typed Any, and collectors tell sections apart by their runtime type. flowOn moves the
     * builders onto Dispatchers.IO. An exception thrown by one builder ends the flow, and the
     * sections after it are not emitted.
     */
    fun processPdfRequest() : Flow<Any> {
        return flow<Any> {
            emit(seizureData())
            emit(processAura())
            emit(medicationData())
            emit(processAsNeeded())
            emit(loadDeviceSwipeData())
            emit(getSideEffectPdf())
            emit(journalData())
            emit(loadHealthData())
        }.flowOn(Dispatchers.IO)
    }

    companion object {

        /**
         * Returns null for an empty list. Otherwise it sums every value and divides by the number
         * of distinct days of the year that have a non-zero value, using integer division. Values
         * 0 on day 1, 4000 on day 2, and 6000 plus 2000 on day 3 total 12000 over two days and
         * give 6000. If every value is zero, the divisor is 1 and the result is 0.
         */
        fun <T : Model> averagePerDay(
            list: List<T>,
            valueOf: (T) -> Int,
            dayOf: (T) -> ZonedDateTime
        ): Int? {
            if (list.isEmpty()) return null

            var total = 0
            for (i in list) {
                total += valueOf(i)
            }

            val nonZeroItems = list.filter { valueOf(it) != 0 }
            val nonZeroDayCount = nonZeroItems.map { dayOf(it).dayOfYear }.toSet().size
            val safeCount = if (nonZeroDayCount < 1) 1 else nonZeroDayCount

            return total / safeCount
        }

        /**
         * Takes the first limit entries in the map's own iteration order, so callers must pass a
         * map that is already ranked. It joins their labels with ", " and title-cases only the
         * first character in the default locale: "ibuprofen (2), x (1)" becomes "Ibuprofen (2), x
         * (1)". An empty map or a limit of 0 returns "".
         */
        fun <K, V> formatTopEntries(
            grouping: Map<K, V>,
            limit: Int,
            label: (K, V) -> String
        ): String {
            val countEntries = grouping.entries.take(limit)

            val result = countEntries.joinToString(transform = {
                label(it.key, it.value)
            })

            return if (result.isNotEmpty()) {
                val firstChar = result[0]
                val capitalized = if (firstChar.isLowerCase()) {
                    firstChar.titlecase(Locale.getDefault())
                } else {
                    firstChar.toString()
                }
                capitalized + result.substring(1)
            } else {
                result
            }
        }

        /**
         * Ranks every key across items by how often it occurs, without comparing against an
         * earlier window, and shows at most three labelled keys. The processor argument supplies
         * the stringResolver that the companion has no instance of its own to use.
         */
        fun <T, K> summarizeGroups(
            processor: LastEventProcessor,
            items: List<T>,
            itemKey: (T) -> Iterable<K>,
            labelOf: (K) -> Int?
        ): String? {
            // Keys with the same count keep the order of their first appearance, because
            // sortedByDescending is stable and groupBy preserves first-seen order.
            val grouping = items
                .flatMap(itemKey)
                .groupBy { it }
                .entries.sortedByDescending { it.value.size }
                .associate { labelOf(it.key) to it.value }
                .filterKeys { it != null }

            return if (grouping.isEmpty()) null
            else formatTopEntries(grouping, 3) { labelRes, entries -> "${processor.stringResolver.getString(labelRes!!)} (${entries.size})" }
        }

        /**
         * An empty window becomes null, so any ?.size or ?.count built on it yields null instead
         * of 0.
         */
        fun <T> DataRanges<T>.lastThirtyOrNull(): List<T>? {
            return lastThirty.takeIf { it.isNotEmpty() }
        }

        /**
         * Does the same for the earlier window, so the previous-period fields are null when that
         * window holds no events.
         */
        fun <T> DataRanges<T>.previousThirtyOrNull(): List<T>? {
            return previousThirty.takeIf { it.isNotEmpty() }
        }
    }
}

/**
 * The element that occurs most often; on a tie, the one met first. Null for an empty list.
 */
internal fun <T> List<T>.most(): T? = groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
