/*
 * Performs one navigation step on the NavController found from the compose view, with caseIndex
 * choosing the step. Case 0 returns the controller itself instead of Unit, so its callers must
 * treat the result as a NavController. Cases 5 and 6 call navigateUp, and every other value,
 * negatives and values above 11 included, calls popBackStack. The controller is looked up on each
 * invoke, so the view must be attached to a navigation host by then, or findNavController throws
 * IllegalStateException.
 */
package app.actions;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.Navigation;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigateBackAction implements Function0 {
    public final int caseIndex;
    public final ComposeView composeView;

    public NavigateBackAction(ComposeView composeView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Navigation.findNavController(this.composeView);
            case 1:
                // The boolean results of popBackStack and navigateUp are discarded, so a step that
                // cannot go back still returns Unit.
                Navigation.findNavController(this.composeView).popBackStack();
                return Unit.INSTANCE;
            case 2:
                Navigation.findNavController(this.composeView).popBackStack();
                return Unit.INSTANCE;
            case 3:
                Navigation.findNavController(this.composeView).popBackStack();
                return Unit.INSTANCE;
            case 4:
                Navigation.findNavController(this.composeView).popBackStack();
                return Unit.INSTANCE;
            case 5:
                Navigation.findNavController(this.composeView).navigateUp();
                return Unit.INSTANCE;
            case 6:
                Navigation.findNavController(this.composeView).navigateUp();
                return Unit.INSTANCE;
            case 7:
                Navigation.findNavController(this.composeView).popBackStack();
                return Unit.INSTANCE;
            case 8:
                Navigation.findNavController(this.composeView).popBackStack();
                return Unit.INSTANCE;
            case 9:
                Navigation.findNavController(this.composeView).popBackStack();
                return Unit.INSTANCE;
            case 10:
                Navigation.findNavController(this.composeView).popBackStack();
                return Unit.INSTANCE;
            case 11:
                Navigation.findNavController(this.composeView).popBackStack();
                return Unit.INSTANCE;
            default:
                Navigation.findNavController(this.composeView).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
