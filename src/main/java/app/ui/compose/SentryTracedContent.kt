package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import io.sentry.compose.SentryModifier.sentryTag

object SentryTracedContent :
    (Modifier, Composer, Int) -> Unit {
    // The icon drawn with the default tint and no content description; the Sentry tag comes
    // before the caller's modifier.
    private val content: @Composable (Modifier) -> Unit = { modifier ->
        Icon(
            rememberVectorPainter(Icons.Filled.KeyboardArrowDown),
            null,
            Modifier.sentryTag("<anonymous>").then(modifier)
        )
    }

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        i: Int
    ) {
        // A composable lambda is a function of (modifier, composer, changed) once compiled.
        @Suppress("UNCHECKED_CAST")
        (content as (Modifier, Composer, Int) -> Unit).invoke(modifier, composer, i)
    }
}
