/*
 * Turns an (index, LineData) key function into an index-only lookup by fetching items[index]
 * first.
 */
package com.misano.feature.insights.insights.ui.component

import com.misano.epsy.core.ui.designsystem.cards.LineData

class GroupedLinesItemKey(
    private val key: (index: Int, item: LineData) -> Any,
    private val items: List<LineData>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
