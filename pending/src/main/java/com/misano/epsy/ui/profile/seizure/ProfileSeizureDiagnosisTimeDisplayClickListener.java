package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.misano.library.datasource.user.models.UserV2;
import com.google.android.gms.internal.mlkit_vision_face.K2_2;

import java.util.HashMap;

/**
 * Both branches capture the user passed at construction. A listener made earlier keeps the old
 * UserV2 object.
 */
public final class ProfileSeizureDiagnosisTimeDisplayClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final UserV2 user;
    public final ProfileSeizureDiagnosisTimeFragment fragment;

    public ProfileSeizureDiagnosisTimeDisplayClickListener(ProfileSeizureDiagnosisTimeFragment profileSeizureDiagnosisTimeFragment, UserV2 userV2, int i) {
        this.caseIndex = i;
        this.fragment = profileSeizureDiagnosisTimeFragment;
        this.user = userV2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                ProfileSeizureDiagnosisTimeFragment profileSeizureDiagnosisTimeFragment = this.fragment;
                UserV2 userV2 = this.user;
                // Case 0 only launches setDisplays$2$1 and does not navigate.
                kotlinx.coroutines.C_2.D(androidx.lifecycle.o_2.j(profileSeizureDiagnosisTimeFragment), null, null, new ProfileSeizureDiagnosisTimeFragment$setDisplays$2$1(profileSeizureDiagnosisTimeFragment, userV2, null), 3);
                return;
            default:
                ProfileSeizureDiagnosisTimeFragment profileSeizureDiagnosisTimeFragment2 = this.fragment;
                UserV2 userV22 = this.user;
                // The default launches setDisplays$3$1 and then navigates on the next line without
                // waiting for it.
                kotlinx.coroutines.C_2.D(androidx.lifecycle.o_2.j(profileSeizureDiagnosisTimeFragment2), null, null, new ProfileSeizureDiagnosisTimeFragment$setDisplays$3$1(profileSeizureDiagnosisTimeFragment2, userV22, null), 3);
                NavController navController = K2_2.a(profileSeizureDiagnosisTimeFragment2);
                // This map is always empty, so isEdit is always sent as false.
                HashMap hashMap = new HashMap();
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("isEdit")) {
                    bundle.putBoolean("isEdit", ((Boolean) hashMap.get("isEdit")).booleanValue());
                } else {
                    bundle.putBoolean("isEdit", false);
                }
                navController.navigate(2131361977, bundle, null);
                return;
        }
    }
}
