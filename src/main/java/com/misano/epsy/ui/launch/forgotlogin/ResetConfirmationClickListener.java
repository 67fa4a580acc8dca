/*
 * Handles two buttons on the reset confirmation screen, chosen by kind. Kind 0 opens
 * LoginActivity; any other kind records an analytics event and then opens an email composer
 * addressed to support, with a subject taken from resources.
 */
package com.misano.epsy.ui.launch.forgotlogin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.misano.epsy.R;
import com.misano.epsy.ui.activity.unrestricted.LoginActivity;

import analytics.AnalyticsTracker;
import de.cketti.mailto.EmailIntentBuilder;
import app.analytics.events.AppAnalyticsEvent;


public final class ResetConfirmationClickListener implements View.OnClickListener {
    public final int kind;
    public final PasswordResetConfirmationFragment fragment;

    public ResetConfirmationClickListener(PasswordResetConfirmationFragment passwordResetConfirmationFragment, int kind) {
        this.kind = kind;
        this.fragment = passwordResetConfirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
                // setFlags(0) clears every flag, so LoginActivity starts with the default launch
                // behaviour.
                intent.setFlags(0);
                Fragment hostFragment = this.fragment;
                Context activity = hostFragment.getActivity();
                // startActivity is only called when the fragment still returns an activity.
                if (activity != null) {
                    activity.startActivity(intent);
                    return;
                }
                return;
            default:
                PasswordResetConfirmationFragment passwordResetConfirmationFragment = this.fragment;
                ((AnalyticsTracker) passwordResetConfirmationFragment.getLazyEmail()).track(new AppAnalyticsEvent(11), null);
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                Context requireContext = passwordResetConfirmationFragment.requireContext();
                EmailIntentBuilder emailIntentBuilder = EmailIntentBuilder.from(requireContext);
                emailIntentBuilder.to("contact@support.example");
                emailIntentBuilder.subject(passwordResetConfirmationFragment.getString(R.string.password_reset_support_subject));
                Intent buildIntent = emailIntentBuilder.build();
                try {
                    Context context = requireContext;
                    // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        buildIntent.addFlags(268435456);
                    }
                    context.startActivity(buildIntent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
        }
    }
}
