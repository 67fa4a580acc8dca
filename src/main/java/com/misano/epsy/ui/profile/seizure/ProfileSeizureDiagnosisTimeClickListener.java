/*
 * Handles clicks on the time-since-diagnosis step, and the index given at construction selects the
 * branch. Index 0 goes back to the seizures profile with an empty bundle. Index 1 moves on to the
 * past-medication step with isEdit false. Any other index serves the three option views. Each
 * option click rewrites three fields held by the fragment: timeSinceDiagnosis, its constraintSet
 * and, through its binding, the layout. It then animates the result, so every option listener
 * works on the same fragment state.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.misano.epsy.R;
import com.misano.epsy.databinding.FragmentDiagnosisTimeBinding;

import com.misano.library.datasource.user.models.TimeSinceDiagnosis;

import java.util.HashMap;

public final class ProfileSeizureDiagnosisTimeClickListener implements View.OnClickListener {
    public final ProfileSeizureDiagnosisTimeFragment fragment;
    public final int caseIndex;

    public ProfileSeizureDiagnosisTimeClickListener(ProfileSeizureDiagnosisTimeFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                Bundle bundle = new Bundle();
                navController.navigate(R.id.action_back_to_seizures_profile, bundle, null);
                return;
            }
            case 1: {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                // hashMap is new and empty, so the bundle always gets isEdit false here.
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
            default: {
                // Toggles the selected time since diagnosis and animates the change
                ProfileSeizureDiagnosisTimeFragment profileSeizureDiagnosisTimeFragment = this.fragment;
                FragmentDiagnosisTimeBinding contentBinding = profileSeizureDiagnosisTimeFragment.binding;
                // A null binding skips the whole option block, so no state change and no
                // transition happen.
                if (contentBinding != null) {
                    // The clicked view's id picks the option. An id matching none of the three
                    // leaves the state and constraintSet unchanged, but the transition below still
                    // runs and applies the current set again.
                    int id = view.getId();
                    if (id == R.id.fragment_diagnosis_time_option_2) {
                        // Tapping the option that is already selected clears it: the start layout
                        // is cloned and the value returns to UNKNOWN. For example, with A_FEW
                        // selected, a tap on option 2 gives UNKNOWN, and a second tap gives A_FEW
                        // again.
                        if (profileSeizureDiagnosisTimeFragment.timeSinceDiagnosis == TimeSinceDiagnosis.A_FEW) {
                            profileSeizureDiagnosisTimeFragment.constraintSet.clone(profileSeizureDiagnosisTimeFragment.requireActivity(), R.layout.frame_diagnosis_time_start);
                            profileSeizureDiagnosisTimeFragment.timeSinceDiagnosis = TimeSinceDiagnosis.UNKNOWN;
                        } else {
                            // Any other current value is replaced directly. For example, if
                            // RECENTLY is selected, tapping option 2 moves straight to the end_2
                            // layout and A_FEW without passing through UNKNOWN.
                            profileSeizureDiagnosisTimeFragment.constraintSet.clone(profileSeizureDiagnosisTimeFragment.requireActivity(), R.layout.frame_diagnosis_time_end_2);
                            profileSeizureDiagnosisTimeFragment.timeSinceDiagnosis = TimeSinceDiagnosis.A_FEW;
                        }
                    } else if (id == R.id.fragment_diagnosis_time_option_3) {
                        // Same toggle for option 3. Selecting it clones end_3 and sets A_WHILE,
                        // and tapping it again returns to the start layout.
                        if (profileSeizureDiagnosisTimeFragment.timeSinceDiagnosis == TimeSinceDiagnosis.A_WHILE) {
                            profileSeizureDiagnosisTimeFragment.constraintSet.clone(profileSeizureDiagnosisTimeFragment.requireActivity(), R.layout.frame_diagnosis_time_start);
                            profileSeizureDiagnosisTimeFragment.timeSinceDiagnosis = TimeSinceDiagnosis.UNKNOWN;
                        } else {
                            profileSeizureDiagnosisTimeFragment.constraintSet.clone(profileSeizureDiagnosisTimeFragment.requireActivity(), R.layout.frame_diagnosis_time_end_3);
                            profileSeizureDiagnosisTimeFragment.timeSinceDiagnosis = TimeSinceDiagnosis.A_WHILE;
                        }
                    } else if (id == R.id.fragment_diagnosis_time_option_1) {
                        // Same toggle for option 1. Selecting it clones end_1 and sets RECENTLY,
                        // and tapping it again returns to the start layout.
                        if (profileSeizureDiagnosisTimeFragment.timeSinceDiagnosis == TimeSinceDiagnosis.RECENTLY) {
                            profileSeizureDiagnosisTimeFragment.constraintSet.clone(profileSeizureDiagnosisTimeFragment.requireActivity(), R.layout.frame_diagnosis_time_start);
                            profileSeizureDiagnosisTimeFragment.timeSinceDiagnosis = TimeSinceDiagnosis.UNKNOWN;
                        } else {
                            profileSeizureDiagnosisTimeFragment.constraintSet.clone(profileSeizureDiagnosisTimeFragment.requireActivity(), R.layout.frame_diagnosis_time_end_1);
                            profileSeizureDiagnosisTimeFragment.timeSinceDiagnosis = TimeSinceDiagnosis.RECENTLY;
                        }
                    }
                    // A new AutoTransition per click, with an AnticipateOvershootInterpolator of
                    // tension 1.0, so views pull back slightly, overshoot and settle over 1400 ms.
                    Transition transition = new AutoTransition();
                    transition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
                    transition.setDuration(1400L);
                    ConstraintLayout constraintLayout = contentBinding.getRoot();
                    // beginDelayedTransition has to run before applyTo so TransitionManager
                    // records the old positions. In the other order the layout would jump to the
                    // new constraints without animating.
                    TransitionManager.beginDelayedTransition(constraintLayout, transition);
                    profileSeizureDiagnosisTimeFragment.constraintSet.applyTo(constraintLayout);
                    // In edit mode the text is set to View.INVISIBLE, so it is hidden but
                    // keeps its space in the layout.
                    if (profileSeizureDiagnosisTimeFragment.getNavArgs().getIsEdit()) {
                        contentBinding.fragmentDiagnosisLater.setVisibility(View.INVISIBLE);
                    }
                }
                return;
            }
        }
    }
}
