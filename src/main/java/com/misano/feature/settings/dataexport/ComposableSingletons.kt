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
        ExportSuccessSheetContent({})
    }

    internal val lambda_3: @Composable (() -> Unit) = {
        Surface {
            // Reuses lambda_2 so the success content is drawn inside a Surface, which supplies the
            // theme's background and content colour.
            lambda_2()
        }
    }

    /**
     * exportTime is read from the clock, so its value differs on every run.
     */
    internal val lambda_4: @Composable (() -> Unit) = {
        DataExportContent(
            isExporting = false,
            email = "preview.user@example.com",
            exportTime = OffsetDateTime.now(),
            canExport = false,
            onExport = {},
            onDismiss = {},
            onRetry = {}
        )
    }

    /**
     * Identical to lambda_4 except that isExporting is true.
     */
    internal val lambda_5: @Composable (() -> Unit) = {
        DataExportContent(
            isExporting = true,
            email = "preview.user@example.com",
            exportTime = OffsetDateTime.now(),
            canExport = false,
            onExport = {},
            onDismiss = {},
            onRetry = {}
        )
    }
}
