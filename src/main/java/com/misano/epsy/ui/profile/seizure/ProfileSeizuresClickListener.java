/*
 * Handles the buttons of the seizures profile screen, with the constructor index fixing the
 * branch. Index 0 pops the back stack. Index 1 resets the add-type state and opens the
 * add-seizure-type step. Indices 2, 3 and any higher index open the frequency, past-medication and
 * diagnosis-time steps in edit mode. Each edit branch puts isEdit true into a map before copying
 * it into the bundle. The target screens' Args classes then read that key back through fromBundle.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import com.misano.epsy.R;
import java.util.HashMap;

public final class ProfileSeizuresClickListener implements View.OnClickListener {
    public final ProfileSeizuresFragment fragment;
    public final int caseIndex;

    public ProfileSeizuresClickListener(ProfileSeizuresFragment profileSeizuresFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = profileSeizuresFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            case 1: {
                ProfileSeizuresFragment profileSeizuresFragment = this.fragment;
                // Before the add flow opens, aliasState is given null and the form data is
                // replaced with one whose two fields are null.
                ProfileAddSeizureTypeViewModel addSeizureTypeViewModel = profileSeizuresFragment.getViewModel();
                // The reset must come before navigate, so the add step does not start from the
                // alias or form data of an earlier edit.
                addSeizureTypeViewModel.getAliasState().setValue(null);
                addSeizureTypeViewModel.setFormData(new SeizureTypeState(null, null));
                NavController navController = NavHostFragment.findNavController(profileSeizuresFragment);
                HashMap hashMap = new HashMap();
                Bundle bundle = new Bundle();
                // The map is new and empty, so seizureId goes out as null and the target's Args
                // report no seizureId.
                if (hashMap.containsKey("seizureId")) {
                    bundle.putString("seizureId", (String) hashMap.get("seizureId"));
                } else {
                    bundle.putString("seizureId", null);
                }
                navController.navigate(R.id.action_profileAddSeizureTypeFragment, bundle, null);
                return;
            }
            case 2: {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                HashMap hashMap = new HashMap();
                // Because true is put first, the containsKey test passes and the bundle carries
                // isEdit true; the false fallback is not reached.
                hashMap.put("isEdit", Boolean.valueOf(true));
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("isEdit")) {
                    bundle.putBoolean("isEdit", ((Boolean) hashMap.get("isEdit")).booleanValue());
                } else {
                    bundle.putBoolean("isEdit", false);
                }
                navController.navigate(R.id.action_seizures_to_profileSeizureDiagnosisSeizureFrequencyFragment, bundle, null);
                return;
            }
            case 3: {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                HashMap hashMap = new HashMap();
                // Same edit-mode bundle as the frequency branch, sent with the past-medication
                // action.
                hashMap.put("isEdit", Boolean.valueOf(true));
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("isEdit")) {
                    bundle.putBoolean("isEdit", ((Boolean) hashMap.get("isEdit")).booleanValue());
                } else {
                    bundle.putBoolean("isEdit", false);
                }
                navController.navigate(R.id.action_seizures_to_profileSeizureDiagnosisPastMedicationFragment, bundle, null);
                return;
            }
            default: {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                HashMap hashMap = new HashMap();
                // Index 4 and any higher index land here and send isEdit true with the
                // diagnosis-time action.
                hashMap.put("isEdit", Boolean.valueOf(true));
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("isEdit")) {
                    bundle.putBoolean("isEdit", ((Boolean) hashMap.get("isEdit")).booleanValue());
                } else {
                    bundle.putBoolean("isEdit", false);
                }
                navController.navigate(R.id.action_seizures_to_profileSeizureDiagnosisTimeFragment, bundle, null);
                return;
            }
        }
    }
}
