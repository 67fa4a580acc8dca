package com.misano.epsy.ui.profile.medicaldevice;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_common.E2_2;
import com.google.android.gms.internal.mlkit_vision_face.J2_2;

import kotlin.time.DurationUnit;

/**
 * Variant 0 calls t() on what J2_2.a returns. Variants 1 to 3 schedule a reminder after 1 hour, 3
 * hours or 1 day. Any other value navigates with a fixed action id.
 */
public final class RemindLaterClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileDeviceRemindLaterFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileDeviceRemindLaterFragment profileDeviceRemindLaterFragment = this.fragment;
        switch (this.variant) {
            case 0:
                J2_2.a(profileDeviceRemindLaterFragment).t();
                return;
            case 1:
                profileDeviceRemindLaterFragment.scheduleReminder(E2_2.h(1, DurationUnit.HOURS));
                return;
            case 2:
                profileDeviceRemindLaterFragment.scheduleReminder(E2_2.h(3, DurationUnit.HOURS));
                return;
            case 3:
                profileDeviceRemindLaterFragment.scheduleReminder(E2_2.h(1, DurationUnit.DAYS));
                return;
            default:
                J2_2.a(profileDeviceRemindLaterFragment).p(2131361936, null, null);
                return;
        }
    }

    public RemindLaterClickListener(ProfileDeviceRemindLaterFragment profileDeviceRemindLaterFragment, int i) {
        this.variant = i;
        this.fragment = profileDeviceRemindLaterFragment;
    }
}
