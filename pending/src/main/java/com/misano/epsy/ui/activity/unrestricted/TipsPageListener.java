package com.misano.epsy.ui.activity.unrestricted;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.misano.epsy.R;
import com.google.crypto.tink.internal.s_2;

import java.util.List;

import kotlin.collections.r_2;

import pager.PageChangeListener;

/**
 * Swaps the launch tip title when a page is selected. Scroll callbacks are ignored.
 */
public final class TipsPageListener implements PageChangeListener {

    public final LaunchActivity activity;

    public final List pageTitles;

    public TipsPageListener(LaunchActivity launchActivity) {
        this.activity = launchActivity;
        // Three string ids, one per page, in page order. Index 0 is shown before any page is
        // selected.
        this.pageTitles = r_2.j(new Integer[]{R.string.launch_tips_title_one, R.string.launch_tips_title_two, R.string.launch_tips_title_three});
        s_2 binding = launchActivity.binding;
        // If the binding or its title view is null, the first title is simply not set.
        if (binding != null) {
            TextView textView = (TextView) binding.c;
            if (textView != null) {
                textView.setText(((Number) this.pageTitles.get(0)).intValue());
            }
        }
    }

    @Override // pager.PageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // pager.PageChangeListener
    public final void onPageScrolled(int i, float f) {
    }

    @Override // pager.PageChangeListener
    public final void onPageSelected(int i) {
        LaunchActivity launchActivity = this.activity;
        s_2 binding = launchActivity.binding;
        // Fades the current title out over 600 ms, then DelayedTaskRunnable runs with the new
        // position. With no binding, selecting a page changes nothing.
        if (binding != null) {
            ((TextView) binding.c).animate().alpha(0.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(600L).withEndAction(new DelayedTaskRunnable(i, 0, launchActivity, this, binding));
        }
    }
}
