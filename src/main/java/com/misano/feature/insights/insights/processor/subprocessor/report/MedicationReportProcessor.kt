/*
 * Builds the medication section of an insights report as a DataSection tagged
 * InsightType.Medication. The section counts as available when either the single-dose medication
 * event flow or the Medication flow reports data. Only then are the figures loaded from the
 * repository. The result has exactly two comparison rows, the missed count and the emergency
 * medication count, each weighing the current period's value against the previous one.
 */
package com.misano.feature.insights.insights.processor.subprocessor.report

import com.misano.feature.insights.R
import base.BaseReportProcessor
import resources.ResourceProvider
import app.report.data.MedicationPdfData
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.EventFlowDispatcher
import com.misano.feature.insights.insights.processor.subprocessor.LastEventProcessor
import com.misano.feature.insights.insights.ui.component.DataSection
import com.misano.feature.insights.insights.ui.component.Point
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first

/**
 * Unlike the journal and seizure processors it takes no TimeFormatter, since none of its rows
 * shows a time.
 */
class MedicationReportProcessor(
    private val store: EventFlowDispatcher,
    private val repository: LastEventProcessor,
    private val resources: ResourceProvider,
) : BaseReportProcessor(resources) {

    suspend fun generateData(): DataSection {
        // Both sources are always queried before the check
        val isDataAvailable: Boolean =
            store.fetchEventFlow(event = SingleDoseMedicationEvent::class).first() or
                    // The section is available when either flag is true, so a false single-dose
                    // flag combined with a true Medication flag still builds the full section.
                    store.fetchEventFlow(event = Medication::class).first()

        // When neither source has data, the section is returned with no points and
        // medicationData() is never called.
        if (!isDataAvailable) return DataSection(insightType = InsightType.Medication, points = persistentListOf())

        // With missedCount 2 and missedCountPrevious null, the first row passes currentTime 2 and
        // previousTime 0 to comparisonPoint.
        val medicationData: MedicationPdfData = repository.medicationData()

        // Both rows are comparisons, and the data that comparisonPoint sets is kept, unlike the
        // journal per-day row. A null current or previous count compares as 0, so a period with no
        // prior data is measured against zero.
        return DataSection(insightType = InsightType.Medication,
            points = persistentListOf<Point>(
                Point(
                    comparisonPoint(
                        title = resources.getString(R.string.report_section_medication_missed),
                        increaseRes = R.string.stats_increase,
                        decreaseRes = R.string.stats_decrease,
                        equalRes = R.string.stats_same,
                        currentTime = medicationData.missedCount ?: 0,
                        previousTime = medicationData.missedCountPrevious ?: 0,
                    )
                ),
                Point(
                    comparisonPoint(
                        title = resources.getString(R.string.report_section_medication_intervention, *emptyArray<Any>()),
                        increaseRes = R.string.stats_increase,
                        decreaseRes = R.string.stats_decrease,
                        equalRes = R.string.stats_same,
                        currentTime = medicationData.emergencyMedicationCount ?: 0,
                        previousTime = medicationData.emergencyMedicationCountPrevious ?: 0,
                    )
                )
            )
        )


    }

}
