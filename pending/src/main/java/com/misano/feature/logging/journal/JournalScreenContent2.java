/*
 * A Function2 that re-runs one of two composables with the inputs captured at construction.
 * Variant 0 calls JournalComposablesKt.ReasonSelector, and any other value calls
 * SeizureEventComponents.TriggersSection. Both composables receive the two collections, the two
 * callbacks and the composer in the same order, so each field maps to the same parameter position
 * in either one.
 */
package com.misano.feature.logging.journal;

import androidx.compose.runtime.Composer;
import com.misano.feature.logging.seizure.ui.component.SeizureEventComponents;

import java.util.Collection;

import kotlin.Unit;

public final class JournalScreenContent2 implements kotlin.jvm.functions.Function2 {
    // selects which composable is restarted
    public final int variant;
    public final Collection items;
    public final Collection selectedItems;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Change flags captured from the enclosing call. Invoke ORs in the lowest bit before passing
     * them through updateChangedFlags, so 6 is handed on as updateChangedFlags(7).
     */
    public final int changeFlags;

    public JournalScreenContent2(Collection items, Collection selectedItems, kotlin.jvm.functions.Function1 action1, kotlin.jvm.functions.Function0 action, int changeFlags, int variant) {
        this.variant = variant;
        this.items = items;
        this.selectedItems = selectedItems;
        this.onSelect = action1;
        this.onDismiss = action;
        this.changeFlags = changeFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
                JournalComposablesKt.ReasonSelector(this.items, this.selectedItems, this.onSelect, this.onDismiss, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
                SeizureEventComponents.TriggersSection(this.items, this.selectedItems, this.onSelect, this.onDismiss, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
