package com.misano.feature.ageverification.remediation.requirement;

import androidx.compose.material3.D2_2;

import functions.Action;

import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.m0_2;

// Runs the sheet coroutine and hides the bottom sheet in the view model state when it completes.
public final class DismissRemediationSheetAction implements Action {
    public final kotlinx.coroutines.internal.c_2 scope;
    public final D2_2 sheetState;
    public final RemediationRequirementViewModel viewModel;

    public DismissRemediationSheetAction(kotlinx.coroutines.internal.c_2 coroutineScope, D2_2 sheetState, RemediationRequirementViewModel remediationRequirementViewModel) {
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.viewModel = remediationRequirementViewModel;
    }

    @Override
    public final Object invoke() {
        // The sheet coroutine gets only sheetState; the view model is used solely by the handler
        // attached below.
        m0_2 job = C_2.D(this.scope, null, null, new RemediationRequirementBottomSheetKt$RemediationRequirementBottomSheet$1$1$1(this.sheetState, null), 3);
        // Variant 0 clears showRemediationBottomSheet and keeps daysLeft and canDismiss.
        job.D(new ResetRemediationStateHandler(this.viewModel, 0));
        return Unit.INSTANCE;
    }
}
