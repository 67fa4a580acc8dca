/*
 * Builds a state reducer that returns a copy of InsightsUiState whose sharingInsightsSheet is an
 * AllLinesState holding the stored insight type, lines and a heading string chosen by mode. All
 * other fields are copied unchanged, and the key-data side is always Left.
 */
package com.misano.feature.insights.insights.ui

import kotlinx.collections.immutable.ImmutableList
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.component.KeyDataSide
import com.misano.epsy.core.ui.designsystem.cards.LineData

internal class InsightTitleStateUpdater(private val insightType: InsightType, private val newTitle: ImmutableList<LineData>, private val mode: Int) :
    (InsightsUiState) -> InsightsUiState {

    override fun invoke(currentState: InsightsUiState): InsightsUiState {
        // Mode 0 uses insight_title and 1 uses insight_summary. Any other value, such as 2 or -1,
        // falls through to top_insight_summary.
        return when (mode) {
            INSIGHT_TITLE_COMPONENT -> currentState.copy(
                sharingInsightsSheet = AllLinesState(insightType, R.string.insight_title, newTitle, KeyDataSide.Left)
            )
            INSIGHT_SUMMARY_COMPONENT -> currentState.copy(
                sharingInsightsSheet = AllLinesState(insightType, R.string.insight_summary, newTitle, KeyDataSide.Left)
            )
            else -> currentState.copy(
                sharingInsightsSheet = AllLinesState(insightType, R.string.top_insight_summary, newTitle, KeyDataSide.Left)
            )
        }
    }

    private companion object {
        const val INSIGHT_TITLE_COMPONENT = 0
        const val INSIGHT_SUMMARY_COMPONENT = 1
    }
}
