/*
 * Handles clicks on the seizure-awareness step, with one listener class serving several buttons;
 * the index given to the constructor picks the branch. Index 0 hands a new
 * ProfileAddSeizureAwareFragment$onViewCreated$4$1 for the fragment to C_2.D. Indices 1 and 2 make
 * the same call on the result of J2_2.a. Index 3 navigates to a fixed destination with an empty
 * bundle. Any other index writes the chosen radio answer into the view model's alias and then
 * navigates on without a seizureId.
 */
package com.misano.epsy.ui.profile.seizure;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.navigation.NavController;

import com.amplifyframework.datastore.generated.model.SeizureTypeAlias;
import com.amplifyframework.datastore.generated.model.YesNoEnum;
import com.google.android.gms.internal.mlkit_vision_face.J2_2;
import com.google.android.gms.internal.mlkit_vision_face.K2_2;

import java.util.HashMap;

import kotlinx.coroutines.flow.X0_2;

public final class ProfileAddSeizureAwareClickListener implements View.OnClickListener {
    public final ProfileAddSeizureAwareFragment fragment;
    /**
     * Set once in the constructor and never changed, so each button needs its own instance to get
     * its own branch.
     */
    public final int caseIndex;

    public ProfileAddSeizureAwareClickListener(ProfileAddSeizureAwareFragment profileAddSeizureAwareFragment, int i) {
        this.caseIndex = i;
        this.fragment = profileAddSeizureAwareFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                kotlinx.coroutines.C_2.D(androidx.lifecycle.o_2.j(this.fragment), null, null, new ProfileAddSeizureAwareFragment$onViewCreated$4$1(this.fragment, null), 3);
                return;
            case 1:
                J2_2.a(this.fragment).t();
                return;
            case 2:
                J2_2.a(this.fragment).t();
                return;
            case 3: {
                NavController navController = J2_2.a(this.fragment);
                Bundle bundle = new Bundle();
                navController.navigate(2131361883, bundle, null);
                return;
            }
            default: {
                ProfileAddSeizureAwareFragment profileAddSeizureAwareFragment = this.fragment;
                int checkedRadioButtonId = ((RadioGroup) profileAddSeizureAwareFragment.getBinding().radioGroup).getCheckedRadioButtonId();
                // Turns the checked radio button id into YES, NO or NOT_SURE. Any other id gives
                // null, including -1, which RadioGroup returns when nothing is checked.
                YesNoEnum yesNoEnum = checkedRadioButtonId == 2131362085 ? YesNoEnum.YES : checkedRadioButtonId == 2131363122 ? YesNoEnum.NO : checkedRadioButtonId == 2131363124 ? YesNoEnum.NOT_SURE : null;
                X0_2 aliasState = ((AddSeizureTypeViewModel) profileAddSeizureAwareFragment.viewModel.getValue()).aliasState;
                SeizureTypeAlias seizureTypeAlias = (SeizureTypeAlias) aliasState.getValue();
                // When aliasState holds no alias, this builder and the one below stay null, and
                // null is what reaches j on aliasState.
                SeizureTypeAlias.CopyOfBuilder copyOfBuilder = seizureTypeAlias != null ? seizureTypeAlias.copyOfBuilder() : null;
                // A null answer is written to aware as an empty string instead of being left out,
                // so the rebuilt alias always has a value there.
                SeizureTypeAlias.Builder builder = copyOfBuilder != null ? copyOfBuilder.aware(yesNoEnum != null ? yesNoEnum.name() : "") : null;
                aliasState.j(builder != null ? builder.build() : null);
                NavController navController = K2_2.a(profileAddSeizureAwareFragment);
                HashMap hashMap = new HashMap();
                Bundle bundle = new Bundle();
                // hashMap was just created and is empty, so the else branch always runs and the
                // bundle carries seizureId as null.
                if (hashMap.containsKey("seizureId")) {
                    bundle.putString("seizureId", (String) hashMap.get("seizureId"));
                } else {
                    bundle.putString("seizureId", null);
                }
                navController.navigate(2131361934, bundle, null);
                return;
            }
        }
    }
}
