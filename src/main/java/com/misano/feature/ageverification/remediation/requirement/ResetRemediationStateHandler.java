/*
 * Coroutine completion handler that replaces the view model's state with a copy whose sheet flag
 * is false. The cause does not matter. Both branches run the same compare-and-set loop. The
 * dismiss action creates it with variant 0 and the launch action with variant 1.
 */
package com.misano.feature.ageverification.remediation.requirement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

// Completion handler that atomically clears the bottom sheet flag of the view model state.
public final class ResetRemediationStateHandler implements Function1<Throwable, Unit> {
    public final int variant;
    public final RemediationRequirementViewModel viewModel;

    public ResetRemediationStateHandler(RemediationRequirementViewModel remediationRequirementViewModel, int variant) {
        this.variant = variant;
        this.viewModel = remediationRequirementViewModel;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        switch (this.variant) {
            case 0:
                RemediationRequirementViewModel remediationRequirementViewModel = this.viewModel;
                MutableStateFlow<RemediationRequirementUIState> mutableStateFlow = remediationRequirementViewModel.mutableState;
                // Reads the current value and retries until compareAndSet succeeds. If another
                // update lands between the read and the write, it is not overwritten; the loop
                // runs again on the fresh value.
                while (true) {
                    RemediationRequirementUIState value = mutableStateFlow.getValue();
                    MutableStateFlow<RemediationRequirementUIState> mutableStateFlow2 = mutableStateFlow;
                    // Also succeeds on the first pass when the sheet is already hidden, because
                    // the expected value still equals the current one.
                    if (mutableStateFlow2.compareAndSet(value, RemediationRequirementUIState.withBottomSheetHidden(value))) {
                        return Unit.INSTANCE;
                    }
                    mutableStateFlow = mutableStateFlow2;
                }
            default:
                RemediationRequirementViewModel remediationRequirementViewModel2 = this.viewModel;
                MutableStateFlow<RemediationRequirementUIState> mutableStateFlow3 = remediationRequirementViewModel2.mutableState;
                while (true) {
                    RemediationRequirementUIState value2 = mutableStateFlow3.getValue();
                    MutableStateFlow<RemediationRequirementUIState> mutableStateFlow4 = mutableStateFlow3;
                    if (mutableStateFlow4.compareAndSet(value2, RemediationRequirementUIState.withBottomSheetHidden(value2))) {
                        return Unit.INSTANCE;
                    }
                    mutableStateFlow3 = mutableStateFlow4;
                }
        }
    }
}
