/*
 * Answers a query for the add-seizure-type fragment, choosing by kind: kind 0 reports whether its
 * navigation args hold a seizure id, and every other kind returns a value read through J2_2.a from
 * that fragment.
 */
package com.misano.epsy.ui.profile.seizure;

import com.google.android.gms.internal.mlkit_vision_face.J2_2;

public final class SeizureTypeStateSupplier implements functions.Action {
    public final int kind;
    public final ProfileAddSeizureTypeFragment fragment;

    public SeizureTypeStateSupplier(ProfileAddSeizureTypeFragment profileAddSeizureTypeFragment, int kind) {
        this.kind = kind;
        this.fragment = profileAddSeizureTypeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((ProfileAddSeizureTypeFragmentArgs) this.fragment.args.getValue()).getSeizureId() != null);
            default:
                return J2_2.a(this.fragment).k().j;
        }
    }
}
