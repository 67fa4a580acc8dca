/*
 * Supplies values for lazy dependencies of the seizures profile fragment. Index 0 wraps the
 * fragment in a SeizureViewModelFactory tagged 3. Index 1 and every other index return the
 * fragment itself.
 */
package com.misano.epsy.ui.profile.seizure;

public final class ProfileSeizuresFragmentFactory implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final ProfileSeizuresFragment fragment;

    public ProfileSeizuresFragmentFactory(ProfileSeizuresFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return new SeizureViewModelFactory(this.fragment, 3);
            case 1:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
