/*
 * Wraps the logging primary button preview in one shared composable lambda.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object `ComposableSingletons$PrimaryButtonLoggingPreviewButtonPrimaryButtonLoggingKt` {
    /**
     * Tags a new Modifier with "<anonymous>" through Sentry's Compose helper, then calls
     * PrimaryButtonLoggingPreview with no arguments.
     */
    internal val lambda_1: @Composable (() -> Unit) = @Composable {
                    Modifier.sentryTag("<anonymous>");
                    PrimaryButtonLoggingPreview();
    }
}
