/*
 * Turns a button tap on the seizure-frequency screen into a save that runs as a coroutine in the
 * fragment's lifecycle scope, passing along the user captured at construction. onClick returns as
 * soon as the coroutine is launched. The fragment's suspend method receives the coroutine's
 * continuation, and the work is cancelled when that lifecycle is destroyed.
 */
package com.misano.epsy.ui.profile.seizure;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.misano.library.datasource.user.models.UserV2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Both kinds start a coroutine in the fragment's lifecycle scope with this fragment and user.
 * Kind 0 saves and goes back (edit mode), and any other kind saves and goes on to add a type.
 */
public final class SeizureFrequencyDisplayClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileSeizureDiagnosisSeizureFrequencyFragment fragment;
    public final UserV2 user;

    public SeizureFrequencyDisplayClickListener(ProfileSeizureDiagnosisSeizureFrequencyFragment profileSeizureDiagnosisSeizureFrequencyFragment, UserV2 userV2, int kind) {
        this.kind = kind;
        this.fragment = profileSeizureDiagnosisSeizureFrequencyFragment;
        this.user = userV2;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                // Copies the fields into locals so the lambda captures these values rather than
                // this listener.
                ProfileSeizureDiagnosisSeizureFrequencyFragment fragment0 = this.fragment;
                UserV2 user0 = this.user;
                // CoroutineStart.DEFAULT schedules the block at once, and EmptyCoroutineContext
                // adds nothing to the scope's context.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fragment0.saveAndReturn(user0, continuation));
                return;
            default:
                ProfileSeizureDiagnosisSeizureFrequencyFragment fragment1 = this.fragment;
                UserV2 user1 = this.user;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fragment1.saveAndAddSeizureType(user1, continuation));
                return;
        }
    }
}
