package com.misano.feature.logging.sideeffect;

import com.amplifyframework.datastore.generated.model.SideEffectsEnum;
import com.misano.feature.logging.components.SearchItem;

import java.util.Comparator;

import kotlin.Pair;

/**
 * A wrong element type for the chosen case throws ClassCastException.
 */
public final class SideEffectComparator implements Comparator {
    public final int classId;

    public SideEffectComparator(int i) {
        this.classId = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SideEffectsEnum) obj).name(), ((SideEffectsEnum) obj2).name());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SearchItem) obj).text, ((SearchItem) obj2).text);
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Pair) obj).getSecond(), (Integer) ((Pair) obj2).getSecond());
            case 3:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SideEffectsEnum) obj).name(), ((SideEffectsEnum) obj2).name());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((SideEffectsEnum) obj).name(), ((SideEffectsEnum) obj2).name());
        }
    }
}
