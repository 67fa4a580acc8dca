/*
 * Folds each value it receives into the view model's mutableUiState, with the label choosing how
 * the value is read. Label 0 takes an ImmutableMap of applied filters; other labels take a Boolean
 * and, when it is true, set a tooltip. Every update is a read, copy and compareAndSet loop. If
 * another writer changes the state between the read and the set, the loop retries from the newer
 * state instead of overwriting it.
 */
package com.misano.feature.timeline;

import kotlinx.collections.immutable.ImmutableMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TimelineFlowCollector implements FlowCollector {
    public final int conditionLabel;
    public final TimelineViewModel viewModel;

    public TimelineFlowCollector(
        int conditionLabel,
        TimelineViewModel viewModel
    ) {
        this.conditionLabel = conditionLabel;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(
        Object value,
        Continuation continuation
    ) {
        switch (conditionLabel) {
            case 0: {
                // The mask 5 is binary 101 and marks the first and third slots, which hold only
                // placeholders (null, or false and null) in both copy calls; the filters slot is
                // the one given a real value.
                ImmutableMap appliedFilters = (ImmutableMap) value;

                MutableStateFlow uiStateFlow = this.viewModel.mutableUiState;
                Object expected;
                UiState uiState;
                do
                {
                    Object current;
                    expected = current = uiStateFlow.getValue();
                    uiState = (UiState) current;
                } while (!uiStateFlow.compareAndSet(expected,
                        UiState.copy(uiState, null, FiltersState.copy(uiState.filters, false, appliedFilters, null, 5), null, 5)));

                return Unit.INSTANCE;
            }

            case 1: {
                // A false value leaves the state untouched. True sets a ShowTooltip for
                // HIDE_EVENTS, and mask 3 (binary 011) marks the two null slots before it.
                if ((Boolean) value) {
                    TimelineViewModel viewModel = this.viewModel;
                    MutableStateFlow uiStateFlow;
                    Object current;
                    do
                    {
                        uiStateFlow = viewModel.mutableUiState;
                    } while (!uiStateFlow.compareAndSet(current = uiStateFlow.getValue(),
                            UiState.copy((UiState) current, null, null, new ShowTooltip(TooltipType.HIDE_EVENTS, true), 3)));
                }

                return Unit.INSTANCE;
            }

            default: {
                // Same as label 1 but for MISSING_EVENTS; every label from 2 upward lands here.
                if ((Boolean) value) {
                    TimelineViewModel viewModel = this.viewModel;
                    MutableStateFlow uiStateFlow;
                    Object current;
                    do
                    {
                        uiStateFlow = viewModel.mutableUiState;
                    } while (!uiStateFlow.compareAndSet(current = uiStateFlow.getValue(),
                            UiState.copy((UiState) current, null, null, new ShowTooltip(TooltipType.MISSING_EVENTS, true), 3)));
                }

                return Unit.INSTANCE;
            }
        }

    }
}
