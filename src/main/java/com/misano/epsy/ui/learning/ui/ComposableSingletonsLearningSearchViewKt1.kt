/*
 * Holds one reusable composable that draws the close icon with a localized description, tints it
 * with the theme's primary purple and passes a Sentry tag named "<anonymous>" through its
 * modifier.
 */
package com.misano.epsy.ui.learning.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.ui.theme.EpsyTheme
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Because the lambda is a val on a singleton object, it is created once and every reference shares
 * that same instance.
 */
internal object `ComposableSingletons$LearningSearchViewKt` {
    // Clear icon of the learning search field
    internal val `lambda-1`: @Composable () -> Unit = {
        val modifier = Modifier.sentryTag("<anonymous>")
        Icon(
            painter = painterResource(id = com.misano.epsy.core.ui.R.drawable.ic_close),
            contentDescription = stringResource(
                id = com.misano.epsy.core.strings.R.string.content_search_clear_content_description,
            ),
            modifier = modifier,
            tint = EpsyTheme.colors.primaryEpsyPurple,
        )
    }
}
