package com.misano.epsy.core.ui.designsystem.cards

import app.symptoms.TintSource

/**
 * value is ready-formatted text; palette supplies the tint.
 */
data class LineData(val title: String, val value: String, val percent: Float, val palette: TintSource)
