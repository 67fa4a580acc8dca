/*
 * Splits side effects into a fixed set of six common ones and a name-sorted list of all the rest.
 */
package com.misano.feature.logging.sideeffect;

import com.amplifyframework.datastore.generated.model.SideEffectsEnum;

import java.util.List;
import java.util.Set;


public abstract class SideEffectDefaults {
    public static final Set commonSideEffects = kotlin.collections.ArraysKt.toSet(new SideEffectsEnum[]{SideEffectsEnum.ANXIETY, SideEffectsEnum.DIZZINESS, SideEffectsEnum.MEMORY_LOSS, SideEffectsEnum.SLEEP_ISSUES, SideEffectsEnum.TIREDNESS, SideEffectsEnum.UPSET_STOMACH});
    // Every other side effect, sorted by name.
    public static final List sortedSideEffects = kotlin.collections.CollectionsKt.sortedWith((Iterable) kotlin.collections.SetsKt.minus(kotlin.collections.ArraysKt.toSet(SideEffectsEnum.values()), (Iterable) commonSideEffects), new SideEffectComparator(4));
}
