package com.misano.epsy.ui.activity.restricted.logging;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.misano.epsy.ui.activity.abstracts.BaseActivity;

/**
 * Base activity for multi-step event logging screens backed by a ViewPager2.
 */
public abstract class LogEventActivity extends BaseActivity {

    ViewPager2 viewPager;
    FragmentStateAdapter pagerAdapter;

    IntentFilter eventLogSuccessFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The only action added is the one EpsyAwsImpl broadcasts after a successful medication
        // save.
        eventLogSuccessFilter = new IntentFilter();
        eventLogSuccessFilter.addAction("add_medication_event_success");
        setTransition(80);
    }

    @Override
    public void onBackPressed() {
        // A missing pager is handled like the first step, so Back still finishes the activity.
        if (viewPager == null || viewPager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Moves the pager to the previous page with a smooth scroll, if there is one.
     */
    public void skipToPreviousPage() {
        // Does nothing without an adapter or on the first page; unlike onBackPressed it never
        // finishes the activity.
        if (viewPager != null && viewPager.getAdapter() != null) {
            int currentPage = viewPager.getCurrentItem();

            if (currentPage != 0) {
                viewPager.setCurrentItem(currentPage - 1, true);
            }
        }
    }

}
