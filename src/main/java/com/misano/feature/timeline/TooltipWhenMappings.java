/*
 * Builds at class initialization an int array indexed by TooltipType ordinal, holding 1 for
 * HIDE_EVENTS and 2 for MISSING_EVENTS.
 */
package com.misano.feature.timeline;

// Maps tooltip type ordinals to the branches of the tooltip switch
public abstract class TooltipWhenMappings {
    public static final int[] $SwitchMap$com$misano$feature$timeline$TooltipType;

    static {
        int[] mapping = new int[TooltipType.values().length];
        // If either constant is missing at run time, the caught NoSuchFieldError leaves its slot
        // at 0.
        try {
            mapping[TooltipType.HIDE_EVENTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TooltipType.MISSING_EVENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$feature$timeline$TooltipType = mapping;
    }
}
