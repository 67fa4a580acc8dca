/*
 * Re-runs one of seven composables (selectable rows, a home item, two sheets, an appointment list
 * or a month header) with arguments held in one shared set of fields. It acts as a two-argument
 * function that receives the Composer. Each typed constructor fixes the variant and stores its
 * arguments in the slots that its branch of invoke reads back, while the general constructor takes
 * the variant from the caller. Every branch ends by passing the stored changed mask with bit 0
 * set.
 */
package com.misano.epsy.core.ui.components;

import androidx.compose.material.g1_2;
import androidx.compose.material3.D2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.AppointmentListKt;
import com.misano.feature.home.ui.component.HomeScreenComponentsKt;
import com.misano.feature.logging.components.LoggingComposablesKt;
import com.misano.feature.profile.personal.PersonalSheets;
import com.misano.feature.timeline.day.Appointment2;
import com.misano.feature.timeline.ui.MonthHeaderKt;
import kotlinx.collections.immutable.ImmutableList;
import app.collections.OptionSet;
import java.time.temporal.TemporalAccessor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiComponentLambda implements Function2 {
    // Selects which composable this shared lambda invokes.
    public final int $variant;
    /**
     * The slots are untyped, and each branch casts them to the types its composable needs. A slot
     * holding the wrong type for the chosen variant therefore throws ClassCastException at invoke
     * time, not at construction.
     */
    public final Object $component4;
    public final Object $component1;
    public final boolean $enabled;
    public final Object $component2;
    public final Object $component3;
    public final int $changed;

    /**
     * Fixes variant 2 (SelectableLogItem); the lazy-list argument goes into component4, which that
     * branch passes first.
     */
    public MultiComponentLambda(androidx.compose.foundation.lazy.c_2 component4, String component1, boolean enabled, Function0 component2, Function0 component3, int changed) {
        this.$variant = 2;
        this.$component4 = component4;
        this.$component1 = component1;
        this.$enabled = enabled;
        this.$component2 = component2;
        this.$component3 = component3;
        this.$changed = changed;
    }

    /**
     * Fixes variant 3 (TextFieldSheet); here component2 holds the D2_2 value and component4 the
     * Function1 callback, matching the casts in case 3.
     */
    public MultiComponentLambda(D2_2 component2, String component1, boolean enabled, String component3, Function1 component4, int changed) {
        this.$variant = 3;
        this.$component2 = component2;
        this.$component1 = component1;
        this.$enabled = enabled;
        this.$component3 = component3;
        this.$component4 = component4;
        this.$changed = changed;
    }

    /**
     * Fixes variant 5 (AppointmentList). The Function1 callback is stored in component3 and the
     * Function0 in component2, and case 5 passes them back in the constructor's order, component3
     * before component2.
     */
    public MultiComponentLambda(Appointment2 component1, boolean enabled, Function1 component3, Function0 component2, Function1 component4, int changed) {
        this.$variant = 5;
        this.$component1 = component1;
        this.$enabled = enabled;
        this.$component3 = component3;
        this.$component2 = component2;
        this.$component4 = component4;
        this.$changed = changed;
    }

    /**
     * General form for variants without a typed constructor, such as 0, 1 and 4. The caller must
     * supply slot values whose types match the casts in the chosen branch; for variant 0 that is a
     * String, two Function0 values and a Modifier in component4.
     */
    public MultiComponentLambda(Object component1, boolean enabled, Object component2, Object component3, Object component4, int changed, int variant) {
        this.$variant = variant;
        this.$component1 = component1;
        this.$enabled = enabled;
        this.$component2 = component2;
        this.$component3 = component3;
        this.$component4 = component4;
        this.$changed = changed;
    }

    /**
     * Fixes variant 6, which no case label names, so invoke reaches it through the default branch
     * and calls MonthHeader with enabled as the first argument.
     */
    public MultiComponentLambda(boolean enabled, TemporalAccessor component1, Function0 component2, Function0 component3, Function0 component4, int changed) {
        this.$variant = 6;
        this.$enabled = enabled;
        this.$component1 = component1;
        this.$component2 = component2;
        this.$component3 = component3;
        this.$component4 = component4;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Any variant outside 0 to 5 falls through to MonthHeader, not only 6.
        switch (this.$variant) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) obj).getClass();
                // The Modifier sits in component4 and is passed after both callbacks; the changed
                // mask has bit 0 set, so 6 becomes 7.
                SharedComponentsKt.SelectableRow((String) this.$component1, this.$enabled, (Function0) this.$component2, (Function0) this.$component3, (Modifier) this.$component4, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                ((Integer) obj).getClass();
                HomeScreenComponentsKt.HomeItem((ImmutableList) this.$component1, this.$enabled, (Function1) this.$component2, (Function1) this.$component3, (Function1) this.$component4, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer2 = (Composer) composer;
                ((Integer) obj).intValue();
                LoggingComposablesKt.SelectableLogItem((androidx.compose.foundation.lazy.c_2) this.$component4, (String) this.$component1, this.$enabled, (Function0) this.$component2, (Function0) this.$component3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer2 = (Composer) composer;
                ((Integer) obj).intValue();
                PersonalSheets.TextFieldSheet((D2_2) this.$component2, (String) this.$component1, this.$enabled, (String) this.$component3, (Function1) this.$component4, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer2 = (Composer) composer;
                ((Integer) obj).intValue();
                // For variant 4 the first slot is cast to g1_2 and the two middle slots to
                // OptionSet, so the caller must have used the general constructor with those
                // types.
                PersonalSheets.OptionsSheet((g1_2) this.$component1, this.$enabled, (OptionSet) this.$component2, (OptionSet) this.$component3, (Function3) this.$component4, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer2 = (Composer) composer;
                ((Integer) obj).intValue();
                AppointmentListKt.AppointmentList((Appointment2) this.$component1, this.$enabled, (Function1) this.$component3, (Function0) this.$component2, (Function1) this.$component4, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) obj).intValue();
                MonthHeaderKt.MonthHeader(this.$enabled, (TemporalAccessor) this.$component1, (Function0) this.$component2, (Function0) this.$component3, (Function0) this.$component4, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
