package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import com.misano.epsy.R;
import java.util.HashMap;

/**
 * caseIndex is fixed at construction and picks what this click does.
 */
public final class ProfileSeizuresClickListener implements View.OnClickListener {
    public final ProfileSeizuresFragment fragment;
    public final int caseIndex;

    public ProfileSeizuresClickListener(ProfileSeizuresFragment profileSeizuresFragment, int i) {
        this.caseIndex = i;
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
                addSeizureTypeViewModel.getAliasState().setValue(null);
                addSeizureTypeViewModel.setFormData(new SeizureTypeState(null, null));
                NavController navController = NavHostFragment.findNavController(profileSeizuresFragment);
                // This map is always empty, so seizureId is always sent as null.
                HashMap hashMap = new HashMap();
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("seizureId")) {
                    bundle.putString("seizureId", (String) hashMap.get("seizureId"));
                } else {
                    bundle.putString("seizureId", null);
                }
                navController.navigate(R.id.action_profileAddSeizureTypeFragment, bundle, null);
                return;
            }
            case 2: {
                NavController navController2 = NavHostFragment.findNavController(this.fragment);
                // Cases 2, 3 and the default always send isEdit true. They differ only in the
                // destination id.
                HashMap hashMap2 = new HashMap();
                // The value is put before the check below, so the false fallback is never taken.
                hashMap2.put("isEdit", Boolean.valueOf(true));
                Bundle bundle2 = new Bundle();
                if (hashMap2.containsKey("isEdit")) {
                    bundle2.putBoolean("isEdit", ((Boolean) hashMap2.get("isEdit")).booleanValue());
                } else {
                    bundle2.putBoolean("isEdit", false);
                }
                navController2.navigate(R.id.action_seizures_to_profileSeizureDiagnosisSeizureFrequencyFragment, bundle2, null);
                return;
            }
            case 3: {
                NavController navController3 = NavHostFragment.findNavController(this.fragment);
                HashMap hashMap3 = new HashMap();
                hashMap3.put("isEdit", Boolean.valueOf(true));
                Bundle bundle3 = new Bundle();
                if (hashMap3.containsKey("isEdit")) {
                    bundle3.putBoolean("isEdit", ((Boolean) hashMap3.get("isEdit")).booleanValue());
                } else {
                    bundle3.putBoolean("isEdit", false);
                }
                navController3.navigate(R.id.action_seizures_to_profileSeizureDiagnosisPastMedicationFragment, bundle3, null);
                return;
            }
            default: {
                NavController navController4 = NavHostFragment.findNavController(this.fragment);
                HashMap hashMap4 = new HashMap();
                hashMap4.put("isEdit", Boolean.valueOf(true));
                Bundle bundle4 = new Bundle();
                if (hashMap4.containsKey("isEdit")) {
                    bundle4.putBoolean("isEdit", ((Boolean) hashMap4.get("isEdit")).booleanValue());
                } else {
                    bundle4.putBoolean("isEdit", false);
                }
                navController4.navigate(R.id.action_seizures_to_profileSeizureDiagnosisTimeFragment, bundle4, null);
                return;
            }
        }
    }
}
