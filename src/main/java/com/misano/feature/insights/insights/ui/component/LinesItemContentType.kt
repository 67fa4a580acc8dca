/*
 * Returns a null content type for each index after reading items[index], which throws when the
 * index is out of bounds.
 */
package com.misano.feature.insights.insights.ui.component

import com.misano.epsy.core.ui.designsystem.cards.LineData

class LinesItemContentType(
    private val items: List<LineData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
