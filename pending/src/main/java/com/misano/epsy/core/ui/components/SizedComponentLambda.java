/*
 * Re-runs one of two composables with a captured long, one object and two ints, as a two-argument
 * function that receives the Composer. The two constructors fix the variant by the object's type,
 * and the two ints swap roles between the branches.
 */
package com.misano.epsy.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedComponentLambda implements Function2 {
    public final int $variant;
    public final long $value;
    public final Object $component1;
    public final int $number;
    public final int $flags;

    public SizedComponentLambda(long value, Modifier component1, int number, int flags) {
        this.$variant = 0;
        this.$value = value;
        this.$component1 = component1;
        this.$number = number;
        this.$flags = flags;
    }

    public SizedComponentLambda(long value, String component1, int number, int flags) {
        this.$variant = 1;
        this.$component1 = component1;
        this.$value = value;
        this.$number = number;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        switch (this.$variant) {
            case 0:
                ((Integer) obj).getClass();
                // Here number is the changed mask and gets bit 0 set, while flags is passed
                // unchanged as the trailing argument; number 2 and flags 1 are passed as 3 and 1.
                SharedComponentsKt.ExpandIcon(this.$value, (Modifier) this.$component1, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$number | 1), this.$flags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj).intValue();
                // In this branch the roles reverse: number is passed as-is after value, and flags
                // is the mask that gets bit 0.
                aws.sdk.kotlin.services.s3.serde.e_2.b((String) this.$component1, this.$value, this.$number, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }
}
