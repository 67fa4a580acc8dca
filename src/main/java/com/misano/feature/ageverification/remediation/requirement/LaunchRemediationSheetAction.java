/*
 * Function0 that launches hideRemediationSheetAndUpdate with the sheet state, the Boolean callback
 * and the UI state. Once that job ends, it clears the view model's sheet flag through
 * ResetRemediationStateHandler, variant 1. It differs from DismissRemediationSheetAction only in
 * the helper it launches and the extra callback and state it passes.
 */
package com.misano.feature.ageverification.remediation.requirement;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Runs the sheet coroutine with the given callback and hides the bottom sheet in the view model state when it completes.
public final class LaunchRemediationSheetAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function1<? super Boolean, Unit> onAction;
    /**
     * Holds the whole RemediationRequirementUIState rather than a boolean, and is passed to the
     * helper as it is.
     */
    public final State<RemediationRequirementUIState> sheetVisible;
    public final RemediationRequirementViewModel viewModel;

    public LaunchRemediationSheetAction(CoroutineScope coroutineScope, SheetState sheetState, Function1<? super Boolean, Unit> action1, State<RemediationRequirementUIState> state, RemediationRequirementViewModel remediationRequirementViewModel) {
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onAction = action1;
        this.sheetVisible = state;
        this.viewModel = remediationRequirementViewModel;
    }

    @Override
    public final Unit invoke() {
        Job job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> RemediationRequirementBottomSheetHelpersKt.hideRemediationSheetAndUpdate(this.sheetState, this.onAction, this.sheetVisible, continuation));
        RemediationRequirementViewModel remediationRequirementViewModel = this.viewModel;
        // The handler runs after success, failure or cancellation, so the flag ends up false even
        // when the helper does not finish.
        job.invokeOnCompletion(new ResetRemediationStateHandler(remediationRequirementViewModel, 1));
        return Unit.INSTANCE;
    }
}
