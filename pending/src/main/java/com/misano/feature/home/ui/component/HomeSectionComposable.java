/*
 * Restarts one of three composables that each take a pair of Function0 actions: home action cards,
 * data export actions or delete account actions, picked by variant. invoke casts its first
 * argument to k_2 and unboxes and discards its Integer second argument. It sets the lowest bit of
 * changed before handing it to d_2.f0, then passes firstAction, secondAction, composer and the
 * result.
 */
package com.misano.feature.home.ui.component;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.k_2;

import com.misano.feature.settings.dataexport.DataExportComposables;
import com.misano.feature.settings.deleteaccount.ui.component.DeleteAccountComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HomeSectionComposable implements Function2 {
    // Selects which composable this instance restarts.
    public final int variant;

    public final int changed;

    public final Function0 firstAction;

    public final Function0 secondAction;

    /**
     * Actions come first and variant last here, while the other dispatcher constructors shown take
     * changed and variant first.
     */
    public HomeSectionComposable(Function0 action, Function0 action2, int changed, int variant) {
        this.variant = variant;
        this.firstAction = action;
        this.secondAction = action2;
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
                HomeScreenComponentsKt.HomeActionCards(this.firstAction, this.secondAction, composer, $dirty);
                return Unit.INSTANCE;
            case 1:
                int $dirty2 = d_2.f0(this.changed | 1);
                DataExportComposables.DataExportActions(this.firstAction, this.secondAction, composer, $dirty2);
                return Unit.INSTANCE;
            // Variant 2, and any value outside 0 and 1, goes to DeleteAccountActions.
            default:
                int $dirty3 = d_2.f0(this.changed | 1);
                DeleteAccountComposables.DeleteAccountActions(this.firstAction, this.secondAction, composer, $dirty3);
                return Unit.INSTANCE;
        }
    }
}
