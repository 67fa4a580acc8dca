/*
 * Function0 that, each time it is invoked, launches hideRemediationSheet on the stored scope with
 * the stored sheet state. It then attaches ResetRemediationStateHandler, variant 0, to the job, so
 * the view model's sheet flag is cleared once the job ends.
 */
package com.misano.feature.ageverification.remediation.requirement;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Runs the sheet coroutine and hides the bottom sheet in the view model state when it completes.
public final class DismissRemediationSheetAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final RemediationRequirementViewModel viewModel;

    public DismissRemediationSheetAction(CoroutineScope coroutineScope, SheetState sheetState, RemediationRequirementViewModel remediationRequirementViewModel) {
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.viewModel = remediationRequirementViewModel;
    }

    @Override
    public final Unit invoke() {
        // launch returns at once and the hide runs later in the scope, so invoke never waits for
        // the sheet.
        Job job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> RemediationRequirementBottomSheetHelpersKt.hideRemediationSheet(this.sheetState, continuation));
        // invokeOnCompletion fires on normal completion, failure and cancellation alike, so the
        // flag is cleared even if hiding is cut short.
        job.invokeOnCompletion(new ResetRemediationStateHandler(this.viewModel, 0));
        return Unit.INSTANCE;
    }
}
