/*
 * Calls one of two personal-profile bottom sheets from arguments captured at construction. The
 * constructor stores colors, label, enabled flag, callback and a flag value. invoke reads and
 * discards the incoming integer, sets bit 0 of the stored flags and runs them through d_2.f0. It
 * then calls the chosen sheet with the composer it was given.
 */
package com.misano.feature.profile.personal;

import androidx.compose.material3.D2_2;

import kotlin.Unit;

/**
 * Draws a bottom sheet again with its captured arguments. $r8$classId 0 gives GenderBottomSheet,
 * and any other value gives NameBottomSheet.
 */
public final class PersonalFieldComposable implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final D2_2 colors;
    public final boolean enabled;
    public final String label;
    /**
     * Holds the flag value the caller passed in. invoke only reads it and never writes it, so
     * repeated calls derive the same flags.
     */
    public final int changed;
    public final kotlin.jvm.functions.Function1 onChange;

    /**
     * i is the stored flag value and i2 picks the branch. Swapping the two would change which
     * sheet is shown.
     */
    public PersonalFieldComposable(D2_2 colors, String str, boolean z, kotlin.jvm.functions.Function1 onChange, int i, int i2) {
        this.$r8$classId = i2;
        this.colors = colors;
        this.label = str;
        this.enabled = z;
        this.onChange = onChange;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of changed is set before conversion, e.g. 6 becomes 7.
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changed | 1);
                boolean enabled = this.enabled;
                String label = this.label;
                D2_2 colors = this.colors;
                kotlin.jvm.functions.Function1 onChange = this.onChange;
                // colors, label, enabled and onChange are forwarded unchanged, in that order.
                PersonalSheets.GenderBottomSheet(colors, label, enabled, onChange, composerRef, updatedFlags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.k_2 composerRef2 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                // Same flag step as the gender branch, e.g. 0 becomes 1 before f0.
                int updatedFlags2 = androidx.compose.runtime.d_2.f0(this.changed | 1);
                boolean enabled2 = this.enabled;
                String label2 = this.label;
                D2_2 colors2 = this.colors;
                kotlin.jvm.functions.Function1 onChange2 = this.onChange;
                // Takes the same argument order as GenderBottomSheet, so both branches forward
                // identical fields.
                PersonalSheets.NameBottomSheet(colors2, label2, enabled2, onChange2, composerRef2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
