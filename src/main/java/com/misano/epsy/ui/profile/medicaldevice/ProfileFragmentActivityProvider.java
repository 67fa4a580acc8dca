/*
 * Returns the hosting activity of one of five fragment types held as target, with variants 0 to 4
 * each naming one type. Whoever builds it must pair each variant with a target of the matching
 * type. Any other variant takes the Continuation path below.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;


public final class ProfileFragmentActivityProvider implements Function0<Object> {
    public final int variant;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A target of another type throws ClassCastException here. requireActivity throws
                // IllegalStateException when the fragment is not attached at call time; the same
                // holds for each case below.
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
                // Any other variant expects target to be a Continuation and resumes it with Unit.
                Object result = Unit.INSTANCE;
                ((Continuation<Unit>) this.target).resumeWith(result);
                // This path always fails after resuming the continuation.
                throw new NullPointerException();
        }
    }

    public ProfileFragmentActivityProvider(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
