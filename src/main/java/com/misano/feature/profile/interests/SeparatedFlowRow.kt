package com.misano.feature.profile.interests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints

/**
 * A row that wraps its items onto new lines, like FlowRow, with [separators] drawn between
 * neighbouring items of a line. With [separateEachItems] every item but the last is followed by a
 * separator, also at the end of a line; without it only items that share a line are separated.
 * [horizontalArrangement] places each line's items, [verticalArrangement] the lines.
 */
@Composable
fun SeparatedFlowRow(
    modifier: Modifier = Modifier,
    separators: @Composable () -> Unit,
    separateEachItems: Boolean,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    content: @Composable () -> Unit,
) {
    SubcomposeLayout(modifier) { constraints ->
        val itemConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val items = subcompose("items", content).map { it.measure(itemConstraints) }
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity

        // Each line holds its placeables, items and separators, in order.
        val lines = mutableListOf<MutableList<Placeable>>()
        var line = mutableListOf<Placeable>()
        var lineWidth = 0
        items.forEachIndexed { index, item ->
            if (line.isNotEmpty() && lineWidth + item.width > maxWidth) {
                // The line is full: a trailing separator stays only when every item is separated.
                if (!separateEachItems) {
                    line.removeAt(line.lastIndex)
                }
                lines += line
                line = mutableListOf()
                lineWidth = 0
            }
            line += item
            lineWidth += item.width
            if (index < items.lastIndex) {
                val separator = subcompose("separator$index", separators).map { it.measure(itemConstraints) }
                line += separator
                lineWidth += separator.sumOf { it.width }
            }
        }
        if (line.isNotEmpty()) lines += line

        val layoutWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else lines.maxOfOrNull { l -> l.sumOf { it.width } } ?: 0
        val lineHeights = lines.map { l -> l.maxOfOrNull { it.height } ?: 0 }.toIntArray()
        val contentHeight = lineHeights.sum() + verticalArrangement.spacing.roundToPx() * (lines.size - 1).coerceAtLeast(0)
        val layoutHeight = contentHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        val lineTops = IntArray(lines.size)
        with(verticalArrangement) { arrange(layoutHeight, lineHeights, lineTops) }

        layout(layoutWidth, layoutHeight) {
            lines.forEachIndexed { lineIndex, placeables ->
                val lefts = IntArray(placeables.size)
                with(horizontalArrangement) { arrange(layoutWidth, placeables.map { it.width }.toIntArray(), layoutDirection, lefts) }
                placeables.forEachIndexed { i, placeable -> placeable.placeRelative(lefts[i], lineTops[lineIndex]) }
            }
        }
    }
}
