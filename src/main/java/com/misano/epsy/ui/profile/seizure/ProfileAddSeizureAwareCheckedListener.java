/*
 * Enables the next button on the awareness step whenever the radio choice changes. The checked id
 * is ignored, and nothing here disables the button again.
 */
package com.misano.epsy.ui.profile.seizure;

import android.widget.RadioGroup;

public final class ProfileAddSeizureAwareCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ProfileAddSeizureAwareFragment fragment;

    public ProfileAddSeizureAwareCheckedListener(ProfileAddSeizureAwareFragment profileAddSeizureAwareFragment) {
        this.fragment = profileAddSeizureAwareFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.fragment.getBinding().nextButton.setEnabled(true);
    }
}
