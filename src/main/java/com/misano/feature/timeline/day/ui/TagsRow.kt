/*
 * Lays out one row of tag chips; when they overflow the max width, tags are dropped from the end
 * and a counter chip shows how many are hidden. Every tag is measured first, reduceViews trims the
 * list and measures a counter, and then the kept tags and the counter are placed left to right.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.theme.EpsyTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun TagsRow(tags: ImmutableList<Pair<String, Int>>, color: Color, spaceBy: Dp = 8.dp) {
    @Composable
    fun Tags() {
        tags.forEach {
            TagView(text = it.first, color = color, iconId = it.second)
        }
    }

    val space = with(LocalDensity.current) { spaceBy.roundToPx() }
    SubcomposeLayout { constraints ->
        val mainViewPlaceables = subcompose(0) {
            Tags()
        }.map { it.measure(constraints) }.toMutableList()
        // Row height comes from the first tag only, and an empty list gives zero height.
        val mainViewHeight = if (mainViewPlaceables.isNotEmpty()) {
            mainViewPlaceables[0].height
        } else 0

        var counter = 0
        var counterPlaceable: Placeable? = null

        // Drops trailing tags until the remaining ones plus a counter of hidden tags fit.
        fun reduceViews() {
            counter++
            mainViewPlaceables.removeLastOrNull()
            counterPlaceable = subcompose(counter) {
                TagCounter(count = counter, color = color)
            }.map { it.measure(constraints) }.first()
            val mainWidth = mainViewPlaceables.sumOf { it.width } + space * mainViewPlaceables.size
            // Recursion stops once every tag is gone, which leaves only the counter.
            if (mainViewPlaceables.isNotEmpty() && mainWidth + counterPlaceable!!.width > constraints.maxWidth) {
                reduceViews()
            }
        }

        val mainWidth = mainViewPlaceables.sumOf { it.width } + space * (mainViewPlaceables.size - 1)
        // Example with max 100, three 40px tags and space 8: 136 overflows, two tags plus a 20px
        // counter need 116, one tag needs 68 and fits, so the counter shows 2.
        if (mainWidth > constraints.maxWidth) {
            reduceViews()
        }
        // Each kept tag adds a trailing space, which is the gap before the counter.
        val mainTrueWidth = mainViewPlaceables.sumOf { it.measuredWidth + space }
        val wholeWidth = mainTrueWidth + (counterPlaceable?.measuredWidth ?: 0)
        layout(
            width = wholeWidth.coerceAtMost(constraints.maxWidth),
            height = mainViewHeight
        ) {
            var x = 0
            mainViewPlaceables.forEach {
                it.placeRelative(x, 0)
                x += it.measuredWidth + space
            }
            counterPlaceable?.let { it.placeRelative(x, 0) }
        }
    }
}

@Preview
@Composable
private fun TagsRowPreview() {
    EpsyTheme {

    }
}
