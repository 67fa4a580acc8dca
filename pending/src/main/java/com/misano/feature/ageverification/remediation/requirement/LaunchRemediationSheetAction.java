package com.misano.feature.ageverification.remediation.requirement;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.d0_2;

import functions.Action;
import functions.Action1;

import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.m0_2;

// Runs the sheet coroutine with the given callback and hides the bottom sheet in the view model state when it completes.
public final class LaunchRemediationSheetAction implements Action {
    public final kotlinx.coroutines.internal.c_2 scope;
    public final D2_2 sheetState;
    public final Action1 onAction;
    public final d0_2 sheetVisible;
    public final RemediationRequirementViewModel viewModel;

    public LaunchRemediationSheetAction(kotlinx.coroutines.internal.c_2 coroutineScope, D2_2 sheetState, Action1 action1, d0_2 state, RemediationRequirementViewModel remediationRequirementViewModel) {
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onAction = action1;
        this.sheetVisible = state;
        this.viewModel = remediationRequirementViewModel;
    }

    @Override
    public final Object invoke() {
        // onAction and sheetVisible go only to the coroutine; the view model is used solely by the
        // completion handler.
        m0_2 job = C_2.D(this.scope, null, null, new RemediationRequirementBottomSheetKt$RemediationRequirementBottomSheet$2$1$1$1$1(this.sheetState, this.onAction, this.sheetVisible, null), 3);
        RemediationRequirementViewModel remediationRequirementViewModel = this.viewModel;
        // Variant 1 runs the same state update as the variant 0 used by
        // DismissRemediationSheetAction.
        job.D(new ResetRemediationStateHandler(remediationRequirementViewModel, 1));
        return Unit.INSTANCE;
    }
}
