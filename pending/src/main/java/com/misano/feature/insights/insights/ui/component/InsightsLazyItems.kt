/*
 * Wraps a fixed integer kind so one object can be called as a composable inside a lazy list and
 * emit one of four item contents. The companion holds one shared instance per kind, so callers
 * pass those rather than raw numbers.
 */
package com.misano.feature.insights.insights.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.components.SelectableBlankSpace

// Content of the fixed insights list items: 0 blank space, 1 sticky header, 2 divider, otherwise bottom spacer
class InsightsLazyItems(
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any kind other than 0, 1 or 2 falls to the 92 dp spacer, so a new kind needs its own
        // branch above else.
        when (kind) {
            0 -> SelectableBlankSpace()
            1 -> renderSheetHeader()
            2 -> HorizontalDivider(
                color = app.symptoms.LocalAppColors.current.border()
            )
            else -> Spacer(Modifier.height(92.dp))
        }
    }

    companion object {
        val blankSpace = InsightsLazyItems(0)
        val stickyHeader = InsightsLazyItems(1)
        val divider = InsightsLazyItems(2)
        val bottomSpacer = InsightsLazyItems(3)
    }
}
