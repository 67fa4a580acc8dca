package com.misano.epsy.infrastructure;

import android.os.Bundle;

import com.misano.library.analytics.AnalyticsController;

import timber.log.Timber;

public final class SessionManager {
    public static SessionManager instance;
    public int state;
    /**
     * When the insights screen was last opened (elapsed milliseconds), or 0 once its load time
     * has been tracked.
     */
    private long insightsLaunchTimestamp;
    /**
     * The step counts of this session, read by the older timeline; nothing in this version fills
     * them (the fitness sync is not in the first commit), so it stays empty.
     */
    private final java.util.List<Integer> stepCounts = new java.util.ArrayList<>();

    public java.util.List<Integer> getStepCounts() {
        return stepCounts;
    }

    /**
     * Creates the singleton under the class lock. Only the first call logs and sets state to 0.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            SessionManager sessionManager = new SessionManager();
            sessionManager.state = 0;
            Timber.Forest.d("Clearing session", new Object[0]);
            sessionManager.state = 0;
            instance = sessionManager;
        }
        return instance;
    }

    /**
     * Marks the opening of the insights screen; trackTimeToLaunchInsights measures from here.
     */
    public void setInsightsLaunchTimestamp() {
        insightsLaunchTimestamp = android.os.SystemClock.elapsedRealtime();
    }

    /**
     * Logs "time_to_load_insights" with the seconds since setInsightsLaunchTimestamp, once per
     * opening; later calls before the next opening log nothing.
     */
    public void trackTimeToLaunchInsights() {
        if (insightsLaunchTimestamp == 0L) return;
        Bundle details = new Bundle();
        details.putDouble("seconds", (android.os.SystemClock.elapsedRealtime() - insightsLaunchTimestamp) / 1000.0);
        insightsLaunchTimestamp = 0L;
        AnalyticsController.getInstance().logEvent("time_to_load_insights", details);
    }
}
