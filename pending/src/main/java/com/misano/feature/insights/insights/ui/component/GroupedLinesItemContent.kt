/*
 * Renders one row of a lazy list of line entries. The index picks a LineData from items, and the
 * line is drawn by InsightsSheetComponents.renderLine with keyDataSide, followed by a divider.
 * That divider's padding depends on index compared against value.size rather than items.size: with
 * a value.size of 3, index 2 gets 16dp top padding and every other index gets 16dp above and
 * below.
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
import app.collections.c_2
import modifiers.ifElse
import app.symptoms.LocalAppColors

class GroupedLinesItemContent(
    private val items: List<LineData>,
    private val keyDataSide: KeyDataSide,
    private val value: c_2<LineData>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val line = items[index]
        // Only index 0 draws a leading divider, so the group opens with one separator, padded 16dp
        // below, instead of one per row.
        if (index == 0) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(bottom = 16.dp),
                color = LocalAppColors.current.divider
            )
        }
        InsightsSheetComponents.renderLine(line, keyDataSide)
        // The last line of the group gets top padding only
        val modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .ifElse(
                index == value.size - 1,
                Modifier.padding(top = 16.dp),
                Modifier.padding(vertical = 16.dp)
            )
        HorizontalDivider(modifier, color = LocalAppColors.current.divider)
    }
}
