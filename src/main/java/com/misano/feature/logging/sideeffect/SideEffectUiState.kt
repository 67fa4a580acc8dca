package com.misano.feature.logging.sideeffect

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import java.time.ZonedDateTime

/**
 * State of the side effect logging screen. sideEffects holds the chosen side effects and
 * toggledSideEffects the ones the user tapped since the log was opened.
 */
data class SideEffectUiState(
    val eventAt: ZonedDateTime = ZonedDateTime.now(),
    val cause: SideEffectCauseEnum? = null,
    val sideEffects: ImmutableSet<SideEffectsEnum> = persistentSetOf(),
    val toggledSideEffects: ImmutableSet<SideEffectsEnum> = persistentSetOf(),
    val notes: String = "",
    val canDelete: Boolean = false,
)
