package com.misano.epsy.ui.profile.medicaldevice;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_face.J2_2;

/**
 * Variant 0 calls t() on what J2_2.a returns. Variant 1 and any other value call p with different
 * fixed action ids and null for both remaining arguments.
 */
public final class VnsIntroClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileDeviceVnsIntroFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileDeviceVnsIntroFragment profileDeviceVnsIntroFragment = this.fragment;
        switch (this.variant) {
            case 0:
                J2_2.a(profileDeviceVnsIntroFragment).t();
                return;
            case 1:
                J2_2.a(profileDeviceVnsIntroFragment).p(2131361937, null, null);
                return;
            default:
                J2_2.a(profileDeviceVnsIntroFragment).p(2131361938, null, null);
                return;
        }
    }

    public VnsIntroClickListener(ProfileDeviceVnsIntroFragment profileDeviceVnsIntroFragment, int i) {
        this.variant = i;
        this.fragment = profileDeviceVnsIntroFragment;
    }
}
