/*
 * Immutable screen state for logging a side effect; a fresh instance offers three causes with none
 * chosen, empty side-effect sets, blank notes and deletion turned off.
 */
package com.misano.feature.logging.sideeffect

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import java.time.ZonedDateTime
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * eventAt defaults to the clock at construction, and copy keeps the existing time.
 */
data class UIState(
    val eventAt: ZonedDateTime = ZonedDateTime.now(),
    val causes: ImmutableSet<SideEffectCauseEnum> = persistentSetOf(
        SideEffectCauseEnum.SEIZURE,
        SideEffectCauseEnum.MEDICATION,
        SideEffectCauseEnum.NOT_SURE
    ),
    val cause: SideEffectCauseEnum? = null,
    val displaySideEffects: ImmutableSet<SideEffectsEnum> = persistentSetOf(),
    val selectedSideEffects: ImmutableSet<SideEffectsEnum> = persistentSetOf(),
    val notes: String = "",
    val canDelete: Boolean = false,
)
