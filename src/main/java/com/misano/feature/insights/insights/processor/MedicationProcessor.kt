/*
 * Exposes medication insights as two flows, both driven by the medication flow from
 * EventFlowDispatcher. Each emission is passed to a transform function inside a fresh flow, and
 * flatMapLatest cancels the previous transform when a new emission arrives.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.Medication
import com.misano.feature.insights.insights.core.EventFlowDispatcher
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.MedicationReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import com.misano.feature.insights.insights.ui.InsightsNavigation
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.feature.insights.insights.ui.ReportCardState
import timber.log.Timber

internal class MedicationProcessor(
    private val medicationSource: EventFlowDispatcher,
    internal val dataStore: LastEventUseCase,
    internal val profileStore: LastThirtyDaysUseCase,
    internal val eventFormatter: TotalsGraphProcessor,
    internal val reportCardSubprocessor: LastEventReportCardBuilder,
    val reportSubprocessor: MedicationReportProcessor
) {

    /**
     * Each medication emission starts a new subscribeTransform flow. flatMapLatest cancels the one
     * still running from the previous emission.
     */
    suspend fun subscribe(): Flow<InsightsNavigation> = run {
        Timber.v("Initializing MedicationProcessor")
        // fetchEventFlow is called again on every subscribe call, so each caller gets its own
        // upstream flow.
        medicationSource
            .fetchEventFlow(Medication::class)
            .flatMapLatest { hasMedication ->
                flow { subscribeTransform(this, hasMedication) }
            }
    }

    /**
     * Unlike JournalProcessor.reportCard, this flow has no null short-circuit and no
     * deduplication, so every upstream emission, repeats included, restarts reportCardTransform.
     */
    suspend fun reportCard(): Flow<Pair<Temporal.DateTime, ReportCardState>?> =
        medicationSource
            .fetchEventFlow(Medication::class)
            .flatMapLatest { hasMedication ->
                flow { reportCardTransform(this, hasMedication) }
            }
}
