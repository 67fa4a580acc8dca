package app.actions;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.C_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Case 0 returns the controller itself; every other case acts on it and returns Unit.
 */
public final class NavigateBackAction implements Action {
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
                return C_2.d(this.composeView);
            case 1:
                C_2.d(this.composeView).t();
                return Unit.INSTANCE;
            case 2:
                C_2.d(this.composeView).t();
                return Unit.INSTANCE;
            case 3:
                C_2.d(this.composeView).t();
                return Unit.INSTANCE;
            case 4:
                C_2.d(this.composeView).t();
                return Unit.INSTANCE;
            case 5:
                C_2.d(this.composeView).u();
                return Unit.INSTANCE;
            case 6:
                C_2.d(this.composeView).u();
                return Unit.INSTANCE;
            case 7:
                C_2.d(this.composeView).t();
                return Unit.INSTANCE;
            case 8:
                C_2.d(this.composeView).t();
                return Unit.INSTANCE;
            case 9:
                C_2.d(this.composeView).t();
                return Unit.INSTANCE;
            case 10:
                C_2.d(this.composeView).t();
                return Unit.INSTANCE;
            case 11:
                C_2.d(this.composeView).t();
                return Unit.INSTANCE;
            // Any caseIndex outside 0 through 11 takes this branch.
            default:
                C_2.d(this.composeView).t();
                return Unit.INSTANCE;
        }
    }
}
