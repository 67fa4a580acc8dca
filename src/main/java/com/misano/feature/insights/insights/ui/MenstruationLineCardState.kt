/*
 * Holds a menstruation lines card's title, subheading, selected event type and selectable types,
 * along with two line data lists named linesData and allLinesData.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.cards.LineData
import kotlinx.collections.immutable.ImmutableList
import com.misano.feature.insights.insights.core.MenstruationLinesCardType

data class MenstruationLineCardState(
    val title: String,

    val subheading: String,

    val eventType: MenstruationLinesCardType,

    val possibleEventTypes: ImmutableList<MenstruationLinesCardType>,

    val linesData: ImmutableList<LineData>,

    val allLinesData: ImmutableList<LineData>
)
