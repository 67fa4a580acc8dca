/*
 * Registers the edit-state journal logging preview in the Showkase browser as the "Edit" style of
 * Journal Logging View.
 */
package com.misano.feature.logging.journal

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It shares group and component name with the default entry so both are listed together, and false
 * keeps it from being the default style.
 */
val JournalLoggingViewEditPreviewScreenLoggingJournalLoggingViewEdit: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "com.misano.feature.logging.journal_JournalLoggingViewEditPreview_null_Screen.Logging_JournalLoggingView_0_Edit",
        "Screen.Logging",
        "Journal Logging View",
        "",
        @Composable { JournalLoggingViewEditPreview() },
        "Edit",
        false
    )
