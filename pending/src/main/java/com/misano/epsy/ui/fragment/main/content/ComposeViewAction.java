/*
 * Runs one of two no-argument setups and returns y.a. Kind 0 treats the held object as a
 * ComposeView and passes it with R.id.no_connection_nav_controller to ComposeViewHelper.setOwners.
 * Any other kind treats it as a LearningFragment and passes it with R.id.learning_nav_controller
 * to setFragmentOwners.
 */
package com.misano.epsy.ui.fragment.main.content;

import androidx.compose.ui.platform.ComposeView;

import com.misano.epsy.R;

import composehost.ComposeViewHelper;

import functions.Action;

import kotlin.y;

public final class ComposeViewAction implements Action {

    public final int kind;

    /**
     * Typed as Object because its class depends on kind; a view of the wrong class for the kind
     * throws ClassCastException in invoke.
     */
    public final Object view;

    public ComposeViewAction(Object obj, int i) {
        this.kind = i;
        this.view = obj;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComposeView composeView = (ComposeView) this.view;
                ComposeViewHelper.setOwners(composeView, R.id.no_connection_nav_controller, null);
                return y.a;
            default:
                LearningFragment learningFragment = (LearningFragment) this.view;
                ComposeViewHelper.setFragmentOwners(learningFragment, R.id.learning_nav_controller, null);
                return y.a;
        }
    }
}
