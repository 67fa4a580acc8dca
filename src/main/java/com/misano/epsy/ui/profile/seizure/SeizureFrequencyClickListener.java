/*
 * Handles clicks for the seizure-frequency diagnosis screen, with kind picking one of three
 * actions. Kind 0 serves the four frequency options: it toggles the fragment's seizureFrequency,
 * loads the matching end layout into the fragment's shared constraintSet and animates the root
 * into it. Kind 1 navigates back to the seizures profile, and any other kind navigates on to the
 * add-seizure-type screen. The fragment's binding, constraintSet and seizureFrequency are read and
 * written here, so constraintSet must exist before a kind 0 click arrives.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.misano.epsy.R;
import com.misano.library.datasource.user.models.SeizureFrequency;
import com.misano.epsy.databinding.FragmentDiagnosisFrequencyBinding;

import java.util.HashMap;

public final class SeizureFrequencyClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick; every value other than 0 and 1 takes the forward-navigation
     * path.
     */
    public final int kind;
    public final ProfileSeizureDiagnosisSeizureFrequencyFragment fragment;

    public SeizureFrequencyClickListener(ProfileSeizureDiagnosisSeizureFrequencyFragment profileSeizureDiagnosisSeizureFrequencyFragment, int kind) {
        this.kind = kind;
        this.fragment = profileSeizureDiagnosisSeizureFrequencyFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final FragmentDiagnosisFrequencyBinding seizureFrequencyBinding = this.fragment.binding;
                // With no binding the click does nothing, not even the state toggle.
                if (seizureFrequencyBinding != null) {
                    // A view id matching none of the four options leaves the state as it was, yet
                    // the transition below still reapplies the current constraintSet.
                    switch (view.getId()) {
                        case R.id.fragment_diagnosis_frequency_option_1:
                            // Tapping the option that is already selected clears the choice.
                            // Tapping another option loads that option's resource into
                            // constraintSet and records it as selected.
                            if (this.fragment.seizureFrequency == SeizureFrequency.NOT_VERY_OFTEN) {
                                this.fragment.resetSeizureFrequency();
                            } else {
                                // clone replaces every constraint in constraintSet with those
                                // parsed from the given layout resource, so earlier choices leave
                                // nothing behind.
                                this.fragment.constraintSet.clone(this.fragment.getActivity(), R.layout.frame_diagnosis_frequency_end_1);
                                this.fragment.seizureFrequency = SeizureFrequency.NOT_VERY_OFTEN;
                            }
                            break;
                        case R.id.fragment_diagnosis_frequency_option_2:
                            // Example: with NOT_VERY_OFTEN selected, tapping option 2 fails this
                            // test, so end_2 is cloned and SOMETIMES becomes the selection; a
                            // second tap on option 2 then takes the reset branch.
                            if (this.fragment.seizureFrequency == SeizureFrequency.SOMETIMES) {
                                this.fragment.resetSeizureFrequency();
                            } else {
                                this.fragment.constraintSet.clone(this.fragment.getActivity(), R.layout.frame_diagnosis_frequency_end_2);
                                this.fragment.seizureFrequency = SeizureFrequency.SOMETIMES;
                            }
                            break;
                        case R.id.fragment_diagnosis_frequency_option_3:
                            if (this.fragment.seizureFrequency == SeizureFrequency.OFTEN) {
                                this.fragment.resetSeizureFrequency();
                            } else {
                                this.fragment.constraintSet.clone(this.fragment.getActivity(), R.layout.frame_diagnosis_frequency_end_3);
                                this.fragment.seizureFrequency = SeizureFrequency.OFTEN;
                            }
                            break;
                        case R.id.fragment_diagnosis_frequency_option_4:
                            if (this.fragment.seizureFrequency == SeizureFrequency.VERY_OFTEN) {
                                this.fragment.resetSeizureFrequency();
                            } else {
                                this.fragment.constraintSet.clone(this.fragment.getActivity(), R.layout.frame_diagnosis_frequency_end_4);
                                this.fragment.seizureFrequency = SeizureFrequency.VERY_OFTEN;
                            }
                            break;
                    }
                    // The transition is an anticipate-overshoot with tension 1, lasting 1400 ms.
                    // beginDelayed runs before constraintSet.applyTo, so the changes applyTo makes
                    // are the ones animated.
                    final AutoTransition transition = new AutoTransition();
                    transition.setInterpolator(new AnticipateOvershootInterpolator(1f));
                    transition.setDuration(1400L);
                    final ConstraintLayout root = seizureFrequencyBinding.getRoot();
                    TransitionManager.beginDelayedTransition(root, transition);
                    this.fragment.constraintSet.applyTo(root);

                    // In edit mode the later button is hidden after every handled option tap;
                    // INVISIBLE still keeps its space in the layout.
                    if (this.fragment.getNavArgs().getIsEdit()) {
                        seizureFrequencyBinding.fragmentDiagnosisLater.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
                return;
            case 1:
                final NavController controller = NavHostFragment.findNavController(this.fragment);
                final Bundle popArgs = new Bundle();
                // Navigates with an empty bundle and no navigation options.
                controller.navigate(R.id.action_back_to_seizures_profile, popArgs, null);
                return;
            default:
                final NavController forwardController = NavHostFragment.findNavController(this.fragment);
                // The map is new and empty, so containsKey is false and seizureId is always put as
                // null.
                final HashMap map = new HashMap();
                final Bundle forwardArgs = new Bundle();
                if (map.containsKey("seizureId")) {
                    forwardArgs.putString("seizureId", (String) map.get("seizureId"));
                } else {
                    forwardArgs.putString("seizureId", null);
                }
                // ProfileAddSeizureTypeFragmentArgs.fromBundle then finds the key present with a
                // null value, so getSeizureId returns null there and SeizureTypeStateSupplier kind
                // 0 reports false.
                forwardController.navigate(R.id.action_diagnosis_to_profileAddSeizureTypeFragment, forwardArgs, null);
                return;
        }
    }
}
