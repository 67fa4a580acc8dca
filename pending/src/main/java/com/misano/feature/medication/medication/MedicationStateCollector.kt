/*
 * Passes each emitted pair of medication list and Boolean to the view model's updateState as a
 * MedicationUiMapper, then emits Unit to upstream only after updateState returns.
 */
package com.misano.feature.medication.medication

import com.misano.feature.medication.medication.core.MedicationDomain
import kotlinx.coroutines.flow.FlowCollector

class MedicationStateCollector(
    private val upstream: FlowCollector<Unit>,
    private val viewModel: MedicationViewModel
) : FlowCollector<Pair<List<MedicationDomain>, Boolean>> {
    override suspend fun emit(value: Pair<List<MedicationDomain>, Boolean>) {
        val (medications, isLoading) = value
        viewModel.updateState(viewModel.stateFlow, MedicationUiMapper(medications, viewModel, isLoading))
        upstream.emit(Unit)
    }
}
