/*
 * Replays one of two composables with a stored Modifier when invoked with a Composer and an
 * Integer. Kind 0 calls MedicationImage and any other kind calls CardsKt.Line. Each gets flags
 * with bit 0 set and run through updateChangedFlags.
 */
package com.misano.epsy.core.ui.components;

public final class ComponentContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    /**
     * Kind is not checked, so every value other than 0, negative ones included, reaches the Line
     * branch.
     */
    public ComponentContentLambda(androidx.compose.ui.Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                androidx.compose.ui.Modifier modifier = this.modifier;
                // With a stored flags of 2, MedicationImage receives updateChangedFlags(3).
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SharedComponentsKt.MedicationImage(modifier, composeRef, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                androidx.compose.ui.Modifier modifier = this.modifier;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                com.misano.epsy.core.ui.designsystem.cards.CardsKt.Line(modifier, composeRef, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
