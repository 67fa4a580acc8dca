/*
 * Wraps an (index, LineData) key function so a lazy list can request keys by index alone.
 */
package com.misano.feature.insights.insights.ui.component

import com.misano.epsy.core.ui.designsystem.cards.LineData

class LinesItemKey(
    private val key: (index: Int, item: LineData) -> Any,
    private val items: List<LineData>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
