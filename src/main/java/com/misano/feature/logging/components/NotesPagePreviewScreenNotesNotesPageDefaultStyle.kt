/*
 * Registers one Showkase browser entry that lists the notes page preview under the Screen.Notes
 * group as its Default Style, drawn by a stored composable lambda.
 */
package com.misano.feature.logging.components

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val NotesPagePreviewScreenNotesNotesPageDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.misano.feature.logging.components_NotesPagePreview_null_Screen.Notes_NotesPage_0_DefaultStyle",
    "Screen.Notes", "Notes Page", "", `ComposableSingletons$NotesPagePreviewScreenNotesNotesPageDefaultStyleKt`.lambda_1, "Default Style", true)
