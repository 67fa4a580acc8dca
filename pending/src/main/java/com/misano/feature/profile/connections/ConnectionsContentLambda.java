/*
 * Renders one of two sections of the connections screen from a captured UIState and onEvent
 * callback, chosen by $r8$classId. Id 0 draws ActiveUserSection with the active user's name. Any
 * other id draws NoCaredForUsersSection when caredForUsers is empty, and CaredForUsersSection with
 * that list otherwise. Each path wraps onEvent in a click handler kept on the composer. The cached
 * handler is reused unless f reports a change or H returns the j_2.a marker; in either of those
 * cases a fresh handler is stored with c0.
 */
package com.misano.feature.profile.connections;

import com.misano.feature.logging.sideeffect.SideEffectActionMapper;
import com.misano.feature.medication.medicationdetail.view.MedicationDetailClickLambda;

import kotlin.Unit;

public final class ConnectionsContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke: 0 gives the active-user section, and every other value gives the
     * cared-for section.
     */
    public final int $r8$classId;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final UIState state;

    public ConnectionsContentLambda(UIState uIState, kotlin.jvm.functions.Function1 onEvent, int i) {
        this.$r8$classId = i;
        this.state = uIState;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        kotlin.jvm.functions.Function1 onEvent = this.onEvent;
        UIState state = this.state;
        switch (i) {
            case 0:
                // The second argument is an int of flags. With flags 2 or 6 the low two bits are
                // 2, so the body is skipped only if x() is also true. With flags 0, 1 or 3 the
                // body always runs.
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) obj;
                // Skips recomposition when nothing changed and the composer allows it.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.p_2) composerRef).x()) {
                    androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
                    composer.S(-1210526873);
                    boolean changed = composer.f(onEvent);
                    Object remembered = composer.H();
                    if (changed || remembered == androidx.compose.runtime.j_2.a) {
                        remembered = new MedicationDetailClickLambda(onEvent, 9);
                        composer.c0(remembered);
                    }
                    // Pairs with S(-1210526873). Every S call in this method is matched by a later
                    // p(false), closed innermost first.
                    composer.p(false);
                    ConnectionsScreensKt.ActiveUserSection(state.activeUserName, (kotlin.jvm.functions.Function0) remembered, composer, 0);
                } else {
                    ((androidx.compose.runtime.p_2) composerRef).L();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.k_2 composerRef2 = (androidx.compose.runtime.k_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.p_2) composerRef2).x()) {
                    // An empty caredForUsers list picks the placeholder section, while a null list
                    // would throw at isEmpty.
                    if (state.caredForUsers.isEmpty()) {
                        androidx.compose.runtime.p_2 composer2 = (androidx.compose.runtime.p_2) composerRef2;
                        // The outer key differs between the two layouts. It is closed by the
                        // p(false) after the section call, and the inner S around the cached
                        // handler closes first.
                        composer2.S(1129133746);
                        composer2.S(-1210499539);
                        boolean changed2 = composer2.f(onEvent);
                        Object remembered2 = composer2.H();
                        if (changed2 || remembered2 == androidx.compose.runtime.j_2.a) {
                            remembered2 = new MedicationDetailClickLambda(onEvent, 11);
                            composer2.c0(remembered2);
                        }
                        composer2.p(false);
                        ConnectionsScreensKt.NoCaredForUsersSection(0, (kotlin.jvm.functions.Function0) remembered2, composer2);
                        composer2.p(false);
                    } else {
                        androidx.compose.runtime.p_2 composer3 = (androidx.compose.runtime.p_2) composerRef2;
                        composer3.S(1128901246);
                        composer3.S(-1210505427);
                        boolean changed3 = composer3.f(onEvent);
                        Object remembered3 = composer3.H();
                        if (changed3 || remembered3 == androidx.compose.runtime.j_2.a) {
                            remembered3 = new SideEffectActionMapper(onEvent, 12);
                            composer3.c0(remembered3);
                        }
                        composer3.p(false);
                        // Unlike the empty branch, this handler is a Function1 from
                        // SideEffectActionMapper, so the section hands it an argument rather than
                        // calling it with none.
                        ConnectionsScreensKt.CaredForUsersSection(state.caredForUsers, (kotlin.jvm.functions.Function1) remembered3, composer3, 0);
                        composer3.p(false);
                    }
                } else {
                    ((androidx.compose.runtime.p_2) composerRef2).L();
                }
                return Unit.INSTANCE;
        }
    }
}
