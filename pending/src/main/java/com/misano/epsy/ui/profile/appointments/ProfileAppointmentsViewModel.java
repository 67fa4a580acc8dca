package com.misano.epsy.ui.profile.appointments;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model that holds no state and exposes no members.
 */
public final class ProfileAppointmentsViewModel extends ViewModel {
    public ProfileAppointmentsViewModel() {
        // Creates a state flow with no initial value; the flow is not kept.
        StateFlowKt.MutableStateFlow(null);
    }
}
