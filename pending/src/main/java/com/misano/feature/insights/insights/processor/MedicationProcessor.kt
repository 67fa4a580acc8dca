package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.Medication
import com.misano.feature.insights.insights.core.EventFlowDispatcher
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.MedicationReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import kotlinx.coroutines.flow.flatMapLatest
import timber.log.Timber

class MedicationProcessor(
    private val medicationSource: EventFlowDispatcher,
    private val dataStore: LastEventUseCase,
    private val profileStore: LastThirtyDaysUseCase,
    private val eventFormatter: TotalsGraphProcessor,
    private val reportCardSubprocessor: LastEventReportCardBuilder,
    private val reportSubprocessor: MedicationReportProcessor
) {

    /**
     * Each medication emission starts a new MedicationMapper flow. flatMapLatest cancels the one
     * still running from the previous emission.
     */
    suspend fun subscribe() = run {
        Timber.Forest.a("Initializing MedicationProcessor")
        medicationSource
            .fetchEventFlow(Medication::class)
            .flatMapLatest(
                MedicationMapper(
                    this@MedicationProcessor
                )
            )
    }

    /**
     * A card still being built is cancelled when the source emits again, so only the newest
     * medication produces a card.
     */
    suspend fun reportCard() =
        medicationSource
            .fetchEventFlow(Medication::class)
            .flatMapLatest { medication ->
                reportCardSubprocessor.build(medication)
            }
}
