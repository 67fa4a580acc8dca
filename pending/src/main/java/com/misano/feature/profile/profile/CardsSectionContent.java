/*
 * Holds ten click callbacks, a ProfileViewModel and two flag ints, all fixed at construction. When
 * invoked with a Composer, it hands every stored value straight to ProfileViewKt.ProfileView, so
 * that composable can be called again later with the same inputs. Nothing here changes state after
 * the constructor.
 */
package com.misano.feature.profile.profile;

import androidx.compose.runtime.Composer;

/**
 * Re-runs ProfileView with the callbacks, view model and change flags captured when this object
 * was built.
 */
public final class CardsSectionContent implements kotlin.jvm.functions.Function2 {
    /**
     * Flag word for ProfileView's regular parameters; invoke sets bit 0 on it before passing it
     * on.
     */
    public final int changed;
    public final int changedMask;
    public final kotlin.jvm.functions.Function0 onAppointmentsClick;
    public final kotlin.jvm.functions.Function0 onCaregiversClick;
    /**
     * onExtra and onFooter fill ProfileView's ninth and tenth callback slots.
     */
    public final kotlin.jvm.functions.Function0 onExtra;
    public final kotlin.jvm.functions.Function0 onFooter;
    public final kotlin.jvm.functions.Function0 onGoalsClick;
    public final kotlin.jvm.functions.Function0 onLoggingClick;
    public final kotlin.jvm.functions.Function0 onMedicalDevicesClick;
    public final kotlin.jvm.functions.Function0 onMedicationClick;
    public final kotlin.jvm.functions.Function0 onPersonalClick;
    public final kotlin.jvm.functions.Function0 onSeizureClick;
    public final ProfileViewModel viewModel;

    /**
     * Arguments must keep ProfileView's parameter order: personal, goals, medication, medical
     * devices, seizure, appointments, caregivers and logging, then the two remaining actions.
     */
    public CardsSectionContent(kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, kotlin.jvm.functions.Function0 action3,
                        kotlin.jvm.functions.Function0 action4, kotlin.jvm.functions.Function0 action5,
                        kotlin.jvm.functions.Function0 action6, kotlin.jvm.functions.Function0 action7,
                        kotlin.jvm.functions.Function0 action8, kotlin.jvm.functions.Function0 action9, kotlin.jvm.functions.Function0 action10,
                        ProfileViewModel profileViewModel, int i, int i2) {
        // All ten callbacks share the type Function0, so swapping two assignments still compiles
        // but wires a click to the wrong card.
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
        kotlin.jvm.functions.Function0 action = this.onPersonalClick;
        kotlin.jvm.functions.Function0 action2 = this.onGoalsClick;
        kotlin.jvm.functions.Function0 action3 = this.onMedicationClick;
        kotlin.jvm.functions.Function0 action4 = this.onMedicalDevicesClick;
        kotlin.jvm.functions.Function0 action5 = this.onSeizureClick;
        kotlin.jvm.functions.Function0 action6 = this.onAppointmentsClick;
        kotlin.jvm.functions.Function0 action7 = this.onCaregiversClick;
        kotlin.jvm.functions.Function0 action8 = this.onLoggingClick;
        kotlin.jvm.functions.Function0 action9 = this.onExtra;
        kotlin.jvm.functions.Function0 action10 = this.onFooter;
        ProfileViewModel profileViewModel = this.viewModel;
        // changed is passed with bit 0 set, so 4 becomes 5 and 5 stays 5. changedMask is passed on
        // without that bit added.
        int i = androidx.compose.runtime.d_2.f0(this.changed | 1);
        int i2 = androidx.compose.runtime.d_2.f0(this.changedMask);
        // The first argument must be a Composer, or the cast throws ClassCastException. Callbacks
        // go out in the same order the constructor received them.
        ProfileViewKt.ProfileView(action, action2, action3, action4, action5, action6, action7, action8, action9, action10, profileViewModel, (Composer) o, i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
