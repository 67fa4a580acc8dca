/*
 * Defines, as a sealed set, every action the side-effect screen can send, so a `when` over them
 * can be exhaustive without an else branch.
 */
package com.misano.feature.logging.sideeffect

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectsEnum

sealed interface SideEffectViewAction {
    object ScreenLaunched : SideEffectViewAction
    data class SideEffectChanged(val sideEffect: SideEffectsEnum) : SideEffectViewAction
    /**
     * A null cause is allowed, so an action can carry no cause at all.
     */
    data class CauseChanged(val cause: SideEffectCauseEnum?) : SideEffectViewAction
    data class NotesChanged(val notes: String) : SideEffectViewAction
    data class DateChanged(val epochMillis: Long) : SideEffectViewAction
    data class TimeChanged(val hour: Int, val minute: Int) : SideEffectViewAction
    /**
     * Carries several side effects at once, unlike SideEffectChanged, which carries one.
     */
    data class SideEffectsAdded(val sideEffects: List<SideEffectsEnum>) : SideEffectViewAction
    object DeleteClicked : SideEffectViewAction
    object SaveClicked : SideEffectViewAction
}
