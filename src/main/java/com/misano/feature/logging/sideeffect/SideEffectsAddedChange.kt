package com.misano.feature.logging.sideeffect

import com.amplifyframework.datastore.generated.model.SideEffectsEnum

/** Side effects picked on the search page, added to the chosen ones. */
data class SideEffectsAddedChange(val sideEffects: List<SideEffectsEnum>) : SideEffectChange2
