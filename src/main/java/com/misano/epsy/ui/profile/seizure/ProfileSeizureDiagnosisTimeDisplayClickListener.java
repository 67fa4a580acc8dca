/*
 * Runs the save buttons of the time-since-diagnosis step for the UserV2 captured at construction.
 * Both branches launch a coroutine on the fragment's lifecycle scope, so the save belongs to that
 * lifecycle. Index 0 calls saveBackendNameAndNavigate. Any other index calls saveBackendName and
 * navigates to the past-medication step from here.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.misano.epsy.R;
import com.misano.library.datasource.user.models.UserV2;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

public final class ProfileSeizureDiagnosisTimeDisplayClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final UserV2 user;
    public final ProfileSeizureDiagnosisTimeFragment fragment;

    /**
     * The user is fixed when the listener is made, so a click passes that same UserV2 object even
     * if the screen later shows other user data.
     */
    public ProfileSeizureDiagnosisTimeDisplayClickListener(ProfileSeizureDiagnosisTimeFragment profileSeizureDiagnosisTimeFragment, UserV2 userV2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = profileSeizureDiagnosisTimeFragment;
        this.user = userV2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                ProfileSeizureDiagnosisTimeFragment profileSeizureDiagnosisTimeFragment = this.fragment;
                UserV2 userV2 = this.user;
                // Case 0 only launches the save that navigates on success, and does not navigate itself.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileSeizureDiagnosisTimeFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> profileSeizureDiagnosisTimeFragment.saveBackendNameAndNavigate(userV2, continuation));
                return;
            default:
                ProfileSeizureDiagnosisTimeFragment profileSeizureDiagnosisTimeFragment2 = this.fragment;
                UserV2 userV22 = this.user;
                // The default launches the save and then navigates on the next line without
                // waiting for it.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileSeizureDiagnosisTimeFragment2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> profileSeizureDiagnosisTimeFragment2.saveBackendName(userV22, continuation));
                // Because launch returns at once, navigation here can happen before
                // saveBackendName has finished or even begun its work.
                NavController navController = NavHostFragment.findNavController(profileSeizureDiagnosisTimeFragment2);
                // The map is empty, so isEdit reaches the past-medication step as false, even when
                // this screen was opened with isEdit true.
                HashMap hashMap = new HashMap();
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("isEdit")) {
                    bundle.putBoolean("isEdit", ((Boolean) hashMap.get("isEdit")).booleanValue());
                } else {
                    bundle.putBoolean("isEdit", false);
                }
                navController.navigate(R.id.action_to_profileSeizureDiagnosisPastMedicationFragment, bundle, null);
                return;
        }
    }
}
