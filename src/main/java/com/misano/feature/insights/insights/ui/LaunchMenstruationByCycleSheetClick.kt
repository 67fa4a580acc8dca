/*
 * InsightsEvent carrying an insight type, a menstruation lines card type and the cycle lines, all
 * fixed at construction.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.cards.LineData
import kotlinx.collections.immutable.ImmutableList
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.MenstruationLinesCardType

data class LaunchMenstruationByCycleSheetClick(
    val insightType: InsightType,
    val type: MenstruationLinesCardType,
    val cycles: ImmutableList<LineData>
) : InsightsEvent
