/*
 * Holds two composable lambdas for the add button. lambda1 draws AddButton with fixed text and an
 * empty click handler, and lambda2 wraps lambda1 in a Surface.
 */
package com.misano.feature.logging.seizure

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object ComposableSingletonsAddButtonKt {
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            AddButton(text = "asdfasfd", onClick = {  })
        }

    internal val lambda2: @Composable () -> Unit =
        @Composable {
            Surface(content = lambda1)
        }
}
