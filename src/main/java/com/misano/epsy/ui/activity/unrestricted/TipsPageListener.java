/*
 * Changes the launch screen's tips title as pages change. The constructor shows the first title at
 * once. Each page selection fades the current title to transparent and hands the rest to a
 * DelayedTaskRunnable started when the fade ends. The two scroll callbacks do nothing.
 */
package com.misano.epsy.ui.activity.unrestricted;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.misano.epsy.R;
import com.misano.epsy.databinding.ActivityLaunchBinding;

import java.util.List;

import androidx.viewpager.widget.ViewPager;

import kotlin.collections.CollectionsKt;

public final class TipsPageListener implements ViewPager.OnPageChangeListener {

    public final LaunchActivity activity;

    /**
     * String resource ids in page order, three entries, stored as Integers.
     */
    public final List pageTitles;

    public TipsPageListener(LaunchActivity launchActivity) {
        this.activity = launchActivity;
        this.pageTitles = CollectionsKt.listOf(new Integer[]{R.string.launch_tips_title_one, R.string.launch_tips_title_two, R.string.launch_tips_title_three});
        ActivityLaunchBinding binding = launchActivity.getBinding();
        // A null binding or title view leaves the title unset at construction without failing.
        if (binding != null) {
            TextView textView = binding.launchTipsTitle;
            if (textView != null) {
                textView.setText(((Number) this.pageTitles.get(0)).intValue());
            }
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        LaunchActivity launchActivity = this.activity;
        ActivityLaunchBinding binding = launchActivity.getBinding();
        if (binding != null) {
            // Fades over 600 ms with an accelerate-decelerate curve; the end action gets the
            // selected position, kind 0, the activity, this listener and the binding.
            binding.launchTipsTitle.animate().alpha(0.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(600L).withEndAction(new DelayedTaskRunnable(position, 0, launchActivity, this, binding));
        }
    }
}
