/*
 * Turns a click into one of three actions on the HealthConnectSetupFragment held as target, chosen
 * by the variant fixed at construction. Variants 0 and 1 first set awaitingResult on the
 * fragment's view model state. Variant 0 then passes a
 * HealthConnectSetupFragment$setupRequestPermissions$1$1 built on the fragment to C_2.D, and
 * variant 1 starts an activity for the HealthClientActions.OPEN_SETTINGS intent. Variant 2 calls
 * J2_2.a on the fragment, then t on what that returns.
 */
package com.misano.epsy.ui.profile.healthconnect;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.o_2;

import com.google.android.gms.internal.mlkit_vision_face.J2_2;

import healthclient.HealthClientActions;

import kotlinx.coroutines.C_2;

/**
 * The variant picks the action. target must be a HealthConnectSetupFragment, or the cast throws;
 * other variants do nothing.
 */
public final class HealthConnectClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                final HealthConnectSetupFragment healthConnectSetupFragment = (HealthConnectSetupFragment) this.target;
                healthConnectSetupFragment.getViewModel().state.awaitingResult = true;
                C_2.D(o_2.j(healthConnectSetupFragment), null, null, new HealthConnectSetupFragment$setupRequestPermissions$1$1(healthConnectSetupFragment, null), 3);
                return;
            case 1:
                HealthConnectSetupFragment healthConnectSetupFragment2 = (HealthConnectSetupFragment) this.target;
                healthConnectSetupFragment2.getViewModel().state.awaitingResult = true;
                // awaitingResult was set on the line above, before startActivity, so it is already
                // true when the settings screen is shown.
                healthConnectSetupFragment2.startActivity(new Intent(HealthClientActions.OPEN_SETTINGS));
                return;
            case 2:
                HealthConnectSetupFragment healthConnectSetupFragment3 = (HealthConnectSetupFragment) this.target;
                J2_2.a(healthConnectSetupFragment3).t();
                return;
        }
    }

    public HealthConnectClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}
