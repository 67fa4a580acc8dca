/*
 * Keeps two shared composable lambdas that render nothing. Each is wrapped once by
 * composableLambdaInstance and cast to a plain function type, so every caller reuses the same
 * instance.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$JournalCardKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<String, Composer, Int, Unit> =
        composableLambdaInstance(-1338473183, false) { content: String, _: Composer?, _: Int ->
            Unit
        } as Function3<String, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(19189025, false) { _: Composer?, _: Int ->
        } as Function2<Composer, Int, Unit>
}
