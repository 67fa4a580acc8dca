package com.misano.feature.settings.dataexport

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.ui.designsystem.headers.TextTitle
import java.time.OffsetDateTime

// Composable lambdas shared by the data export page and its previews.
object `ComposableSingletons$DataExportPageKt` {
    internal val lambda_1: @Composable (() -> Unit) = {
        TextTitle(title = stringResource(id = com.misano.epsy.core.strings.R.string.data_export_page_title))
    }

    internal val lambda_2: @Composable (() -> Unit) = {
        SuccessContent({})
    }

    internal val lambda_3: @Composable (() -> Unit) = {
        Surface {
            // Reuses lambda_2 so the success content is drawn inside a Surface, which supplies the
            // theme's background and content colour.
            lambda_2()
        }
    }

    /**
     * exportDate is read from the clock, so its value differs on every run.
     */
    internal val lambda_4: @Composable (() -> Unit) = {
        Renderer(
            dataNotExported = false,
            exporterEmail = "preview.user@example.com",
            exportDate = OffsetDateTime.now(),
            mailSending = false,
            onEmailChanged = {},
            onAction = {},
            onLearnMore = {}
        )
    }

    /**
     * Identical to lambda_4 except that dataNotExported is true.
     */
    internal val lambda_5: @Composable (() -> Unit) = {
        Renderer(
            dataNotExported = true,
            exporterEmail = "preview.user@example.com",
            exportDate = OffsetDateTime.now(),
            mailSending = false,
            onEmailChanged = {},
            onAction = {},
            onLearnMore = {}
        )
    }
}
