/*
 * Supplies two no-argument actions over one TimelineFragment, chosen by index. Index 0 returns
 * P_2.L applied to J2_2.a of the fragment. Any other index takes the TimelineView held by the
 * fragment's navigatorLazy, calls refresh on it and returns Unit.
 */
package com.misano.feature.timeline;

import aws.sdk.kotlin.services.s3.serde.P_2;

import com.google.android.gms.internal.mlkit_vision_face.J2_2;

import kotlin.Lazy;
import kotlin.Unit;

public final class TimelineFunction0 implements functions.Action {
    public final int index;
    public final TimelineFragment fragment;

    public TimelineFunction0(TimelineFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return P_2.L(J2_2.a(this.fragment));
            default:
                TimelineFragment timelineFragment = this.fragment;
                TimelineView view = (TimelineView) ((Lazy) timelineFragment.navigatorLazy).getValue();
                view.refresh();
                return Unit.INSTANCE;
        }
    }
}
