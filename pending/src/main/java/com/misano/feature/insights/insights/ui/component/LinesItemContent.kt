/*
 * Renders one row of a plain lazy list of line entries. The index selects a LineData, which
 * InsightsSheetComponents.renderLine draws with keyDataSide. Every row ends with a full-width
 * divider padded 16dp above and below.
 */
package com.misano.feature.insights.insights.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.cards.LineData
import app.symptoms.LocalAppColors

class LinesItemContent(
    private val items: List<LineData>,
    private val keyDataSide: KeyDataSide
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val line = items[index]
        // Row 0 also gets a leading divider, so three items draw four dividers in total: the
        // leading one plus one after each line.
        if (index == 0) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(vertical = 16.dp),
                color = LocalAppColors.current.divider
            )
        }
        InsightsSheetComponents.renderLine(line, keyDataSide)
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(vertical = 16.dp),
            color = LocalAppColors.current.divider
        )
    }
}
