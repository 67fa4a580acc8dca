/*
 * Returns, for variant 0, the activity that hosts the ProfileMedicalDevicesFragment given at
 * construction, and for any other variant that fragment itself.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import kotlin.jvm.functions.Function0;

public final class ProfileMedicalDevicesActivityProvider implements Function0<Object> {
    public final int variant;
    public final ProfileMedicalDevicesFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when invoke runs.
                return this.fragment.requireActivity();
            default:
                return this.fragment;
        }
    }

    public ProfileMedicalDevicesActivityProvider(ProfileMedicalDevicesFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
}
