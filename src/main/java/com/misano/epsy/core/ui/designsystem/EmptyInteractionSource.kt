/*
 * A MutableInteractionSource that drops everything: emit ignores its argument, tryEmit reports
 * success without delivering anything, and collectors of interactions see no events.
 */
package com.misano.epsy.core.ui.designsystem

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Interaction source that accepts every interaction and never emits any.
 */
internal class EmptyInteractionSource : MutableInteractionSource {
    /**
     * Returns a fresh empty flow on each read, which completes at once for any collector.
     */
    override val interactions: Flow<Interaction>
        get() = emptyFlow()

    override suspend fun emit(interaction: Interaction) = Unit

    override fun tryEmit(interaction: Interaction): Boolean = true
}
