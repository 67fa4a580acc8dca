/*
 * One donut segment, with its amount, fill colour and an optional title.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.ui.graphics.Color

data class DonutChartData(
    val amount: Float,
    val color: Color,
    val title: String = "",
)
