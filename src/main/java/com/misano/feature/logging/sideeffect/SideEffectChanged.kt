/*
 * A SideEffectAction carrying the single side effect the user picked.
 */
package com.misano.feature.logging.sideeffect

import com.amplifyframework.datastore.generated.model.SideEffectsEnum

data class SideEffectChanged(val sideEffect: SideEffectsEnum) : SideEffectAction
