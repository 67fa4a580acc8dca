/*
 * Gives every index a null content type. Reading items[index] still throws for an index out of
 * range.
 */
package com.misano.feature.insights.insights.ui.component

import com.misano.epsy.core.ui.designsystem.cards.LineData

class GroupedLinesItemContentType(
    private val items: List<LineData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
