package com.misano.feature.timeline.day.ui

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a list item, light and dark.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class ListPreview
