/*
 * Pairs a card's line list with a separate list named for all its lines; nothing here keeps the
 * two in step.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.cards.LineData
import kotlinx.collections.immutable.ImmutableList

internal data class LinesCardState(
    val linesData: ImmutableList<LineData>,
    val allLinesData: ImmutableList<LineData>,
)
