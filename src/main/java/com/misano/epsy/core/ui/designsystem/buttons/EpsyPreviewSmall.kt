package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.ui.tooling.preview.Preview

/** Preview of a single small component on a plain background. */
@Preview(showBackground = true, widthDp = 360)
annotation class EpsyPreviewSmall
