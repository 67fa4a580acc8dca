/*
 * Assembles the populated seizure overview by handing one set of seizure data ranges to several
 * card processors and combining their results with the totals graph. The report card, duration
 * insight, trigger cards and 24-hour card go to other processors, with seizure-specific string
 * resources and field extractors. The weekly details card is built here. Events from the last
 * thirty days are limited to those since the first day of the current week, then counted per day
 * by type, awareness or intensity, depending on the selected card type.
 */
package com.misano.feature.insights.insights.processor

import chartdata.ChartDay
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.core.ext.endOfWeek
import com.misano.core.ext.mapEachDay
import com.misano.core.ext.TimeFormatter.Companion.now
import com.misano.core.ext.startOfDay
import com.misano.core.ext.startOfWeek
import com.misano.core.ext.zonedDateTime
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.core.SeizureDetailCardType
import com.misano.feature.insights.insights.ui.DetailsCardState
import com.misano.feature.insights.insights.ui.PopulatedOverviewState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import com.misano.feature.insights.insights.processor.subprocessor.SeizureDetailsCardProcessor.Companion.groupSeizuresForDay
import com.misano.epsy.core.amplify.seizureEventTriggerLabelRes
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import app.verification.DayNightDomain
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import timber.log.Timber

/**
 * The event argument reaches only the report card processor, and dayNightInterval only the 24-hour
 * card. totalsData feeds every card, and ranges chooses which breakdown the details card shows.
 * Each extractor lambda casts its argument to SeizureEvent, so the processors must pass back
 * elements of totalsData, and the duration extractor turns a zero duration into null.
 */
