/*
 * Builds the journal section of an insights report as a DataSection tagged InsightType.Journal. It
 * reads an availability flag from the event flow store first. Only when that flag is true does it
 * load the journal figures from the repository and map them into six rows in a fixed order: last
 * entry time, entry count, per-day comparison, last mood, top mood and top reason. Missing text
 * fields show as "-", a missing count shows "0", and the comparison treats a missing value as 0.
 * Row headings come from string resources through the ResourceProvider, which is also handed to
 * the base processor.
 */
package com.misano.feature.insights.insights.processor.subprocessor.report

import com.misano.feature.insights.R
import base.BaseReportProcessor
import resources.ResourceProvider
import app.report.data.JournalPdfData
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.ui.components.IconTint
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.EventFlowDispatcher
import com.misano.feature.insights.insights.processor.subprocessor.LastEventProcessor
import com.misano.feature.insights.insights.ui.component.DataPoint
import com.misano.feature.insights.insights.ui.component.DataSection
import com.misano.feature.insights.insights.ui.component.Icon
import com.misano.feature.insights.insights.ui.component.Point
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first

/**
 * Holds only injected collaborators and no mutable state, so each generateData call reads fresh
 * values from the store and repository and builds a new section.
 */
class JournalReportProcessor(
    private val store: EventFlowDispatcher,
    private val repository: LastEventProcessor,
    private val resources: ResourceProvider,
    private val dateFormatter: TimeFormatter,
) : BaseReportProcessor(resources) {

    /**
     * Suspends first on the store flow and then on the repository. A caller gets either a section
     * with no points or the full six rows, never a partial list.
     */
    suspend fun generateData(): DataSection {
        // first() takes only the earliest emitted flag and stops collecting. If the flow completes
        // without emitting, first() throws NoSuchElementException, which this method does not
        // catch.
        val isDataAvailable: Boolean = store.fetchEventFlow(
            event = JournalEvent::class,
        ).first()

        // With no journal events the section keeps its type but has an empty points list, and the
        // repository is never asked for journal data.
        if (!isDataAvailable) return DataSection(insightType = InsightType.Journal, points = persistentListOf())

        // Every nullable field is defaulted below, so a JournalPdfData with all fields null still
        // gives six rows: "-" for the time and text rows, "0" for the count, and a 0-against-0
        // comparison for the per-day row. With perDay 3 and perDayPrevious null, the comparison
        // receives currentTime 3 and previousTime 0.
        val journalData: JournalPdfData = repository.journalData()

        // The per-day row keeps what comparisonPoint builds except data, which copy() replaces
        // with a default-colored icon like the plain rows. lastDateTime is formatted with "MMM dd
        // yyyy, h:mm a": short month name, two-digit day, year, then 12-hour time with AM/PM.
        return DataSection(insightType = InsightType.Journal,
            points = persistentListOf<Point>(
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.report_section_journal_last),
                        subheading = journalData.lastDateTime?.let { time: Long ->
                            dateFormatter.formatEpochSeconds(
                                time,
                                "MMM dd yyyy, h:mm a"
                            )
                        }
                            ?: "-",
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    )
                ),
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.report_section_journal_count),
                        subheading = journalData.count?.toString()
                            ?: "0",
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    )
                ),
                Point(
                    comparisonPoint(
                        title = resources.getString(R.string.report_section_journal_per_day, *emptyArray<Any>()),
                        increaseRes = R.string.stats_increase,
                        decreaseRes = R.string.stats_decrease,
                        equalRes = R.string.stats_same,
                        currentTime = journalData.perDay ?: 0,
                        previousTime = journalData.perDayPrevious ?: 0,
                    ).copy(
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    ),
                ),
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.report_section_journal_last_mood),
                        subheading = journalData.lastMood ?: "-",
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    )
                ),
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.report_section_journal_top_mood),
                        subheading = journalData.topMood ?: "-",
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    )
                ),
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.report_section_journal_top_reason),
                        subheading = journalData.topReasons ?: "-",
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    )
                )
            )
        )

    }

}
