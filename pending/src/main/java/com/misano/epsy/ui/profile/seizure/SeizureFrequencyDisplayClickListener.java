package com.misano.epsy.ui.profile.seizure;

import android.view.View;

import com.misano.library.datasource.user.models.UserV2;

/**
 * Both kinds start a coroutine through C_2.D with this fragment and user. Kind 0 runs the
 * setDisplays$2$1 block, and any other kind runs setDisplays$4$1.
 */
public final class SeizureFrequencyDisplayClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileSeizureDiagnosisSeizureFrequencyFragment fragment;
    /**
     * Every click uses the same UserV2 reference that was given at construction.
     */
    public final UserV2 user;

    public SeizureFrequencyDisplayClickListener(ProfileSeizureDiagnosisSeizureFrequencyFragment profileSeizureDiagnosisSeizureFrequencyFragment, UserV2 userV2, int kind) {
        this.kind = kind;
        this.fragment = profileSeizureDiagnosisSeizureFrequencyFragment;
        this.user = userV2;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.C_2.D(androidx.lifecycle.o_2.j(this.fragment), null, null, new ProfileSeizureDiagnosisSeizureFrequencyFragment$setDisplays$2$1(this.fragment, this.user, null), 3);
                return;
            default:
                kotlinx.coroutines.C_2.D(androidx.lifecycle.o_2.j(this.fragment), null, null, new ProfileSeizureDiagnosisSeizureFrequencyFragment$setDisplays$4$1(this.fragment, this.user, null), 3);
                return;
        }
    }
}
