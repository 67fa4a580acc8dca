/*
 * One click action serves both the frequency editor and the name editor, chosen by the mode field.
 * Each branch calls a() on the keyboard controller when present, passes the scope and a block
 * holding stateHolder to C_2.D, and calls D on the result with a TextChangeHandler built from
 * onDone and resultState. The branches differ only in the block type and in the number given to
 * TextChangeHandler: 1 for the frequency branch, 2 for the name branch.
 */
package com.misano.feature.medication.medicationdetail.view.components;

import Va.a_2;
import Va.k_2;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.ui.platform.J0_2;
import androidx.compose.ui.platform.b0_2;

import com.misano.epsy.core.ui.components.TextChangeHandler;

import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.internal.c_2;

public final class ChangeFrequencyOrNameClick implements a_2 {
    public final int mode;
    public final J0_2 keyboardController;
    public final D2_2 stateHolder;
    public final c_2 scope;
    public final k_2 onDone;
    public final d0_2 resultState;

    /**
     * Mode is the last constructor argument although it is the first field; every value other than
     * 0, negatives included, takes the name branch.
     */
    public ChangeFrequencyOrNameClick(J0_2 keyboardController, c_2 scope, D2_2 stateHolder, k_2 onDone, d0_2 resultState, int mode) {
        this.mode = mode;
        this.keyboardController = keyboardController;
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.onDone = onDone;
        this.resultState = resultState;
    }

    // Mode 0 belongs to the frequency view, any other mode to the name view.
    @Override
    public final Object invoke() {
        int mode = this.mode;
        d0_2 resultState = this.resultState;
        k_2 onDone = this.onDone;
        D2_2 stateHolder = this.stateHolder;
        c_2 scope = this.scope;
        J0_2 keyboardController = this.keyboardController;
        switch (mode) {
            case 0:
                // With a null controller only the block and its handler are set up, so the branch
                // still completes.
                if (keyboardController != null) {
                    ((b0_2) keyboardController).a();
                }
                C_2.D(scope, null, null, new ChangeFrequencyViewKt$ChangeFrequencyView$2$1$2$1$1(stateHolder, null), 3).D(new TextChangeHandler(onDone, resultState, 1));
                break;
            default:
                if (keyboardController != null) {
                    ((b0_2) keyboardController).a();
                }
                C_2.D(scope, null, null, new ChangeNameViewKt$ChangeNameView$2$1$3$1$1(stateHolder, null), 3).D(new TextChangeHandler(onDone, resultState, 2));
                break;
        }
        return Unit.INSTANCE;
    }
}
