/*
 * Builds an insights report request by running eight section loaders from LastEventProcessor
 * concurrently, reading the active user's name, and computing a UTC reporting window from one
 * clock reading. Each loader's result has nullable fields. generateDto awaits each result and
 * copies it into a non-null counterpart, replacing a null count with 0, a null timestamp with 0L
 * and null text with "". The private load*PdfData helpers build section objects from fixed values
 * and timeFormatter.now(). generateDto is the only non-private function, and as a suspend function
 * it must be called from a coroutine.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.endOfDay
import com.misano.core.ext.startOfDay
import com.misano.library.datasource.caregivers.ActiveUserRepository
import java.time.ZoneId
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import app.report.data.AsNeededPdfData
import app.report.data.AsNeededPdfDataNonNull
import app.report.data.AuraPdfData
import app.report.data.AuraPdfData2
import app.report.data.DeviceSwipePdfData
import app.report.data.DeviceSwipePdfData2
import app.report.data.HealthDataPdfData
import app.report.data.HealthDataPdfDataNonNull
import app.report.data.InsightsReportRequestDto
import app.report.data.JournalPdfData
import app.report.data.JournalPdfDataNonNull
import app.report.data.MedicationPdfData
import app.report.data.MedicationPdfData2
import app.report.data.SeizurePdfData
import app.report.data.SeizurePdfDataNonNull
import app.report.data.SideEffectPdfData
import app.report.data.SideEffectPdfDataNonNull

/**
 * caregiversDataSource supplies the patient name as a flow, timeFormatter supplies the current
 * time for every timestamp here, and sections produces the per-section data that generateDto
 * awaits.
 */
