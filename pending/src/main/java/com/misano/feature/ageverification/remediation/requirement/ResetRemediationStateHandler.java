package com.misano.feature.ageverification.remediation.requirement;

import functions.Action1;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

// Completion handler that atomically clears the bottom sheet flag of the view model state.
public final class ResetRemediationStateHandler implements Action1 {
    /**
     * DismissRemediationSheetAction passes 0 and LaunchRemediationSheetAction passes 1. Both
     * branches apply the same update.
     */
    public final int variant;
    public final RemediationRequirementViewModel viewModel;

    public ResetRemediationStateHandler(RemediationRequirementViewModel remediationRequirementViewModel, int variant) {
        this.variant = variant;
        this.viewModel = remediationRequirementViewModel;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (this.variant) {
            case 0:
                RemediationRequirementViewModel remediationRequirementViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = remediationRequirementViewModel.mutableState;
                // Retries with a freshly read value until i() returns true. Each attempt derives
                // the new state from the value just read, not from an earlier one.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    MutableStateFlow mutableStateFlow2 = mutableStateFlow;
                    // The cast requires every value held in mutableState to be a
                    // RemediationRequirementUIState.
                    if (mutableStateFlow2.i(value, RemediationRequirementUIState.withBottomSheetHidden((RemediationRequirementUIState) value))) {
                        return Unit.INSTANCE;
                    }
                    mutableStateFlow = mutableStateFlow2;
                }
            default:
                RemediationRequirementViewModel remediationRequirementViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow3 = remediationRequirementViewModel2.mutableState;
                while (true) {
                    Object value2 = mutableStateFlow3.getValue();
                    MutableStateFlow mutableStateFlow4 = mutableStateFlow3;
                    if (mutableStateFlow4.i(value2, RemediationRequirementUIState.withBottomSheetHidden((RemediationRequirementUIState) value2))) {
                        return Unit.INSTANCE;
                    }
                    mutableStateFlow3 = mutableStateFlow4;
                }
        }
    }
}
