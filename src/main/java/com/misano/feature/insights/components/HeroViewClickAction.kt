package com.misano.feature.insights.components

import com.misano.feature.insights.InsightType

/**
 * Forwards a hero view click together with the insight type of [section].
 */
internal class HeroViewClickAction(
    private val onHeroViewClicked: (InsightType, String) -> Unit,
    private val section: DataSection,
) : (String) -> Unit {
    /**
     * Reads section.insightType on each call, so the child only supplies the value string.
     */
    override fun invoke(value: String) = onHeroViewClicked(section.insightType, value)
}
