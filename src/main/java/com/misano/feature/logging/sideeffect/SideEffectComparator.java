/*
 * Orders values by one of three keys chosen by variant: SearchItem text for 1, the Integer second
 * of a Pair for 2, and SideEffectsEnum constant name for 0, 3 and any other value. Every case uses
 * compareValues, which puts null before non-null.
 */
package com.misano.feature.logging.sideeffect;

import com.amplifyframework.datastore.generated.model.SideEffectsEnum;
import com.misano.feature.logging.components.SearchItem;

import java.util.Comparator;

import kotlin.Pair;

public final class SideEffectComparator implements Comparator {
    public final int variant;

    public SideEffectComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.variant) {
            case 0:
                // Names compare as strings, so ANXIETY sorts before DIZZINESS.
                return kotlin.comparisons.ComparisonsKt.compareValues(((SideEffectsEnum) left).name(), ((SideEffectsEnum) right).name());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SearchItem) left).text, ((SearchItem) right).text);
            case 2:
                // A Pair whose second is not an Integer throws ClassCastException here.
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Pair) left).getSecond(), (Integer) ((Pair) right).getSecond());
            case 3:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SideEffectsEnum) left).name(), ((SideEffectsEnum) right).name());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SideEffectsEnum) left).name(), ((SideEffectsEnum) right).name());
        }
    }
}
