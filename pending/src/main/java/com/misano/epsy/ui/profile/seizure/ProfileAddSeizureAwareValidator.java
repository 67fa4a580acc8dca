/*
 * Computes one value for the awareness fragment on demand. Index 0 returns field j of
 * J2_2.a(fragment).k(), and any other index returns true only when the fragment's navigation args
 * hold a non-null seizureId.
 */
package com.misano.epsy.ui.profile.seizure;

import com.google.android.gms.internal.mlkit_vision_face.J2_2;

public final class ProfileAddSeizureAwareValidator implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final ProfileAddSeizureAwareFragment fragment;

    public ProfileAddSeizureAwareValidator(ProfileAddSeizureAwareFragment profileAddSeizureAwareFragment, int i) {
        this.caseIndex = i;
        this.fragment = profileAddSeizureAwareFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return J2_2.a(this.fragment).k().j;
            default:
                return Boolean.valueOf(((ProfileAddSeizureAwareFragmentArgs) this.fragment.navArgs.getValue()).getSeizureId() != null);
        }
    }
}
