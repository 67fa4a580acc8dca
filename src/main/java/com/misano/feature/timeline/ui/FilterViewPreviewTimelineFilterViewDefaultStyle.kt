/*
 * Registers FilterViewPreview with the Showkase browser under the "Timeline" group as "Filter
 * View", marked as its default style.
 */
package com.misano.feature.timeline.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val FilterViewPreviewTimelineFilterViewDefaultStyle = ShowkaseBrowserComponent("com.misano.feature.timeline.ui_FilterViewPreview_null_Timeline_FilterView_0_DefaultStyle",
"Timeline",
"Filter View",
"",
@Composable { FilterViewPreview() },
"Default Style",
true)
