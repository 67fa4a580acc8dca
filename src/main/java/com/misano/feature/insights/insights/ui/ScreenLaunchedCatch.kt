/*
 * Subscribes all eight processors and feeds their combined latest values into the loaded state.
 * The combining and updateInsights run on the IO dispatcher, while the caller stays suspended in
 * collect for as long as the combined flow runs.
 */
package com.misano.feature.insights.insights.ui

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Subscribes every insights processor and collects their combined output on the IO dispatcher.
 */
internal suspend fun InsightsViewModel.collectInsights() {
    val seizureFlow = seizureProcessor.subscribe()
    val auraFlow = auraProcessor.subscribe()
    val medicationFlow = medicationProcessor.subscribe()
    val sideEffectFlow = sideEffectProcessor.subscribe()
    val journalFlow = journalProcessor.subscribe()
    val asNeededMedsFlow = asNeededMedsProcessor.subscribe()
    val deviceSwipeFlow = deviceSwipeProcessor.subscribe()
    val healthDataFlow = healthDataProcessor.subscribe()

    // Nothing is emitted until every flow has produced a value. After that, any emission passes
    // all eight latest values in this argument order.
    combine(
        seizureFlow,
        auraFlow,
        medicationFlow,
        sideEffectFlow,
        journalFlow,
        asNeededMedsFlow,
        deviceSwipeFlow,
        healthDataFlow
    ) { values -> updateInsights(values) }
        .flowOn(dispatcherProvider.io)
        .collect()
}

/**
 * Writes the processors' latest states, in collectInsights' order, into the loaded state.
 */
internal fun InsightsViewModel.updateInsights(values: Array<Any?>) {
    // Each index must match its position in combine. For example, values[2] is the medication
    // flow's value, so reordering the arguments breaks these casts.
    InsightsViewModel.updateState(mutableState) {
        copy(
            seizureState = values[0] as InsightsDialogAction,
            auraState = values[1] as InsightsFilter,
            medicationState = values[2] as InsightsNavigation,
            sideEffectState = values[3] as InsightsDataSource,
            journalState = values[4] as InsightsDetailsRoute,
            asNeededState = values[5] as InsightsCardAction,
            deviceSwipeState = values[6] as InsightsListener,
            healthDataState = values[7] as InsightsScreenAction,
        )
    }
}
