/*
 * A SideEffectAction carrying side effects added to the selection together.
 */
package com.misano.feature.logging.sideeffect

import com.amplifyframework.datastore.generated.model.SideEffectsEnum

data class SideEffectsAdded(val sideEffects: List<SideEffectsEnum>) : SideEffectAction
