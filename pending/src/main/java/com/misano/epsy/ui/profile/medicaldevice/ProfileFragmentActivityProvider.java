package com.misano.epsy.ui.profile.medicaldevice;

import functions.Action;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.k_2;

/**
 * Returns the host activity of the fragment chosen by variant. Variants 0 to 4 each expect a
 * different fragment type in target, and a mismatch fails the cast.
 */
public final class ProfileFragmentActivityProvider implements Action {
    public final int variant;
    public final Object target;

    @Override // functions.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached.
                return ((ProfileLeadInformationFragment) this.target).requireActivity();
            case 1:
                return ((ProfileMedicalDeviceSetupFragment) this.target).requireActivity();
            case 2:
                return ((ProfileOtherTypeFragment) this.target).requireActivity();
            case 3:
                return ((ProfileReimplantDateFragment) this.target).requireActivity();
            case 4:
                return ((ProfileSelectDeviceTypeFragment) this.target).requireActivity();
            default:
                // Any other variant expects target to be a k_2 and resumes it with Unit.
                Object result = Result.constructor_impl(Unit.INSTANCE);
                ((k_2) this.target).resumeWith(result);
                // This path always fails after resuming the continuation.
                throw new NullPointerException();
        }
    }

    public ProfileFragmentActivityProvider(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}
