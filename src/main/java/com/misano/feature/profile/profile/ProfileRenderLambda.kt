package com.misano.feature.profile.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Empty tooltip anchors centred in the enclosing box: kind 0 is a spacer, any other kind an empty box.
 */
internal class ProfileRenderLambda(private val kind: Int) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        // Modifier.align exists only inside a BoxScope, so the caller's scope is brought in to
        // centre the anchor.
        with(scope) {
            when (kind) {
                0 -> Spacer(modifier = Modifier.align(Alignment.Center))
                else -> Box(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
