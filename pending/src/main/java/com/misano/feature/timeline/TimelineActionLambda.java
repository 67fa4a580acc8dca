/*
 * A zero-argument callback that sends one fixed action to a TimelineViewModel through execute,
 * chosen by the label given at construction, and returns Unit.
 */
package com.misano.feature.timeline;

import functions.Action;

import kotlin.Unit;

public final class TimelineActionLambda implements Action {
    public final int $conditionLabel;
    public final TimelineViewModel $viewModel;

    public TimelineActionLambda(int i, TimelineViewModel timelineViewModel) {
        this.$conditionLabel = i;
        this.$viewModel = timelineViewModel;
    }

    @Override
    public final Object invoke() {
        // Label 0 sends OpenDay, 1 sends HideTooltipAction and 2 sends ShowTooltipAction; any
        // label above 2 also sends ShowTooltipAction, so those labels behave like 2.
        switch (this.$conditionLabel) {
            case 0:
                {
                    // A new OpenDay is built on every call, with null as its only argument.
                    OpenDay openDay = new OpenDay(null);
                    this.$viewModel.execute(openDay);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Both tooltip actions are shared singleton instances.
                    HideTooltipAction hideTooltipAction = HideTooltipAction.INSTANCE;
                    this.$viewModel.execute(hideTooltipAction);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ShowTooltipAction showTooltipAction = ShowTooltipAction.INSTANCE;
                    this.$viewModel.execute(showTooltipAction);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ShowTooltipAction showTooltipAction = ShowTooltipAction.INSTANCE;
                    this.$viewModel.execute(showTooltipAction);
                    return Unit.INSTANCE;
                }
        }
    }
}
