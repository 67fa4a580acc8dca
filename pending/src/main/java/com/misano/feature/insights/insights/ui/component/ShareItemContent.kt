/*
 * Renders the DataSection at a list index through InsightsSheetComponents.renderSection. The
 * second argument is true only when the section's insightType equals initialOpenSection, and the
 * click callback is passed on unchanged.
 */
package com.misano.feature.insights.insights.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.misano.feature.insights.InsightType

class ShareItemContent(
    private val items: List<DataSection>,
    private val initialOpenSection: InsightType?,
    private val onHeroViewClicked: (InsightType, TimePeriod) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val section = items[index]
        InsightsSheetComponents.renderSection(
            section,
            section.insightType == initialOpenSection,
            onHeroViewClicked
        )
    }
}
