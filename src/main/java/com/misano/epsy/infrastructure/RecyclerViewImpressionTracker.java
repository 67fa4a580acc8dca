package com.misano.epsy.infrastructure;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import timber.log.Timber;

/**
 * <p>
 * This class allows to track views visibility:
 * - Track multiple views visibility on Scroll or Layout change in a RecyclerView
 * - Each view can define its minimum visibility percentage
 * - visibilityTrackerListener get notified on visibility changes
 */
public class RecyclerViewImpressionTracker {

    /**
     * The check runs at most once per delay window, however many pre-draw callbacks arrive in it.
     */
    private final static long VISIBILITY_CHECK_DELAY_MILLIS = 33; // About twice of the 60fps frame time in milliseconds
    /**
     * True from posting the runnable until it starts running, so bursts of pre-draw callbacks
     * queue only one check.
     */
    private boolean isVisibilityCheckScheduled;

    private ViewTreeObserver viewTreeObserver;
    private RecyclerView trackedRecyclerView;

    private VisibilityChecker visibilityChecker;
    private VisibilityTrackerListener visibilityTrackerListener;

    private final Handler visibilityHandler;
    private final VisibilityRunnable visibilityRunnable;

    /**
     * Map of tracked Views and their minimum visible percentage
     * WeakHashMap won't disturb GC.
     */
    private WeakHashMap<View, TrackingInfo> trackedViews;

    /**
     * Listen to Layout changes of the RecyclerView. This includes Scrolling.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        // Pre-draw fires on every frame while scrolling, so this only schedules a throttled check.
        scheduleVisibilityCheck();
        // Returning true lets the pending draw go ahead.
        return true;
    };

    //region Constructor and variable initialize
    public RecyclerViewImpressionTracker() {
        visibilityRunnable = new VisibilityRunnable();
        // The no-argument Handler binds to the constructing thread's Looper, so construct this on
        // a thread that has one, such as the main thread.
        visibilityHandler = new Handler();
        visibilityChecker = new VisibilityChecker();
        trackedViews = new WeakHashMap<>();
    }

    /**
     * Clear tracked view references and handler references.
     * Should be called in onDestroy().
     */
    public void clearReferences() {
        // Calling methods on a ViewTreeObserver that is no longer alive throws, hence the isAlive
        // check.
        if (trackedRecyclerView != null) {
            viewTreeObserver = trackedRecyclerView.getViewTreeObserver();
        }
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener);
        }
        trackedViews.clear();
        viewTreeObserver = null;
        trackedRecyclerView = null;
        visibilityHandler.removeCallbacksAndMessages(null);
        isVisibilityCheckScheduled = false;
    }

    public void init(RecyclerView firstRecyclerView) {
        // Kept so clearReferences can detach the listener from the same observer.
        viewTreeObserver = firstRecyclerView.getViewTreeObserver();
        trackedRecyclerView = firstRecyclerView;

        // Confirm the root view in the hierarchy is still alive.
        if (viewTreeObserver.isAlive()) {
            // Adding global listener to entire view hierarchy for any scrolling on any view.
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
        } else {
            Timber.d("Visibility tracker root view is not alive");
        }
    }

    /**
     * Clear all the tracked views.
     * Should be called in onDestroy() or a case that the tracked views should be cleared.
     */
    public void reset() {
        trackedViews = new WeakHashMap<>();
    }

    //endregion

    //region visibilityTrackerListener subscription methods

    /**
     * Add a view to tracking list.
     * View will be checked for visibility and visibilityTrackerListener will be notified.
     *
     * @param view is the view that needs to be tracked.
     * @param minViewablePercentage is the minimum percentage of View's Height|Width,
     *                              that has to be visible on-screen for the visibilityTrackerListener to
     *                              be notified.
     *                              Note: If you need visibility by pixels, then
     *                              minimumPercentage = (No_of_pixels/Total_height_or_width)*100
     */
    public void addView(View view, int minViewablePercentage) {
        // A view already tracked keeps its entry, and only its settings are overwritten below.
        TrackingInfo trackingInfo = trackedViews.get(view);
        if (trackingInfo == null) {
            trackingInfo = new TrackingInfo();
            trackedViews.put(view, trackingInfo);
            scheduleVisibilityCheck();
        }

        final View rootView = view;
        trackingInfo.mRootView = rootView;
        trackingInfo.minVisiblePercent = minViewablePercentage;
    }

    /**
     * Set a {@link VisibilityTrackerListener} to get visibility updates.
     *
     * @param listener is visibility listener
     */
    public void setVisibilityTrackerListener(VisibilityTrackerListener listener) {
        visibilityTrackerListener = listener;
    }

    public void removeVisibilityTrackerListener() {
        visibilityTrackerListener = null;
    }

    //endregion

    //region Checking for visibility

    private void scheduleVisibilityCheck() {
        if (isVisibilityCheckScheduled) {
            return;
        }

        isVisibilityCheckScheduled = true;
        visibilityHandler.postDelayed(visibilityRunnable, VISIBILITY_CHECK_DELAY_MILLIS);
    }

    class VisibilityRunnable implements Runnable {
        private final List<View> visibleViews = new ArrayList<>();
        private final List<View> invisibleViews = new ArrayList<>();

        @Override
        public void run() {
            // Cleared first, so pre-draw callbacks during this check or the listener call can
            // schedule the next run.
            isVisibilityCheckScheduled = false;

            // Keys of a WeakHashMap drop out once their views are collected, so they are never
            // reported.
            for (Map.Entry<View, TrackingInfo> entry : trackedViews.entrySet()) {
                View key = entry.getKey();
                int minVisiblePercent = entry.getValue().minVisiblePercent;

                if (visibilityChecker.isVisible(key, minVisiblePercent)) {
                    visibleViews.add(key);
                } else {
                    invisibleViews.add(key);
                }
            }

            // Both lists are reused and cleared right after this call, so a listener that keeps
            // them must copy them.
            if (visibilityTrackerListener != null) {
                visibilityTrackerListener.onVisibilityChanged(visibleViews, invisibleViews);
            }

            visibleViews.clear();
            invisibleViews.clear();
        }
    }

    static class TrackingInfo {
        View mRootView;
        int minVisiblePercent;
    }

    /**
     * Use this listener to get visibility change callbacks.
     */
    public interface VisibilityTrackerListener {

        /**
         * Visibility changed callback.
         *
         * @param visibleViews   tracked views that currently meet their minimum visible percentage
         * @param invisibleViews tracked views that currently do not meet their minimum visible percentage
         */
        void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews);
    }

    static class VisibilityChecker {
        private final Rect mClipRect;

        VisibilityChecker() {
            mClipRect = new Rect();
        }

        boolean isVisible(final View view, int minPercentageViewed) {
            // Views that are not VISIBLE or not attached to a parent never count as visible.
            if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null) {
                return false;
            }

            // Fills mClipRect with the on-screen part of the view and returns false when none of
            // it is visible.
            if (!view.getGlobalVisibleRect(mClipRect)) {
                return false;
            }

            // Products are taken in long so large dimensions cannot overflow int.
            final long visibleViewArea = (long) mClipRect.height() * mClipRect.width();
            final long totalViewArea = (long) view.getHeight() * view.getWidth();

            // Without this, a zero-sized view with zero visible area would pass 0 >= 0 as visible.
            if (totalViewArea <= 0) {
                return false;
            }

            // Compares areas without division, e.g. 1080x200 visible of 1080x400 at 50%:
            // 21,600,000 >= 21,600,000, so visible.
            return 100 * visibleViewArea >= minPercentageViewed * totalViewArea;
        }
    }
    //endregion
}
