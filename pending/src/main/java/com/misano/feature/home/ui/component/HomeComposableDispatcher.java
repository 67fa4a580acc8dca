/*
 * Restarts one of eight button-style composables, picked by variant, with a Function0 action and a
 * changed value captured at construction. invoke takes a k_2 as its first argument and an Integer
 * as its second, which is unboxed and then dropped. Each branch sets the lowest bit of changed,
 * passes it through d_2.f0, and calls its target with that result, the action and the composer in
 * that order. Every branch returns Unit.INSTANCE.
 */
package com.misano.feature.home.ui.component;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.k_2;

import com.misano.feature.profile.connections.ConnectionsComposables;
import com.misano.feature.settings.dataexport.DataExportComposables;
import com.misano.feature.settings.deleteaccount.ui.component.DeleteAccountComposables;
import com.google.android.gms.internal.mlkit_vision_common.H_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HomeComposableDispatcher implements Function2 {
    // Selects which composable this instance restarts.
    public final int variant;

    /**
     * Passed unchanged to whichever composable the variant selects.
     */
    public final Function0 action;

    /**
     * Fixed at construction, so every run of the same instance starts from the same bits.
     */
    public final int changed;

    public HomeComposableDispatcher(int changed, int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // The first argument must be a k_2 and the second an Integer; the Integer is unboxed and
        // discarded, and a null one throws NullPointerException.
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // Example: with changed equal to 6, changed | 1 is 7, and that is what d_2.f0
                // receives; a value whose low bit is already set, such as 7, stays 7.
                int $dirty = d_2.f0(this.changed | 1);
                HomeScreenComponentsKt.HomeTextButton($dirty, this.action, composer);
                return Unit.INSTANCE;
            case 1:
                int $dirty2 = d_2.f0(this.changed | 1);
                ConnectionsComposables.ConnectionsButton($dirty2, this.action, composer);
                return Unit.INSTANCE;
            case 2:
                int $dirty3 = d_2.f0(this.changed | 1);
                DataExportComposables.DataExportButton($dirty3, this.action, composer);
                return Unit.INSTANCE;
            case 3:
                int $dirty4 = d_2.f0(this.changed | 1);
                DeleteAccountComposables.DeleteAccountButton($dirty4, this.action, composer);
                return Unit.INSTANCE;
            case 4:
                int $dirty5 = d_2.f0(this.changed | 1);
                DeleteAccountComposables.DeleteAccountTextButton($dirty5, this.action, composer);
                return Unit.INSTANCE;
            case 5:
                int $dirty6 = d_2.f0(this.changed | 1);
                H_2.c($dirty6, this.action, composer);
                return Unit.INSTANCE;
            case 6:
                int $dirty7 = d_2.f0(this.changed | 1);
                H_2.b($dirty7, this.action, composer);
                return Unit.INSTANCE;
            // Variant 7, and any value outside 0 to 6, reaches H_2.f.
            default:
                int $dirty8 = d_2.f0(this.changed | 1);
                H_2.f($dirty8, this.action, composer);
                return Unit.INSTANCE;
        }
    }
}
