/*
 * Abstract base for profile detail screens; onResume only defers to BaseFragment.
 */
package com.misano.epsy.ui.fragment.main.profile.about;

import com.misano.epsy.ui.fragment.BaseFragment;

public abstract class ProfileDetailsFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
    }
}
