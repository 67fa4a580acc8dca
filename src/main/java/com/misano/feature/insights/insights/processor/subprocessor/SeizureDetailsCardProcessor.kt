/*
 * Builds the seizure-type details card for the insights chart by turning timestamped seizure
 * events into per-day counts of each type, plus legend strings. buildSortedTypeList ranks type
 * names across all events, and buildTypeCard uses that ranking to lay out one row per day key.
 * Each row is filled from buildTypeToCountMap, which resolves alias ids through the repository and
 * otherwise falls back to a convulsive yes/no label. The companion extensions pick out the events
 * whose timestamp falls on a given day. The repository is queried for each aliased event when
 * ranking, and for each distinct alias id on each day when counting.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import chartdata.ChartDay
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.seizureTypeAliasName
import com.misano.epsy.core.amplify.seizureTypeLabel
import com.misano.epsy.core.amplify.yesNoToSeizureType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.SeizureTypeRepository
import com.misano.feature.insights.insights.ui.DetailsCardState
import resources.ResourceProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import java.time.ZonedDateTime

/**
 * Holds the alias repository and resource provider used by the builders; timeFormatter is only a
 * constructor parameter and is not kept as a property.
 */
class SeizureDetailsCardProcessor(
    val aliasRepository: SeizureTypeRepository,
    val resources: ResourceProvider,
    timeFormatter: TimeFormatter,
) {

    /**
     * Returns each distinct type name once, ordered from most to least frequent, with ties broken
     * by name. Events with no alias and no convulsive value, or an alias the repository can't
     * find, are left out.
     */
    suspend fun buildSortedTypeList(
        seizureData: LinkedHashMap<ZonedDateTime, SeizureEvent>,
    ): MutableList<String> {
        val types = seizureData.values.toList()
            .mapNotNull { event ->
                if (event.seizureTypeAliasId != null) {
                    // An event with an alias id is resolved only through the repository, so its
                    // convulsive value is ignored even when the lookup fails.
                    aliasRepository.findSeizureTypeById(event.seizureTypeAliasId)?.seizureTypeAliasName()
                } else {
                    event.convulsive?.let { yes ->
                        yes.yesNoToSeizureType().seizureTypeLabel()
                    }
                }
            }

        // For example, names [A, B, A] give A a count of 2 and B a count of 1, so the result is
        // [A, B].
        val sortedTypeList = types
            .groupBy { it }
            .toList()
            .sortedWith(compareBy<Pair<String, List<String>>>(
                { -it.second.size },
                { it.first },
            ))
            .toMap()
            .keys
            .toMutableList()
        return sortedTypeList
    }

    /**
     * Every day key of yearlySteps gets a chart row, even a day with no seizures; only the keys
     * are read, never the step values.
     */
    suspend fun buildTypeCard(
        yearlySteps: LinkedHashMap<ZonedDateTime, Long>,
        seizureData: LinkedHashMap<ZonedDateTime, SeizureEvent>,
    ): DetailsCardState {

        //1. Find the sorted list of seizure types
        val sortedTypeList = buildSortedTypeList(seizureData)

        //2. Grab the data over the desired range
        val dataMap = yearlySteps.mapValues { entry ->
            val nextTypeMap = buildTypeToCountMap(seizureData, entry.key)

            // One value per type; every type after the third is added into the third slot
            val nextRow = mutableListOf<Float>()
            // For example, with types [A, B, C, D] and day counts A=1, C=2, D=3 (B absent), the
            // row becomes [1, 0, 5]; with three or fewer types, each type keeps its own slot.
            sortedTypeList.forEachIndexed { i, type ->
                when {
                    sortedTypeList.size <= 2 -> nextRow.add((nextTypeMap[type] ?: 0).toFloat())
                    i > 2 -> nextRow[2] += (nextTypeMap[type] ?: 0)
                    else -> nextRow.add((nextTypeMap[type] ?: 0).toFloat())
                }
            }

            // With no ranked types the row would be empty; a single zero gives every day one
            // value, which matches the one-entry legend below.
            if (nextRow.isEmpty()) {
                nextRow.add(0f)
            }

            nextRow
        }

        // Key the chart data by calendar date
        val chartData = dataMap.mapKeys { ChartDay(it.key.toLocalDate()) }.toImmutableMap()

        val key = if (sortedTypeList.isEmpty()) {
            listOf(resources.getString(R.string.tracking_details_other_key, 0))
        } else {
            // All rows are built from the same ranked list, so they share one length and the first
            // row gives the legend size; with no days the legend is empty.
            val size = if (dataMap.entries.isEmpty()) {
                0
            } else {
                dataMap.entries.first().value.size
            }

            (0..<size).map { i ->
                when {
                    // With more than three types, slot 2 holds the merged counts and is labelled
                    // with the other key; each legend total is that slot summed over all days.
                    sortedTypeList.size <= 3 || i != 2 -> {
                        val type = sortedTypeList[i]
                        resources.getString(
                            R.string.tracking_details_type_seizure_key,
                            type,
                            dataMap.values.sumOf { it[i].toInt() })
                    }

                    else -> resources.getString(
                        R.string.tracking_details_other_key,
                        dataMap.values.sumOf { it[i].toInt() },
                    )
                }
            }
        }

        return DetailsCardState(
            data = chartData,
            legendData = key.toImmutableList(),
            headline = resources.getString(R.string.tracking_details_title),
            cardTypeSelector = resources.getString(R.string.tracking_details_count, *arrayOf<Any>()),
        )
    }

    /**
     * Counts the seizures on the calendar day of day by type name, using the same naming rule as
     * buildSortedTypeList so the keys match the ranked list.
     */
    suspend fun buildTypeToCountMap(
        yearlyData: Map<ZonedDateTime, SeizureEvent>,
        day: ZonedDateTime,
    ): Map<String, Int> {
        val typeToCount = mutableMapOf<String, Int>()
        val groupedSeizures = yearlyData.groupSeizuresForDay(day) {
            it.seizureTypeAliasId
        }

        groupedSeizures.forEach { (alias, seizures) ->
            aliasRepository.findSeizureTypeById(alias)?.let { typeAlias ->
                val name = typeAlias.seizureTypeAliasName()
                // Different alias ids that resolve to the same name are added together instead of
                // overwriting each other.
                typeToCount.merge(name, seizures.size) { a, b -> a + b }
            }
        }

        // Only events with no alias id fall back to the convulsive label; aliased events whose
        // lookup failed are not counted at all.
        yearlyData
            .filterToSameDay(day)
            .values
            .toList()
            .filter { it.seizureTypeAliasId == null && it.convulsive != null }
            .forEach {
                typeToCount.merge(it.convulsive.yesNoToSeizureType().seizureTypeLabel(), 1) { a, b -> a + b }
            }

        return typeToCount
    }

    companion object {

        /**
         * Year and day of year are read in each key's own zone, with no conversion to the zone of
         * day.
         */
        fun Map<ZonedDateTime, SeizureEvent>.filterToSameDay(day: ZonedDateTime): Map<ZonedDateTime, SeizureEvent> {
            // Compares the day of the year and the year itself.
            return filter { it.key.year == day.year && it.key.dayOfYear == day.dayOfYear }
        }

        /**
         * Maps each non-null getter value to a list that repeats it once per matching event, so
         * the list size is that value's count for the day; events whose getter returns null are
         * dropped.
         */
        fun <T : Any> Map<ZonedDateTime, SeizureEvent>.groupSeizuresForDay(
            day: ZonedDateTime,
            getter: (SeizureEvent) -> T?,
        ): Map<T, List<T>> {
            return filterToSameDay(day)
                .values
                .toList()
                .mapNotNull { getter(it) }
                .groupBy { it }
        }
    }
}
