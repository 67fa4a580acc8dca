package com.misano.epsy.ui.profile.appointments;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.gms.internal.mlkit_vision_face.J2_2;

import navigation.FragmentNavigation;

/**
 * One handler shared by several views. The variant given at construction picks the action.
 */
public final class ProfileAppointmentsClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileAppointmentsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variant 0 calls t() on what J2_2.a returns for the fragment. Every other value navigates
        // with a fixed action id and no arguments.
        switch (this.variant) {
            case 0:
                J2_2.a(this.fragment).t();
                return;
            default:
                ProfileAppointmentsFragment profileAppointmentsFragment = this.fragment;
                FragmentNavigation.navigate(profileAppointmentsFragment, new ActionOnlyNavDirections(2131361878));
                return;
        }
    }

    public ProfileAppointmentsClickListener(ProfileAppointmentsFragment profileAppointmentsFragment, int i) {
        this.variant = i;
        this.fragment = profileAppointmentsFragment;
    }
}
