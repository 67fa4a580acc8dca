package com.misano.feature.appreview;

import com.misano.core.preferences.AppSettings;
import com.misano.library.remoteconfig.RemoteConfigController;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * reviewRequest is not set by the constructor, so it stays null until assigned; the other two
 * fields never change after construction.
 */
public final class AppReviewStore {
    public ReviewInfo reviewRequest;

    public final AppSettings preferences;

    public final RemoteConfigController remoteConfig;

    public AppReviewStore(AppSettings preferences, RemoteConfigController remoteConfig) {
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Keeps the review info of a successful request and tells the sheet it is ready; a failed
     * request is reported as rejected.
     */
    public final void handleReviewFlow(Activity activity, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            this.reviewRequest = task.getResult();
            activity.sendBroadcast(new Intent("review_prompt_ready"));
        } else {
            activity.sendBroadcast(new Intent("review_prompt_rejected"));
        }
    }

    /**
     * Shows the Play review flow for the review info kept by handleReviewFlow; does nothing until
     * one is kept. Like AppReviewController.showReviewSheet, it records the prompt as seen first, so
     * the app does not ask again. Completion is broadcast whatever the outcome.
     */
    public final void launchReviewFlow(Activity activity) {
        ReviewInfo info = this.reviewRequest;
        if (info != null) {
            this.preferences.prefs.edit().putBoolean("has_seen_review_prompt", true).apply();
            ReviewManagerFactory.create(activity).launchReviewFlow(activity, info)
                    .addOnCompleteListener(result -> activity.sendBroadcast(new Intent("review_flow_complete")));
        }
    }
}
