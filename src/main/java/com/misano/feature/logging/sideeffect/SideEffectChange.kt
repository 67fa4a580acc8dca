package com.misano.feature.logging.sideeffect

import com.amplifyframework.datastore.generated.model.SideEffectsEnum

/** One side effect was tapped: it is added, or removed again. */
data class SideEffectChange(val sideEffect: SideEffectsEnum) : SideEffectChange2