class PDFProcessor(
    private val caregiversDataSource: ActiveUserRepository,
    private val timeFormatter: TimeFormatter,
    private val sections: LastEventProcessor,
) {

    // ====================================================
    // Seizure
    // ====================================================

    private fun loadSeizurePdfData(): SeizurePdfData {
        // Both lastDateTime and the report timestamps come from timeFormatter.now(), so the last
        // seizure time equals the current instant.
        val now = timeFormatter.now()
        // Every count and duration is 0 and every text field is "", so lastDateTime is the only
        // field here that changes between calls.
        return SeizurePdfData(
            averageDuration = 0,
            averageDurationPrevious = 0,
            count = 0,
            countDay = 0,
            countDayPrevious = 0,
            countNight = 0,
            countNightPrevious = 0,
            countPrevious = 0,
            lastAwareness = "",
            lastDateTime = now.toEpochSecond(),
            lastDuration = 0,
            lastDurationPrevious = 0,
            lastIntensity = "",
            lastNotes = "",
            lastTriggers = "",
            lastType = "",
            mostCommonType = "",
            newTriggers = "",
            topAwareness = "",
            topIntensity = "",
        )
    }

    // ====================================================
    // Aura
    // ====================================================

    private fun loadAuraPdfData(): AuraPdfData {
        // now is read once and used only for lastDateTime, so that value moves with the clock
        // while the counts stay fixed.
        val now = timeFormatter.now()
        // lastDateTime is 2049 days before now. With no daylight-saving shift in between, that is
        // 2049 × 86,400 = 177,033,600 seconds less than now.toEpochSecond(). minusDays keeps the
        // local time of day, so a DST change inside that span moves the result by an hour.
        return AuraPdfData(
            lastDateTime = now.minusDays(2049).toEpochSecond(),
            count = 2200,
            countPrevious = 1580,
            countDay = 1310,
            countDayPrevious = 1360,
            countNight = 2220,
            countNightPrevious = 220,
            averageDuration = 120,
            averageDurationPrevious = 350,
        )
    }

    // ====================================================
    // Medication
    // ====================================================

    private fun loadMedicationPdfData(): MedicationPdfData {
        // No field holds a timestamp, so this is the only helper that does not read timeFormatter.
        return MedicationPdfData(
            emergencyMedicationCount = 600,
            emergencyMedicationCountPrevious = 111,
            missedCount = 2000,
            missedCountPrevious = 1230,
        )
    }

    // ====================================================
    // Journal - Everyday
    // ====================================================

    private fun loadJournalPdfData(): JournalPdfData {
        val now = timeFormatter.now()
        // lastDateTime is 12 days before now, which is 1,036,800 seconds earlier when no DST
        // change falls in between. The mood and reason fields are plain strings, and topReasons
        // joins several reasons with ", ".
        return JournalPdfData(
            lastDateTime = now.minusDays(12).toEpochSecond(),
            count = 200,
            lastMood = "Neutral",
            topMood = "Neutral",
            perDay = 4,
            perDayPrevious = 2,
            topReasons = "Fatigue, Stress, Pain",
        )
    }

    // ====================================================
    // Side Effects
    // ====================================================

    private fun loadSideEffectPdfData(): SideEffectPdfData {
        val now = timeFormatter.now()
        // topMedicationEffects and newEffects are empty strings, not null. An empty string passes
        // through the ?: "" fallback in generateDto unchanged.
        return SideEffectPdfData(
            lastDateTime = now.minusDays(2).toEpochSecond(),
            count = 2000,
            countPrevious = 2020,
            topSeizureEffects = "Drowsiness, Nausea",
            topMedicationEffects = "",
            topNotSureEffects = "Dizziness",
            newEffects = "",
        )
    }

    // ====================================================
    // As Needed
    // ====================================================

    private fun loadAsNeededPdfData(): AsNeededPdfData {
        val now = timeFormatter.now()
        // lastDateTime is two days back, which is 172,800 seconds before now.toEpochSecond()
        // without a DST shift. topMeds is a single comma-separated string, not a list.
        return AsNeededPdfData(
            lastDateTime = now.minusDays(2).toEpochSecond(),
            count = 31,
            countEmergency = 12,
            countEmergencyPrevious = 15,
            countPrevious = 20,
            topMeds = "Ibuprofen, Paracetamol",
        )
    }

    // ====================================================
    // Device - Swipes
    // ====================================================

    private fun loadDeviceSwipePdfData(): DeviceSwipePdfData {
        val now = timeFormatter.now()
        // lastDateTime is two days back, the same offset as the side-effect and as-needed helpers.
        return DeviceSwipePdfData(
            count = 2111,
            countDay = 1500,
            countDayPrevious = 1450,
            countNight = 111,
            countNightPrevious = 200,
            countPrevious = 1520,
            lastDateTime = now.minusDays(2).toEpochSecond(),
        )
    }

    // ====================================================
    // Health Data
    // ====================================================

    private fun loadHealthDataPdfData(): HealthDataPdfData {
        // The period runs from 12 days before now up to now. Both ends are epoch seconds taken
        // from the same timeFormatter.now() reading.
        val now = timeFormatter.now()
        // The six last* sleep, steps and energy fields are null. The HealthDataPdfDataNonNull
        // built in generateDto has no parameters for them, so those fields are not carried into
        // the report in any case.
        return HealthDataPdfData(
            lastSleepDateTime = null,
            lastSleepDuration = null,
            lastDailyStepsDateTime = null,
            lastDailyStepsCount = null,
            lastDailyEnergyBurntDateTime = null,
            lastDailyEnergyBurntCount = null,
            averageSleep = 480,
            averageSleepPrevious = 320,
            averageSteps = 15000,
            averageStepsPrevious = 11000,
            averageEnergyBurned = 1500,
            averageEnergyBurnedPrevious = 1200,
            lastPeriodStart = now.minusDays(12).toEpochSecond(),
            lastPeriodEnd = now.toEpochSecond(),
            topSeizurePeriodRange = "Intense",
            topAuraPeriodRange = "Overall",
        )
    }

    // ====================================================
    // Generate DTO
    // ====================================================

    suspend fun generateDto(): InsightsReportRequestDto = coroutineScope {
        // The loaders start before the user name is awaited, so they do not wait on that flow.
        // Inside coroutineScope, an exception from any loader cancels the other loaders and is
        // rethrown from generateDto. The sections are LastEventProcessor's, built from the stored
        // events of the last 30 days (the load*PdfData samples above are fixed example values).
        val seizurePdf = async { sections.seizureData() }
        val auraPdf = async { sections.processAura() }
        val medicationPdf = async { sections.medicationData() }
        val journalPdf = async { sections.journalData() }
        val sideEffectPdf = async { sections.getSideEffectPdf() }
        val asNeededPdf = async { sections.processAsNeeded() }
        val deviceSwipePdf = async { sections.loadDeviceSwipeData() }
        // All eight loaders are now running as children of this scope. The awaits below follow
        // this order, but that only sets the order in which results are read. A loader that
        // finishes early just keeps its result until its await is reached.
        val healthDataPdf = async { sections.loadHealthData() }

        // now is read once, after the loaders start. startDate, endDate and reportCreatedAt all
        // derive from this value, so the three timestamps agree even if the clock advances while
        // waiting.
        val now = timeFormatter.now()

        // first() takes the first emitted name and then stops collecting, so distinctUntilChanged
        // cannot change the result, because a first emission always passes it. If the flow
        // completes without emitting, first() throws NoSuchElementException, which cancels the
        // still-running loaders.
        val userName = caregiversDataSource.activeUserName().distinctUntilChanged().first()

        // Report covers the last 30 days, from the start of the first day to the end of today (UTC)
        val startDate = now.minusDays(29).withZoneSameInstant(ZoneId.of("UTC")).startOfDay.toEpochSecond()
        // minusDays(29) is applied in now's own zone before the switch to UTC. Counting today as
        // the thirtieth day, the window from startDate to endDate spans 30 UTC calendar days.
        val endDate = now.withZoneSameInstant(ZoneId.of("UTC")).endOfDay.toEpochSecond()
        // Epoch seconds do not depend on zone, so this equals now.toEpochSecond().
        val reportCreatedAt = now.withZoneSameInstant(ZoneId.of("UTC")).toEpochSecond()

        // The constructors below take positional arguments, so each value must follow
        // SeizurePdfDataNonNull's parameter order, not the source field order. Swapping two arguments of
        // the same type still compiles but fills the wrong field. A null count becomes 0, a null
        // text becomes "", and a null lastDateTime becomes 0L, which is the Unix epoch.
        val seizureData = seizurePdf.await()
        // This await suspends until the seizure loader finishes. The positional order places
        // mostCommonType between averageDurationPrevious and lastDateTime, so a new String field
        // must be inserted at exactly its parameter position.
        val seizure = SeizurePdfDataNonNull(
            seizureData.count ?: 0,
            seizureData.countPrevious ?: 0,
            seizureData.countDay ?: 0,
            seizureData.countDayPrevious ?: 0,
            seizureData.countNight ?: 0,
            seizureData.countNightPrevious ?: 0,
            seizureData.averageDuration ?: 0,
            seizureData.averageDurationPrevious ?: 0,
            seizureData.mostCommonType ?: "",
            seizureData.lastDateTime ?: 0L,
            seizureData.lastDuration ?: 0,
            seizureData.lastDurationPrevious ?: 0,
            seizureData.lastType ?: "",
            seizureData.lastAwareness ?: "",
            seizureData.topAwareness ?: "",
            seizureData.lastIntensity ?: "",
            seizureData.topIntensity ?: "",
            seizureData.lastTriggers ?: "",
            seizureData.newTriggers ?: "",
            seizureData.lastNotes ?: "",
        )

        // AuraPdfData2 starts with lastDateTime, unlike SeizurePdfDataNonNull, so keep this argument
        // order when editing.
        val auraData = auraPdf.await()
        val aura = AuraPdfData2(
            auraData.lastDateTime ?: 0L,
            auraData.count ?: 0,
            auraData.countPrevious ?: 0,
            auraData.countDay ?: 0,
            auraData.countDayPrevious ?: 0,
            auraData.countNight ?: 0,
            auraData.countNightPrevious ?: 0,
            auraData.averageDuration ?: 0,
            auraData.averageDurationPrevious ?: 0,
        )

        val medicationData = medicationPdf.await()
        // Medication has no timestamp, so all four fallbacks are 0 and no 0L appears in this
        // block.
        val medication = MedicationPdfData2(
            medicationData.emergencyMedicationCount ?: 0,
            medicationData.emergencyMedicationCountPrevious ?: 0,
            medicationData.missedCount ?: 0,
            medicationData.missedCountPrevious ?: 0,
        )

        val journalData = journalPdf.await()
        // The order here is timestamp, count, two moods, two per-day values, then reasons.
        // lastMood and topMood are both Strings, so swapping them compiles silently.
        val journal = JournalPdfDataNonNull(
            journalData.lastDateTime ?: 0L,
            journalData.count ?: 0,
            journalData.lastMood ?: "",
            journalData.topMood ?: "",
            journalData.perDay ?: 0,
            journalData.perDayPrevious ?: 0,
            journalData.topReasons ?: "",
        )

        val sideEffectData = sideEffectPdf.await()
        // The three top*Effects arguments are all Strings in seizure, medication, not-sure order.
        // Any mix-up among them compiles and puts one category's text under another's label.
        val sideEffect = SideEffectPdfDataNonNull(
            sideEffectData.lastDateTime ?: 0L,
            sideEffectData.count ?: 0,
            sideEffectData.countPrevious ?: 0,
            sideEffectData.topSeizureEffects ?: "",
            sideEffectData.topMedicationEffects ?: "",
            sideEffectData.topNotSureEffects ?: "",
            sideEffectData.newEffects ?: "",
        )

        val asNeededData = asNeededPdf.await()
        // The positional order is count, countPrevious, countEmergency, countEmergencyPrevious.
        // All four are counts of the same type, so the compiler cannot catch a misplaced pair.
        val asNeeded = AsNeededPdfDataNonNull(
            asNeededData.lastDateTime ?: 0L,
            asNeededData.count ?: 0,
            asNeededData.countPrevious ?: 0,
            asNeededData.countEmergency ?: 0,
            asNeededData.countEmergencyPrevious ?: 0,
            asNeededData.topMeds ?: "",
        )

        val deviceSwipeData = deviceSwipePdf.await()
        // DeviceSwipePdfData2 takes lastDateTime last, while aura, journal, side-effect and
        // as-needed take it first. Copying one of those blocks as a template would misplace it.
        val deviceSwipe = DeviceSwipePdfData2(
            deviceSwipeData.count ?: 0,
            deviceSwipeData.countPrevious ?: 0,
            deviceSwipeData.countDay ?: 0,
            deviceSwipeData.countDayPrevious ?: 0,
            deviceSwipeData.countNight ?: 0,
            deviceSwipeData.countNightPrevious ?: 0,
            deviceSwipeData.lastDateTime ?: 0L,
        )

        val healthDataData = healthDataPdf.await()
        // Only the averages, the last period's start and end, and the two range strings are copied
        // across. The six last* fields that the source object carries are dropped here.
        val healthData = HealthDataPdfDataNonNull(
            healthDataData.averageSleep ?: 0,
            healthDataData.averageSleepPrevious ?: 0,
            healthDataData.averageSteps ?: 0,
            healthDataData.averageStepsPrevious ?: 0,
            healthDataData.averageEnergyBurned ?: 0,
            healthDataData.averageEnergyBurnedPrevious ?: 0,
            healthDataData.lastPeriodStart ?: 0L,
            healthDataData.lastPeriodEnd ?: 0L,
            healthDataData.topSeizurePeriodRange ?: "",
            healthDataData.topAuraPeriodRange ?: "",
        )

        // The DTO uses named arguments, so its order is free, unlike the section constructors
        // above. As the last expression of coroutineScope, it becomes generateDto's result once
        // every child has completed, and all of them have already been awaited at this point.
        InsightsReportRequestDto(
            patientName = userName,
            reportStartDateTime = startDate,
            reportEndDateTime = endDate,
            reportGeneratedDateTime = reportCreatedAt,
            seizure = seizure,
            aura = aura,
            medication = medication,
            journal = journal,
            sideEffect = sideEffect,
            asNeeded = asNeeded,
            deviceSwipe = deviceSwipe,
            healthData = healthData,
        )
    }
}