internal suspend fun SeizureProcessor.buildSeizureState(
    event: SeizureEvent,
    totalsData: DataRanges<SeizureEvent>,
    totalsGraph: TotalsGraphState,
    ranges: SeizureDetailCardType,
    dayNightInterval: DayNightDomain
): PopulatedOverviewState {
    Timber.v("SeizureProcessor building SeizureState")

    // Note: Report Card
    val reportCardState =
        reportCardProcessor(
            event,
            totalsData,
            R.string.insights_seizure_report_card_fewer,
            R.string.insights_seizure_report_card_same,
            R.string.insights_seizure_report_card_more,
            null,
        ) { (it as SeizureEvent).eventAt }

    // Note: Alert card
    val detailsCardState =
        eventProcessor.buildEventInsight(
            totalsData,
            InsightType.Seizure,
            R.string.insights_seizure_average_duration,
            R.string.insights_seizure_longest_duration,
            { (it as SeizureEvent).duration.takeUnless { duration -> duration == 0 } },
            { (it as SeizureEvent).eventAt }
        )

    // Note: trigger card
    val triggersCardState =
        summaryProcessor.buildCards(
            totalsData,
            InsightType.Seizure,
            { (it as SeizureEvent).triggers },
            { (it as SeizureEventTriggerEnum).seizureEventTriggerLabelRes },
        )

    // Note: Details Card (graph, legend, stats)
    // first generate a data map for each day of the week
    val daysList = mapEachDay(now().startOfWeek(), now().endOfWeek, 0)
        .mapValuesTo(LinkedHashMap()) { 0L }
    // then filter the dataset via the range provided
    val filteredDataSet =
        totalsData.lastThirty
            .filter { it.eventAt.zonedDateTime >= daysList.keys.first() }
    // then build the card for the selected detail type
    val detailsState =
        if (filteredDataSet.isNotEmpty() && filteredDataSet.any { it.aware != null || it.intensity != null || it.seizureTypeAliasId != null || it.convulsive != null })
            // This branch runs only when at least one event since the first day of the week has an
            // awareness, intensity, type alias or convulsive value; otherwise the card is empty
            // with blank strings. The filter has no upper bound, and only the day keys of daysList
            // are read, never its zero values. Events are keyed by their full eventAt date-time,
            // so two events with an identical timestamp collapse into one, and associateByTo keeps
            // the later one.
            filteredDataSet.associateByTo(LinkedHashMap()) { it.eventAt.zonedDateTime }
                .let { eventsByDay ->
                    when (ranges) {
                        // The type breakdown is delegated and receives the week's day keys and the
                        // same timestamp-keyed events.
                        SeizureDetailCardType.Type -> cycleProcessor.buildTypeCard(daysList, eventsByDay)
                        // Each day maps to three floats in a fixed order: yes, no, not sure.
                        // Events whose aware value is null or any other value are not counted, so
                        // a day with two YES events and one with no awareness gives [2.0, 0.0,
                        // 0.0].
                        SeizureDetailCardType.Awareness -> {
                            val strings = cycleProcessor.resources
                            // per day: counts of yes / no / not sure
                            val counts = daysList.mapValues { (day, _) ->
                                val byAwareness = eventsByDay.groupSeizuresForDay(day) { event -> event.aware }
                                listOf(
                                    byAwareness.getOrDefault(YesNoEnum.YES, emptyList()).size.toFloat(),
                                    byAwareness.getOrDefault(YesNoEnum.NO, emptyList()).size.toFloat(),
                                    byAwareness.getOrDefault(YesNoEnum.NOT_SURE, emptyList()).size.toFloat(),
                                )
                            }
                            // Chart data is keyed by calendar day, and each legend line sums one
                            // index across the week, truncated back to Int. With Monday [2, 0, 1]
                            // and Tuesday [1, 1, 0], the legend reads 3 yes, 1 no and 1 not sure.
                            // These indices must stay in step with the list built above.
                            DetailsCardState(
                                counts.mapKeys { (day, _) -> ChartDay(day.toLocalDate()) }.toImmutableMap(),
                                persistentListOf(
                                    strings.getString(R.string.insights_awareness_yes_count, counts.values.map { dayCounts -> dayCounts[0] }.sumOf { count -> count.toInt() }),
                                    strings.getString(R.string.insights_awareness_no_count, counts.values.map { dayCounts -> dayCounts[1] }.sumOf { count -> count.toInt() }),
                                    strings.getString(R.string.insights_awareness_not_sure_count, counts.values.map { dayCounts -> dayCounts[2] }.sumOf { count -> count.toInt() }),
                                ),
                                strings.getString(R.string.insights_awareness_headline),
                                strings.getString(R.string.insights_awareness_selector),
                            )
                        }
                        // This branch has the same shape as the awareness branch, with indices 0,
                        // 1 and 2 holding mild, medium and severe counts; events with a null
                        // intensity are left out of every count.
                        SeizureDetailCardType.Intensity -> {
                            val strings = cycleProcessor.resources
                            // per day: counts of mild / medium / severe
                            val counts = daysList.mapValues { (day, _) ->
                                val byIntensity = eventsByDay.groupSeizuresForDay(day) { event -> event.intensity }
                                listOf(
                                    byIntensity.getOrDefault(SeizureEventIntensityEnum.MILD, emptyList()).size.toFloat(),
                                    byIntensity.getOrDefault(SeizureEventIntensityEnum.MEDIUM, emptyList()).size.toFloat(),
                                    byIntensity.getOrDefault(SeizureEventIntensityEnum.SEVERE, emptyList()).size.toFloat(),
                                )
                            }
                            // For example, one MILD event on each of three days plus a SEVERE one
                            // on a fourth day gives a legend of 3 mild, 0 medium and 1 severe.
                            DetailsCardState(
                                counts.mapKeys { (day, _) -> ChartDay(day.toLocalDate()) }.toImmutableMap(),
                                persistentListOf(
                                    strings.getString(R.string.insights_intensity_mild_count, counts.values.map { dayCounts -> dayCounts[0] }.sumOf { count -> count.toInt() }),
                                    strings.getString(R.string.insights_intensity_medium_count, counts.values.map { dayCounts -> dayCounts[1] }.sumOf { count -> count.toInt() }),
                                    strings.getString(R.string.insights_intensity_severe_count, counts.values.map { dayCounts -> dayCounts[2] }.sumOf { count -> count.toInt() }),
                                ),
                                strings.getString(R.string.insights_intensity_headline),
                                strings.getString(R.string.insights_intensity_selector),
                            )
                        }
                    }
                }
        else
            DetailsCardState(persistentMapOf(), persistentListOf(), "", "")

    // Note: 24 hour card
    val dayNightState = dayProcessor.buildDayNightInsight(
        totalsData,
        dayNightInterval,
        R.string.insights_type_seizure,
        R.string.insights_type_seizure_plural,
    ) { (it as SeizureEvent).eventAt }

    // Note: Build State
    return PopulatedOverviewState(
        totalsGraph,
        reportCardState,
        detailsCardState,
        triggersCardState,
        detailsState,
        dayNightState,
    )
}
