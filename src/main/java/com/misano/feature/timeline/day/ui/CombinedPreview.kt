package com.misano.feature.timeline.day.ui

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a card in the light and the dark theme, on a background.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class CombinedPreview
