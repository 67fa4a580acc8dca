/*
 * Carries string-keyed line data lists for an insight type and the side its key data sits on, as
 * an insights item source. The heading is a fixed string resource declared in the class body.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.cards.LineData
import com.misano.feature.insights.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.ui.component.KeyDataSide

data class GroupedLines(
    val insightType: InsightType,
    val allData: ImmutableMap<String, ImmutableList<LineData>>,
    val keyDataSide: KeyDataSide
) : InsightsItemSource {
    // Fixed resource id of the card heading
    val heading: Int = R.string.insights_side_effects_by_cause_heading

    /**
     * Adds the constant heading to the hash, so equal instances still hash alike because the
     * heading never differs.
     */
    override fun hashCode(): Int {
        var result = insightType.hashCode()
        result = 31 * result + heading.hashCode()
        result = 31 * result + allData.hashCode()
        result = 31 * result + keyDataSide.hashCode()
        return result
    }

    /**
     * Includes heading, which the generated form would leave out because it is a body property.
     */
    override fun toString(): String =
        "GroupedLines(insightType=$insightType, heading=$heading, allData=$allData, keyDataSide=$keyDataSide)"
}
