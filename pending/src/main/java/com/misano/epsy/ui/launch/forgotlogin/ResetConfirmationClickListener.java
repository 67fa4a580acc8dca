package com.misano.epsy.ui.launch.forgotlogin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.H_2;

import com.misano.epsy.ui.activity.unrestricted.LoginActivity;

import analytics.AnalyticsTracker;
import email.ProfileAddSeizureAwareBinding;
import app.analytics.events.AppAnalyticsEvent;

import kotlin.g_2;

public final class ResetConfirmationClickListener implements View.OnClickListener {
    public final int kind;
    public final PasswordResetConfirmationFragment fragment;

    public ResetConfirmationClickListener(PasswordResetConfirmationFragment passwordResetConfirmationFragment, int i) {
        this.kind = i;
        this.fragment = passwordResetConfirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
                // Zero replaces any flags rather than adding to them.
                intent.setFlags(0);
                H_2 hostFragment = this.fragment;
                Context activity = hostFragment.getActivity();
                // A detached fragment has no activity, so the click then does nothing.
                if (activity != null) {
                    activity.startActivity(intent);
                    return;
                }
                return;
            default:
                PasswordResetConfirmationFragment passwordResetConfirmationFragment = this.fragment;
                ((AnalyticsTracker) ((g_2) passwordResetConfirmationFragment.lazyEmail).getValue()).track(new AppAnalyticsEvent(11), null);
                Context requireContext = passwordResetConfirmationFragment.requireContext();
                ProfileAddSeizureAwareBinding profileAddSeizureAwareBinding = new ProfileAddSeizureAwareBinding(requireContext);
                profileAddSeizureAwareBinding.setRecipient("contact@support.example");
                profileAddSeizureAwareBinding.setSubject(passwordResetConfirmationFragment.getString(2132019162));
                Intent buildIntent = profileAddSeizureAwareBinding.buildIntent();
                try {
                    Context context = (Context) profileAddSeizureAwareBinding.context;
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
