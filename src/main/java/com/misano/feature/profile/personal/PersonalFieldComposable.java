package com.misano.feature.profile.personal;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Draws a bottom sheet again with its captured arguments. $r8$classId 0 gives the gender sheet
 * (ChangeGenderView), and any other value gives the name sheet (ChangeNameView).
 */
public final class PersonalFieldComposable implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final SheetState colors;
    public final boolean enabled;
    public final String label;
    public final int changed;
    public final kotlin.jvm.functions.Function1 onChange;

    public PersonalFieldComposable(SheetState colors, String str, boolean z, kotlin.jvm.functions.Function1 onChange, int i, int i2) {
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
                Composer composerRef = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of changed is set before conversion, e.g. 6 becomes 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                String label = this.label;
                SheetState colors = this.colors;
                kotlin.jvm.functions.Function1 onChange = this.onChange;
                // colors, label, enabled and onChange are forwarded unchanged, in that order.
                ChangeGenderViewKt.ChangeGenderView(colors, label, enabled, onChange, composerRef, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composerRef2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean enabled2 = this.enabled;
                String label2 = this.label;
                SheetState colors2 = this.colors;
                kotlin.jvm.functions.Function1 onChange2 = this.onChange;
                ChangeNameViewKt.ChangeNameView(colors2, label2, enabled2, onChange2, composerRef2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
