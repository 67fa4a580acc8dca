package com.misano.epsy.ui.listener;

import android.view.View;

import com.misano.epsy.repository.InsightsRepository;
import com.misano.epsy.ui.factory.AnimationFactory;
import com.misano.epsy.ui.viewmodel.restricted.main.InsightsViewModel;
import com.misano.library.analytics.AnalyticsController;

/**
 * Provides a listener that handles button click events when the user requests to change the time frame used in graphs
 * on the insights screen.
 */
public class ChangeTimeFrameOnClickListener implements View.OnClickListener {
    /**
     * The time range to set when this button is clicked.
     */
    private final InsightsRepository.DateRange dateRange;
    /**
     * The view model associated with the view that displays the insights data.
     */
    private final InsightsViewModel insightsViewModel;

    /**
     * Create a new instance of this click listener that changes the time frame to a given range as indicated
     * by the owner, which should be a member of the {@link InsightsRepository.DateRange} enum. This click listener
     * gets attached to buttons in an app view, which, when clicked, call the view model's {@code setDateRange()}
     * method through this listener.
     *
     * @param insightsViewModel The view model associated with the app view in which this listener is attached to.
     * @param dateRange         The date range to set when this button is clicked.
     */
    public ChangeTimeFrameOnClickListener(InsightsViewModel insightsViewModel, InsightsRepository.DateRange dateRange) {
        this.dateRange = dateRange;
        this.insightsViewModel = insightsViewModel;
    }

    @Override
    public void onClick(View view) {
        // The bounce runs before logging and the range change, so every tap gets the same visual
        // feedback whichever range this button sets.
        AnimationFactory.bounceView(view);

        // Only WEEK, MONTH and YEAR log an event. Any other DateRange member skips logging but
        // still reaches setDateRange below. A null dateRange throws NullPointerException here,
        // before the view model is touched.
        switch (dateRange) {
            case WEEK:
                AnalyticsController.getInstance().logEvent("insights_period_weekly.clicked");
                break;
            case MONTH:
                AnalyticsController.getInstance().logEvent("insights_period_monthly.clicked");
                break;
            case YEAR:
                AnalyticsController.getInstance().logEvent("insights_period_yearly.clicked");
                break;
        }

        // The range is applied on every click, even when it already matches the current one.
        insightsViewModel.setDateRange(dateRange);
    }
}
