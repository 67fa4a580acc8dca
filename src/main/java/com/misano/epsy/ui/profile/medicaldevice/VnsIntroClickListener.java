/*
 * Sends clicks on a ProfileDeviceVnsIntroFragment's buttons to its navigation controller, with the
 * action picked by the variant fixed at construction.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import com.misano.epsy.R;

/**
 * Variant 0 goes back up. Variant 1 and any other value navigate with different fixed action ids
 * and no arguments or options.
 */
public final class VnsIntroClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileDeviceVnsIntroFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileDeviceVnsIntroFragment profileDeviceVnsIntroFragment = this.fragment;
        switch (this.variant) {
            case 0:
                NavHostFragment.findNavController(profileDeviceVnsIntroFragment).navigateUp();
                return;
            case 1:
                // navigate throws IllegalArgumentException if this action id is not reachable from
                // the current destination; the same holds for the default branch.
                NavHostFragment.findNavController(profileDeviceVnsIntroFragment).navigate(R.id.action_profileDeviceVnsIntroFragment_to_implantDateFragment, null, null);
                return;
            default:
                NavHostFragment.findNavController(profileDeviceVnsIntroFragment).navigate(R.id.action_profileDeviceVnsIntroFragment_to_profileDeviceRemindLaterFragment, null, null);
                return;
        }
    }

    /**
     * The variant is stored as given with no range check, so any value other than 0 or 1 takes the
     * default branch.
     */
    public VnsIntroClickListener(ProfileDeviceVnsIntroFragment profileDeviceVnsIntroFragment, int variant) {
        this.variant = variant;
        this.fragment = profileDeviceVnsIntroFragment;
    }
}
