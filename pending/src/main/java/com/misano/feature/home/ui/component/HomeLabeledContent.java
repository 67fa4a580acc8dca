/*
 * Restarts one of four composables chosen by variant, each taking a text label and a Function0
 * action. invoke casts its first argument to k_2 and unboxes and drops its Integer second
 * argument. It ORs 1 into the stored changed value, passes that through d_2.f0, then calls the
 * target with label, action, composer and that result in that order.
 */
package com.misano.feature.home.ui.component;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.k_2;

import com.misano.feature.logging.components.LoggingComposables;
import com.misano.feature.profile.connections.ConnectionsComposables;
import com.google.android.gms.internal.mlkit_vision_common.H_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HomeLabeledContent implements Function2 {
    // Selects which composable this instance restarts.
    public final int variant;

    public final Function0 action;

    public final String label;
    public final int changed;

    /**
     * The parameter order is changed, variant, action, then label, so callers must pass changed
     * first and the label last.
     */
    public HomeLabeledContent(int changed, int variant, Function0 action, String str) {
        this.variant = variant;
        this.label = str;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                int $dirty = d_2.f0(this.changed | 1);
                HomeScreenComponentsKt.HomeActionButton(this.label, this.action, composer, $dirty);
                return Unit.INSTANCE;
            case 1:
                int $dirty2 = d_2.f0(this.changed | 1);
                LoggingComposables.ActionCard(this.label, this.action, composer, $dirty2);
                return Unit.INSTANCE;
            case 2:
                int $dirty3 = d_2.f0(this.changed | 1);
                ConnectionsComposables.ConnectionsActionButton(this.label, this.action, composer, $dirty3);
                return Unit.INSTANCE;
            // Variant 3, and any value outside 0 to 2, reaches H_2.d.
            default:
                int $dirty4 = d_2.f0(this.changed | 1);
                H_2.d(this.label, this.action, composer, $dirty4);
                return Unit.INSTANCE;
        }
    }
}
