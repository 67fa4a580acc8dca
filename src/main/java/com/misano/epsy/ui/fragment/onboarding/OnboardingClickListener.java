/*
 * Click handler on the onboarding detail screen that leaves onboarding for MainActivity. Both
 * branches build an intent flagged launch_from_onboarding that carries the number of medications
 * from the fragment's view model. Each starts that intent from the fragment's activity and then
 * finishes the activity. clickId 0 also sets auto_load_log_event_menu.
 */
package com.misano.epsy.ui.fragment.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.misano.epsy.ui.activity.restricted.MainActivity;

import java.util.List;

public final class OnboardingClickListener implements View.OnClickListener {
    /**
     * 0 adds the auto_load_log_event_menu extra, and any other value takes the default branch.
     */
    public final int clickId;
    public final OnboardingDetailFragment fragment;

    public OnboardingClickListener(OnboardingDetailFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                OnboardingDetailFragment onboardingDetailFragment = this.fragment;
                Activity activity = onboardingDetailFragment.getActivity();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("launch_from_onboarding", true);
                intent.putExtra("auto_load_log_event_menu", true);

                // The medications value may be null, and in that case 0 is sent as the count.
                List list = onboardingDetailFragment.getViewModelLazy().getValue().getMedications().getValue();
                int n = 0;
                if (list != null) {
                    n = list.size();
                }
                intent.putExtra("medication_added", n);
                // getActivity() is read again and null-checked, because a fragment that is
                // detached from its activity returns null, and then nothing is started.
                Context context = onboardingDetailFragment.getActivity();
                if (context != null) {
                    context.startActivity(intent);
                }

                // Finishing after startActivity closes the onboarding activity, so going back from
                // MainActivity does not return to it.
                Activity activity2 = onboardingDetailFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }


                break;
            default:
                OnboardingDetailFragment onboardingDetailFragment1 = this.fragment;
                Activity activity1 = onboardingDetailFragment1.getActivity();
                Intent intent1 = new Intent(activity1, MainActivity.class);
                intent1.putExtra("launch_from_onboarding", true);
                List list1 = onboardingDetailFragment1.getViewModelLazy().getValue().getMedications().getValue();
                // Uses the same count rule as the first branch: a null list sends 0.
                intent1.putExtra("medication_added", list1 != null ? list1.size() : 0);
                Context context1 = onboardingDetailFragment1.getActivity();
                if (context1 != null) {
                    context1.startActivity(intent1);
                }

                Activity activity3 = onboardingDetailFragment1.getActivity();
                if (activity3 != null) {
                    activity3.finish();
                }

        }

    }
}
