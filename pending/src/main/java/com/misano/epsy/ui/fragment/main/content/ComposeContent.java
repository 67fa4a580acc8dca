/*
 * Builds one of four composable bodies chosen by kind, all tied to the held ComposeView, and each
 * call returns y.a. Kinds 0 and 1 obtain a view-bound Action and pass it to H_2.a. Kind 2 passes a
 * NavigateBackAction to H_2.b. Any other kind calls G_2.b with
 * MedicationComposableSingletons.lambda1 and a new kind 2 instance as composable content, so it
 * nests kind 2 inside it.
 */
package com.misano.epsy.ui.fragment.main.content;

import app.actions.NavigateBackAction;

import androidx.compose.ui.platform.ComposeView;

import com.misano.epsy.ui.home.HomeFragmentRunnable;
import com.misano.feature.medication.MedicationComposableSingletons;
import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.H_2;

import functions.Action;
import functions.Action2;

import kotlin.y;

public final class ComposeContent implements Action2 {

    /**
     * 0 and 1 pick the two H_2.a variants, 2 the H_2.b variant, and any other value, negatives
     * included, the G_2.b wrapper.
     */
    public final int kind;

    public final ComposeView view;

    public ComposeContent(ComposeView composeView, int i) {
        this.kind = i;
        this.view = composeView;
    }

    @Override // functions.Action2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj;
                androidx.compose.runtime.p_2 composerImpl;
                // The low-two-bits test on the second argument is repeated in every branch: a
                // value with (n & 3) == 2, such as 2 or 6, together with x() returning true calls
                // only L().
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2) composer).x()) {
                    composerImpl.L();
                } else {
                    androidx.compose.runtime.p_2 composerRef = (androidx.compose.runtime.p_2) composer;
                    // A new action is built and handed to c0 only when h(composeView) is true or
                    // H() returns j_2.a; otherwise the object from H() is reused.
                    composerRef.S(-810024314);
                    ComposeView composeView = this.view;
                    boolean h = composerRef.h(composeView);
                    Object obj3 = composerRef.H();
                    if (h || obj3 == androidx.compose.runtime.j_2.a) {
                        // ComposeViewAction kind 0 later passes this view and
                        // R.id.no_connection_nav_controller to ComposeViewHelper.setOwners.
                        obj3 = new ComposeViewAction(composeView, 0);
                        composerRef.c0(obj3);
                    }
                    Action action = (Action) obj3;
                    composerRef.p(false);
                    // The action is the second argument and false the first; kind 1 makes the same
                    // call with a different action.
                    H_2.a(false, action, composerRef, 0, 1);
                }
                break;
            }
            case 1: {
                androidx.compose.runtime.k_2 composer2 = (androidx.compose.runtime.k_2) obj;
                androidx.compose.runtime.p_2 composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (androidx.compose.runtime.p_2) composer2).x()) {
                    composerImpl2.L();
                } else {
                    androidx.compose.runtime.p_2 composerRef2 = (androidx.compose.runtime.p_2) composer2;
                    composerRef2.S(-1831302524);
                    ComposeView composeView2 = this.view;
                    boolean h2 = composerRef2.h(composeView2);
                    Object obj4 = composerRef2.H();
                    if (h2 || obj4 == androidx.compose.runtime.j_2.a) {
                        // HomeFragmentRunnable kind 23 replaces the ComposeViewAction of kind 0;
                        // the rest of this branch matches kind 0.
                        obj4 = new HomeFragmentRunnable(composeView2, 23);
                        composerRef2.c0(obj4);
                    }
                    Action action2 = (Action) obj4;
                    composerRef2.p(false);
                    H_2.a(false, action2, composerRef2, 0, 1);
                }
                break;
            }
            case 2: {
                androidx.compose.runtime.k_2 composer3 = (androidx.compose.runtime.k_2) obj;
                androidx.compose.runtime.p_2 composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (androidx.compose.runtime.p_2) composer3).x()) {
                    composerImpl3.L();
                } else {
                    androidx.compose.runtime.p_2 composerRef3 = (androidx.compose.runtime.p_2) composer3;
                    composerRef3.S(-1211374622);
                    ComposeView composeView3 = this.view;
                    boolean h3 = composerRef3.h(composeView3);
                    Object obj5 = composerRef3.H();
                    if (h3 || obj5 == androidx.compose.runtime.j_2.a) {
                        // NavigateBackAction kind 11 is bound to the same view.
                        obj5 = new NavigateBackAction(composeView3, 11);
                        composerRef3.c0(obj5);
                    }
                    Action action3 = (Action) obj5;
                    composerRef3.p(false);
                    // Unlike kinds 0 and 1, the action goes to H_2.b, after the leading 0.
                    H_2.b(0, action3, composerRef3);
                }
                break;
            }
            default: {
                androidx.compose.runtime.k_2 composer4 = (androidx.compose.runtime.k_2) obj;
                androidx.compose.runtime.p_2 composerImpl4;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl4 = (androidx.compose.runtime.p_2) composer4).x()) {
                    composerImpl4.L();
                } else {
                    // The second argument is a kind 2 instance wrapped by b_2.c under key
                    // 565973691, so the back action's content sits inside this call, with flags 54
                    // and 28.
                    G_2.b(MedicationComposableSingletons.lambda1,
                            androidx.compose.runtime.internal.b_2.c(565973691, composer4, new ComposeContent(this.view, 2)), null, false,
                            null, composer4, 54, 28);
                }
                break;
            }
        }
        return y.a;
    }
}
