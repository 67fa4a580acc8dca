/*
 * Routes each click on a ProfileDeviceRemindLaterFragment button either to its navigation
 * controller or to its scheduleReminder. The variant fixed at construction picks the route.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import com.misano.epsy.R;
import kotlin.time.DurationKt;

import kotlin.time.DurationUnit;

/**
 * Variant 0 goes back. Variants 1 to 3 schedule a reminder after 1 hour, 3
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
                // popBackStack returns to the previous destination, and its boolean result is
                // ignored here.
                NavHostFragment.findNavController(profileDeviceRemindLaterFragment).popBackStack();
                return;
            case 1:
                // kotlin.time builds each delay, so scheduleReminder receives a Duration rather
                // than a raw count; the day choice below equals 24 hours.
                profileDeviceRemindLaterFragment.scheduleReminder(DurationKt.toDuration(1, DurationUnit.HOURS));
                return;
            case 2:
                profileDeviceRemindLaterFragment.scheduleReminder(DurationKt.toDuration(3, DurationUnit.HOURS));
                return;
            case 3:
                profileDeviceRemindLaterFragment.scheduleReminder(DurationKt.toDuration(1, DurationUnit.DAYS));
                return;
            default:
                // No arguments and no options are given, so the destination opens with its
                // defaults. navigate throws IllegalArgumentException if this action is not
                // reachable from the current destination.
                NavHostFragment.findNavController(profileDeviceRemindLaterFragment).navigate(R.id.action_profileDeviceRemindLaterFragment_to_medical_devices, null, null);
                return;
        }
    }

    public RemindLaterClickListener(ProfileDeviceRemindLaterFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
}
