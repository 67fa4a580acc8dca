/*
 * Produces, for the index fixed at construction, the value a seizure fragment's lazy dependency
 * needs. Indices 0 to 2 wrap the host in a SeizureViewModelFactory tagged with that same index.
 * Indices 3 and up return the host itself, cast to a fragment type.
 */
package com.misano.epsy.ui.profile.seizure;

import androidx.fragment.app.Fragment;

public final class ProfileSeizureFragmentFactory implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final Fragment host;

    public ProfileSeizureFragmentFactory(Fragment host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Each branch casts the host to a specific fragment class. A host that does not match its
        // index throws ClassCastException when invoke runs, not when the object is built.
        switch (this.caseIndex) {
            case 0:
                return new SeizureViewModelFactory((ProfileAddSeizureAwareFragment) this.host, 0);
            case 1:
                return new SeizureViewModelFactory((ProfileAddSeizureNameFragment) this.host, 1);
            case 2:
                return new SeizureViewModelFactory((ProfileAddSeizureTypeFragment) this.host, 2);
            case 3:
                return (ProfileSeizureDetailFragment) this.host;
            case 4:
                return (ProfileSeizureDiagnosisPastMedicationFragment) this.host;
            case 5:
                return (ProfileSeizureDiagnosisSeizureFrequencyFragment) this.host;
            default:
                return (ProfileSeizureDiagnosisTimeFragment) this.host;
        }
    }
}
