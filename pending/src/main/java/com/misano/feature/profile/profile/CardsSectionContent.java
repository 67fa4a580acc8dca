package com.misano.feature.profile.profile;

import androidx.compose.runtime.Composer;

/**
 * Re-runs ProfileView with the callbacks, view model and change flags captured when this object
 * was built.
 */
public final class CardsSectionContent implements functions.Action2 {
    public final int changed;
    public final int changedMask;
    public final functions.Action onAppointmentsClick;
    public final functions.Action onCaregiversClick;
    public final functions.Action onExtra;
    public final functions.Action onFooter;
    public final functions.Action onGoalsClick;
    public final functions.Action onLoggingClick;
    public final functions.Action onMedicalDevicesClick;
    public final functions.Action onMedicationClick;
    public final functions.Action onPersonalClick;
    public final functions.Action onSeizureClick;
    public final ProfileViewModel viewModel;

    /**
     * Arguments must keep ProfileView's parameter order: personal, goals, medication, medical
     * devices, seizure, appointments, caregivers and logging, then the two remaining actions.
     */
    public CardsSectionContent(functions.Action action, functions.Action action2, functions.Action action3,
                        functions.Action action4, functions.Action action5,
                        functions.Action action6, functions.Action action7,
                        functions.Action action8, functions.Action action9, functions.Action action10,
                        ProfileViewModel profileViewModel, int i, int i2) {
        this.onPersonalClick = action;
        this.onGoalsClick = action2;
        this.onMedicationClick = action3;
        this.onMedicalDevicesClick = action4;
        this.onSeizureClick = action5;
        this.onAppointmentsClick = action6;
        this.onCaregiversClick = action7;
        this.onLoggingClick = action8;
        this.onExtra = action9;
        this.onFooter = action10;
        this.viewModel = profileViewModel;
        this.changed = i;
        this.changedMask = i2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Number) o2).intValue();
        functions.Action action = this.onPersonalClick;
        functions.Action action2 = this.onGoalsClick;
        functions.Action action3 = this.onMedicationClick;
        functions.Action action4 = this.onMedicalDevicesClick;
        functions.Action action5 = this.onSeizureClick;
        functions.Action action6 = this.onAppointmentsClick;
        functions.Action action7 = this.onCaregiversClick;
        functions.Action action8 = this.onLoggingClick;
        functions.Action action9 = this.onExtra;
        functions.Action action10 = this.onFooter;
        ProfileViewModel profileViewModel = this.viewModel;
        // changed is passed with bit 0 set, so 4 becomes 5 and 5 stays 5. changedMask is passed on
        // without that bit added.
        int i = androidx.compose.runtime.d_2.f0(this.changed | 1);
        int i2 = androidx.compose.runtime.d_2.f0(this.changedMask);
        ProfileViewKt.ProfileView(action, action2, action3, action4, action5, action6, action7, action8, action9, action10, profileViewModel, (Composer) o, i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
