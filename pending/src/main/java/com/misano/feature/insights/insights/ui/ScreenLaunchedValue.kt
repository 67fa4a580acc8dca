/*
 * Waits once for the menstruation-lines flag to be true, then merges the initial-state streams of
 * eight processors into the view model's state. Every combined emission writes all eight
 * sub-states together in one updateState call, so the screen never sees a mix of old and new
 * values from a single emission. The function does not return while collection keeps running, so
 * it should be launched in its own coroutine.
 */
package com.misano.feature.insights.insights.ui

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

internal suspend fun InsightsViewModel.handleScreenLaunched() {
    // Wait until the flag turns true before observing the processor states
    observeMenstruationLinesIsEnabled().first { it }
    // The lambda's parameters follow the order of the streams above, so reordering one list
    // without the other assigns a processor's state to the wrong field.
    combine(
        seizuresProcessor.initialState(),
        auraProcessor.initialState(),
        medicationProcessor.initialState(),
        sideEffectProcessor.initialState(),
        journalProcessor.initialState(),
        asNeededProcessor.initialState(),
        deviceSwipeProcessor.initialState(),
        healthDataProcessor.initialState(),
    ) { seizureState, auraState, medicationState, sideEffectState, journalState, asNeededState, deviceSwipeState, healthDataState ->
        updateState {
            copy(
                seizureState = seizureState,
                auraState = auraState,
                medicationState = medicationState,
                sideEffectState = sideEffectState,
                journalState = journalState,
                asNeededState = asNeededState,
                deviceSwipeState = deviceSwipeState,
                healthDataState = healthDataState,
            )
        }
    }.collect()
}
