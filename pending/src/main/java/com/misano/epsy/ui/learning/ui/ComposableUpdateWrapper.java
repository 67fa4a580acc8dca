/*
 * Stores one composable call's state, up to seven callbacks and a changed mask, then replays that
 * call when invoked with a Composer. Kind selects LearningSearchScreen (0), ParentConsentContent
 * (1) or SideEffectContent (any other value). Fields are typed loosely and cast back at the call,
 * so each kind depends on its constructor having stored matching types. The field names do not
 * follow call position. Each call passes the fields in the parameter order of the constructor used
 * for that kind.
 */
package com.misano.epsy.ui.learning.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d0_2;

import com.misano.feature.ageverification.ui.parentconsent.ParentConsentUi;
import com.misano.feature.ageverification.ui.parentconsent.ParentConsentUiState;
import com.misano.feature.logging.sideeffect.SideEffectComposables;
import com.misano.feature.logging.sideeffect.SideEffectUiState;

import kotlin.Unit;

import functions.Action;
import functions.Action1;
import functions.Action2;

public final class ComposableUpdateWrapper implements Action2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final Object state;
    public final Action1 firstCallback;
    public final kotlin.Function secondCallback;
    public final kotlin.Function thirdCallback;
    public final kotlin.Function fourthCallback;
    public final kotlin.Function fifthCallback;
    public final kotlin.Function sixthCallback;
    public final Action action;
    public final int changed;

    /**
     * Used for parent-consent content only. Kind is fixed to 1, and the fields are filled in the
     * order ParentConsentContent takes them: state, the six Action1 callbacks, then action.
     */
    public ComposableUpdateWrapper(ParentConsentUiState state, Action1 firstCallback, Action1 secondCallback,
            Action1 thirdCallback, Action1 fourthCallback, Action1 fifthCallback, Action1 sixthCallback,
            Action action, int changed) {
        kind = 1;
        this.state = state;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Used for the other kinds. The parameter order here (state, firstCallback, action,
     * fifthCallback, sixthCallback, then second to fourth) is the order in which the kind 0 and
     * default calls pass them on.
     */
    public ComposableUpdateWrapper(Object state, Action1 firstCallback, Action action, Action fifthCallback,
            Action sixthCallback, kotlin.Function secondCallback, kotlin.Function thirdCallback,
            kotlin.Function fourthCallback, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.firstCallback = firstCallback;
        this.action = action;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Bit 0 of changed is set before d_2.f0, so 6 becomes 7 and 7 stays 7. The
                    // second argument is only cast to Integer and is otherwise unused.
                    int updatedChanged = androidx.compose.runtime.d_2.f0(changed | 1);
                    // For kind 0, the third and fourth callbacks are cast to Action1 and the fifth
                    // and sixth to Action. A wrong type stored for this kind fails here with
                    // ClassCastException.
                    Action1 thirdCallback = (Action1) this.thirdCallback;
                    Action1 fourthCallback = (Action1) this.fourthCallback;
                    LearningSearchViewKt.LearningSearchScreen((d0_2) state, firstCallback, action, (Action) fifthCallback,
                            (Action) sixthCallback, (Action1) secondCallback, thirdCallback, fourthCallback, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int updatedChanged = androidx.compose.runtime.d_2.f0(changed | 1);
                    ParentConsentUi.ParentConsentContent((ParentConsentUiState) state, firstCallback,
                            (Action1) secondCallback, (Action1) this.thirdCallback, (Action1) this.fourthCallback,
                            (Action1) fifthCallback, (Action1) sixthCallback, action, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int updatedChanged = androidx.compose.runtime.d_2.f0(changed | 1);
                    // Every callback except firstCallback is cast to Action here. A SideEffect
                    // instance therefore needs Action values in all of those slots, set through
                    // the second constructor.
                    SideEffectComposables.SideEffectContent((SideEffectUiState) state, firstCallback, action,
                            (Action) fifthCallback, (Action) sixthCallback, (Action) secondCallback,
                            (Action) this.thirdCallback, (Action) this.fourthCallback, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
