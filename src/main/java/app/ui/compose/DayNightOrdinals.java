/*
 * Builds a lookup table once, when the class loads, that turns a DayNight constant's ordinal into
 * a small case number: Day gives 1, Night gives 2, and any other ordinal gives 0.
 */
package app.ui.compose;

import com.misano.feature.insights.insights.ui.DayNight;

public abstract class DayNightOrdinals {
    // Maps each DayNight constant's ordinal to its switch case index.
    public static final int[] $SwitchMap$com$misano$feature$insights$insights$ui$DayNight;

    static {
        int[] ordinals = new int[DayNight.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is swallowed and its slot
        // keeps the default 0.
        try {
            ordinals[DayNight.Day.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayNight.Night.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$feature$insights$insights$ui$DayNight = ordinals;
    }
}
