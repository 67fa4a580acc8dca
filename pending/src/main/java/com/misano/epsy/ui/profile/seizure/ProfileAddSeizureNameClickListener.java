/*
 * Handles clicks on the seizure-name step, with the constructor index choosing the branch. Index 0
 * hands a new ProfileAddSeizureNameFragment$onViewCreated$4$1 to C_2.D. Indices 1 and 2 make the
 * same call on J2_2.a's result. Index 3 and every higher index call saveNewType, so two different
 * buttons can trigger the same save.
 */
package com.misano.epsy.ui.profile.seizure;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_face.J2_2;

public final class ProfileAddSeizureNameClickListener implements View.OnClickListener {
    public final ProfileAddSeizureNameFragment fragment;
    public final int caseIndex;

    public ProfileAddSeizureNameClickListener(ProfileAddSeizureNameFragment profileAddSeizureNameFragment, int i) {
        this.caseIndex = i;
        this.fragment = profileAddSeizureNameFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                kotlinx.coroutines.C_2.D(androidx.lifecycle.o_2.j(this.fragment), null, null, new ProfileAddSeizureNameFragment$onViewCreated$4$1(this.fragment, null), 3);
                return;
            case 1:
                J2_2.a(this.fragment).t();
                return;
            case 2:
                J2_2.a(this.fragment).t();
                return;
            case 3:
                this.fragment.saveNewType();
                return;
            default:
                this.fragment.saveNewType();
                return;
        }
    }
}
