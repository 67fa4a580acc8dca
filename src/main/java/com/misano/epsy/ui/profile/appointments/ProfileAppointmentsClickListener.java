/*
 * Handles clicks for the ProfileAppointmentsFragment given at construction, choosing the action by
 * an int variant. Both paths go through that fragment: one moves its navigation controller up, and
 * the other first prepares the fragment's repository and then navigates from it.
 */
package com.misano.epsy.ui.profile.appointments;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import androidx.navigation.fragment.NavHostFragment;

import com.misano.core.navigation.NavigationAssistant;
import com.misano.epsy.R;

public final class ProfileAppointmentsClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileAppointmentsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variant 0 goes back up from the fragment. Every other value starts a new appointment and
        // navigates with a fixed action id and no arguments.
        switch (this.variant) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            default:
                ProfileAppointmentsFragment profileAppointmentsFragment = this.fragment;
                // This runs before navigate, so the repository's create step has finished by the
                // time the add destination is asked to open.
                profileAppointmentsFragment.getRepository().initCreate();
                NavigationAssistant.navigate(profileAppointmentsFragment, new ActionOnlyNavDirections(R.id.action_add_new_appointment));
                return;
        }
    }

    public ProfileAppointmentsClickListener(ProfileAppointmentsFragment profileAppointmentsFragment, int variant) {
        this.variant = variant;
        this.fragment = profileAppointmentsFragment;
    }
}
