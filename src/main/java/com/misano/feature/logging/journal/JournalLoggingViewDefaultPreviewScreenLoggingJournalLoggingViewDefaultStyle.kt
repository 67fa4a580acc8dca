/*
 * Registers the default journal logging preview with the Showkase browser, under group
 * Screen.Logging and component Journal Logging View.
 */
package com.misano.feature.logging.journal

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The trailing true marks "Default Style" as the default style among this component's entries.
 */
val JournalLoggingViewDefaultPreviewScreenLoggingJournalLoggingViewDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "com.misano.feature.logging.journal_JournalLoggingViewDefaultPreview_null_Screen.Logging_JournalLoggingView_0_DefaultStyle",
        "Screen.Logging",
        "Journal Logging View",
        "",
        @Composable { JournalLoggingViewDefaultPreview() },
        "Default Style",
        true
    )
