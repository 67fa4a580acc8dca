package com.misano.feature.logging.sideeffect;

import com.amplifyframework.datastore.generated.model.SideEffectsEnum;
import com.google.android.gms.internal.mlkit_vision_face.d4_2;

import java.util.List;
import java.util.Set;

import kotlin.collections.I_2;
import kotlin.collections.p_2;
import kotlin.collections.w;

public abstract class SideEffectDefaults {
    /**
     * This must stay above sortedSideEffects, which reads it. Static fields initialise in source
     * order, so moving it below would leave it null there.
     */
    public static final Set commonSideEffects = p_2.Z(new SideEffectsEnum[]{SideEffectsEnum.ANXIETY, SideEffectsEnum.DIZZINESS, SideEffectsEnum.MEMORY_LOSS, SideEffectsEnum.SLEEP_ISSUES, SideEffectsEnum.TIREDNESS, SideEffectsEnum.UPSET_STOMACH});
    // Every other side effect, sorted by name.
    public static final List sortedSideEffects = w.i0((Iterable) I_2.d(w.v0(d4_2.c(SideEffectsEnum.values())), (Iterable) commonSideEffects), new SideEffectComparator(4));
}
