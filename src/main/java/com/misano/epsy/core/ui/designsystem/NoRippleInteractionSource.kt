/*
 * A MutableInteractionSource that discards every interaction, so an indication reading it, such as
 * a ripple, never receives a press to draw.
 */
package com.misano.epsy.core.ui.designsystem

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {

    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {}

    /**
     * Returns true so callers treat the discarded interaction as delivered.
     */
    override fun tryEmit(interaction: Interaction) = true
}
