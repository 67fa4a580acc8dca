/*
 * Lays out children in one row where each takes an equal share of the width, and falls back to a
 * wrapping layout when their widths and gaps don't fit. The measure policy adds each child's max
 * intrinsic width plus the gaps and compares the total with the incoming maxWidth to pick
 * layoutSingleLine or layoutMultiline. The single-line path calls measureSingleLineChildren. That
 * function pins the widest child that would not fit its equal share at its intrinsic width, then
 * splits what is left among the rest, with two IntRef counters shared across the recursion. The
 * multiline path measures children with the parent constraints and wraps them left to right, and
 * multilineLayoutHeight repeats the same wrap rule to size the layout.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.theme.EpsyTheme
import io.sentry.compose.SentryModifier.sentryTag
import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref

/**
 * Put children in a row, each with `Modifier.weight(1f)`. When there is not enough horizontal space
 * for all the items but enough vertical availability, items wraps, as if they were in a [FlowRow].
 *
 * @param spaceBy space in between children (horizontally and vertically space)
 */
@Composable
fun RowWithWeight1Wraps(
  spaceBy: Dp,
  modifier: Modifier = Modifier.sentryTag("RowWithWeight1Wraps"),
  content: @Composable () -> Unit,
) {
  val density = LocalDensity.current
  // Converted to whole pixels once so the measure policy works in Int arithmetic.
  val spaceByPx =
    with(density) {
      spaceBy.roundToPx()
    }

  // Keyed on the pixel gap, so a new policy is only built when the gap changes.
  val measurePolicy =
    remember(spaceByPx) {
      MeasurePolicy { measurables, constraints ->
        val maxMinimumIntrinsicWidth = measurables.map { it.maxIntrinsicWidth(0) }
        val sumOfMinimumIntrinsicWidth =
          maxMinimumIntrinsicWidth.sum() + (maxMinimumIntrinsicWidth.size - 1) * spaceByPx
        // The isNotEmpty check matters: with no children the sum is -spaceBy, which would pass the
        // test, so empty content goes to layoutMultiline and gets height 0. The comparison is
        // strict, so a total equal to maxWidth also wraps. Example: maxWidth 360, gap 8, widths
        // 60, 200, 50 give 326, which is below 360, so one line.
        if (measurables.isNotEmpty() && sumOfMinimumIntrinsicWidth < constraints.maxWidth) { // Single line row
          layoutSingleLine(
            measureScope = this,
            measurables = measurables,
            minimumIntrinsicWidths = maxMinimumIntrinsicWidth,
            constrains = constraints,
            spaceBy = spaceByPx,
          )
        } else { // Wrapping or non-weighted children
          // Wrapping children in non-weighted case are not done the same way as FlowRow as they
          // are placed in the remaining space of the row. If there is not space enough for the
          // entire element, it goes on the next line.
          // In FlowRow, wrapping children takes space before and after, like [Element 1      ]
          //                                                                [      Element 2]
          // With RowWithWeight1, it looks more like this:
          //                                                                [Element 1      ]
          //                                                                [Element 2      ]
          // Note: This differs from Modifier.horizontalScroll in the sens that if it is too
          // big for the space, it goes on the next row. Modifier.horizontalScroll keeps it on
          // the first row and cuts it.
          layoutMultiline(
            measureScope = this,
            measurables = measurables,
            constrains = constraints,
            spaceBy = spaceByPx,
          )
        }
      }
    }
  Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Measures every child against the full parent constraints, so a child can be as wide as the row.
 * Children are placed in index order, and a new line starts whenever the next child would pass
 * maxWidth.
 */
private fun layoutMultiline(
  measureScope: MeasureScope,
  measurables: List<Measurable>,
  constrains: Constraints,
  spaceBy: Int,
): MeasureResult {
  val measurablesPlaceable = measurables.map { it.measure(constrains) }
  // Must follow the same wrap rule as the placement loop below, or the reported height would not
  // match where children land.
  val totalHeight = measurablesPlaceable.multilineLayoutHeight(constrains.maxWidth, spaceBy)

  return measureScope.layout(constrains.maxWidth, totalHeight.coerceAtMost(constrains.maxHeight)) {
    var currentLineHeight = 0
    var cumulatedHeights = 0
    var cumulatedWidth = 0
    // cumulatedWidth already includes the gap after the previous child, so the wrap test counts
    // that gap. Example: maxWidth 300, gap 8, three 140px children: the second fits at x 148 (288
    // ≤ 300), and the third would reach 436, so it moves to x 0 on the next line.
    measurablesPlaceable.forEach { measurablePlaceable ->
      if (cumulatedWidth + measurablePlaceable.width > constrains.maxWidth) {
        // Moving down by the tallest child of the finished line plus the gap keeps lines from
        // overlapping.
        cumulatedHeights += currentLineHeight + spaceBy
        cumulatedWidth = 0
        currentLineHeight = 0
      }

      currentLineHeight = maxOf(currentLineHeight, measurablePlaceable.height)
      measurablePlaceable.placeRelative(cumulatedWidth, cumulatedHeights)

      cumulatedWidth += measurablePlaceable.width + spaceBy
    }
  }
}

/**
 * Each child gets an equal share of maxWidth minus the gaps, except children whose intrinsic width
 * exceeds their share. Shares are rounded down, so a few pixels can stay unused at the row's end:
 * (360 - 16) / 3 = 114 leaves 2px.
 */
private fun layoutSingleLine(
  measureScope: MeasureScope,
  measurables: List<Measurable>,
  minimumIntrinsicWidths: List<Int>,
  constrains: Constraints,
  spaceBy: Int,
): MeasureResult {
  // Weight 1f, so we give them the same space
  val placeables = arrayOfNulls<Placeable>(measurables.size)

  // If there is only one left (Element 1 341) we give to weight based on available space
  // (Element 1 403)
  val givenWidthWeight1f =
    Ref.IntRef().apply {
      // Initial share over all children; measureSingleLineChildren updates it in place as children
      // get pinned.
      this.element =
        (constrains.maxWidth - (minimumIntrinsicWidths.size - 1) * spaceBy) / measurables.size
    }

  // Starts at the full width; each pinned child takes its width plus one gap out of it.
  val widthLeftToSpend =
    Ref.IntRef().apply {
      this.element = constrains.maxWidth
    }

  // Fills every slot of placeables, which the non-null assertion in the placement below relies on.
  measureSingleLineChildren(
    sortedMinimumIntrinsicWidths = minimumIntrinsicWidths.withIndex().toMutableList(),
    givenWidthWeight1f = givenWidthWeight1f,
    measurables = measurables,
    constrains = constrains,
    placeables = placeables,
    widthLeftToSpend = widthLeftToSpend,
    spaceBy = spaceBy,
  )

  // Width is always maxWidth; height is the tallest child, clipped to maxHeight.
  return measureScope.layout(
    width = constrains.maxWidth,
    height = placeables.maxOf { it?.height ?: 0 }.coerceAtMost(constrains.maxHeight),
  ) {
    // Children go left to right in index order, whichever were pinned, each offset by the previous
    // widths plus gaps; placeRelative mirrors this in right-to-left layouts.
    var currentOrigination = 0
    placeables.forEach { subPlaceable ->
      subPlaceable!!.placeRelative(currentOrigination, 0)
      currentOrigination += subPlaceable.width + spaceBy
    }
  }
}

/**
 * Recursive step of the single-line measure. Example: maxWidth 360, gap 8, widths 60, 200, 50: the
 * share 114 is below 200, so child 1 is pinned at 200 and 152 is left. The new share is (152 - 8)
 * / 2 = 72 ≥ 60, so children 0 and 2 get 72, and 72 + 8 + 200 + 8 + 72 = 360.
 */
private fun measureSingleLineChildren(
  sortedMinimumIntrinsicWidths: MutableList<IndexedValue<Int>>,
  givenWidthWeight1f: Ref.IntRef,
  measurables: List<Measurable>,
  constrains: Constraints,
  placeables: Array<Placeable?>,
  widthLeftToSpend: Ref.IntRef,
  spaceBy: Int,
) {
  // The caller only enters when widths plus gaps fit, so with one child left its share is the
  // whole remaining width, which exceeds its intrinsic width; the list never empties, so maxBy
  // always has an item.
  val maxIntrinsicWidthItem = sortedMinimumIntrinsicWidths.maxBy { it.value }
  if (givenWidthWeight1f.element < maxIntrinsicWidthItem.value) {
    // We have to give fixed space to some element
    val maxMinimumIntrinsicWidth = maxIntrinsicWidthItem.value
    val indexOfReplacement = maxIntrinsicWidthItem.index
    sortedMinimumIntrinsicWidths.remove(maxIntrinsicWidthItem)
    // Min and max width are both set to the intrinsic width so the child takes exactly that;
    // height constraints come from the parent.
    val placeable =
      measurables[indexOfReplacement].measure(
        constrains.copy(minWidth = maxMinimumIntrinsicWidth, maxWidth = maxMinimumIntrinsicWidth)
      )
    placeables[indexOfReplacement] = placeable

    // Pinned children pay one gap each here, while the share formula pays the gaps between the
    // remaining ones, so the row counts n - 1 gaps in total.
    widthLeftToSpend.element -= placeable.width + spaceBy
    givenWidthWeight1f.element =
      (widthLeftToSpend.element - (sortedMinimumIntrinsicWidths.size - 1) * spaceBy) /
        sortedMinimumIntrinsicWidths.size

    measureSingleLineChildren(
      sortedMinimumIntrinsicWidths = sortedMinimumIntrinsicWidths,
      givenWidthWeight1f = givenWidthWeight1f,
      measurables = measurables,
      constrains = constrains,
      placeables = placeables,
      widthLeftToSpend = widthLeftToSpend,
      spaceBy = spaceBy,
    )
  } else {
    // Remaining children get a tight width equal to the share, so they all end up the same width.
    sortedMinimumIntrinsicWidths.map { it.index }.forEach {
      placeables[it] =
        measurables[it].measure(
          constrains.copy(minWidth = givenWidthWeight1f.element, maxWidth = givenWidthWeight1f.element)
        )
    }
  }
}

/**
 * Walks the placeables with layoutMultiline's wrap rule and sums line heights plus one gap between
 * lines; the last line adds no gap and an empty list gives 0. Example: heights 40, 40, 48 with the
 * third wrapping give 40 + 8 + 48 = 96.
 */
private fun List<Placeable>.multilineLayoutHeight(maxWidth: Int, spacing: Int): Int {
  var totalHeight = 0
  var currentLineWidth = 0
  var currentLineHeight = 0
  forEach { placeable ->
    if (currentLineWidth + placeable.width > maxWidth) {
      totalHeight += currentLineHeight + spacing
      currentLineHeight = 0
      currentLineWidth = 0
    }
    currentLineWidth += placeable.width + spacing
    currentLineHeight = maxOf(currentLineHeight, placeable.height)
  }
  return totalHeight + currentLineHeight
}

/**
 * Preview in light and dark themes with two carded children and one bare Text.
 */
@PreviewLightDark
@Composable
private fun VerticalGridPreviewSingleLine() {
  EpsyTheme {
  RowWithWeight1Wraps(spaceBy = 8.dp, modifier = Modifier.sentryTag("VerticalGridPreviewSingleLine")) {
      Card(colors = CardColors(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer, MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer)) {
      Text(
        text = "Element 1",
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            style = MaterialTheme.typography.bodyLarge,
      )
    }
    Text("Element 2")
    Card(colors = CardColors(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer, MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer)) {
      Text(
        text = "Element 3",
          modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            style = MaterialTheme.typography.bodyLarge,
      )
    }
  }
}
}

/**
 * Preview with a clickable first card and a longer third label, so the children differ in width.
 */
@PreviewLightDark
@Composable
private fun VerticalGridPreviewSingleLineNotEqual() {
  EpsyTheme {
  RowWithWeight1Wraps(spaceBy = 8.dp, modifier = Modifier.sentryTag("VerticalGridPreviewSingleLineNotEqual")) {
    Card({}) {
      Text(
        text = "Element 1",
              modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                style = MaterialTheme.typography.bodyLarge,
      )
    }
    Text("Element 2")
      Card(colors = CardColors(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer, MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer)) {
      Text(
        text = "Element 3is wider",
                    modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                        style = MaterialTheme.typography.bodyLarge,
      )
    }
  }
}
}

/**
 * Preview where all three children are cards and only the second label has no padding.
 */
@PreviewLightDark
@Composable
private fun VerticalGridPreviewMultilineLine() {
  EpsyTheme {
  RowWithWeight1Wraps(spaceBy = 8.dp, modifier = Modifier.sentryTag("VerticalGridPreviewMultilineLine")) {
    Card(colors = CardColors(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer, MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer)) {
      Text(
        text = "Element 1",
          modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            style = MaterialTheme.typography.bodyLarge,
      )
    }
      Card(colors = CardColors(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer, MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer)) {
      Text("Element 2")
    }
      Card(colors = CardColors(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer, MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer)) {
      Text(
        text = "Element 3",
                modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                    style = MaterialTheme.typography.bodyLarge,
      )
    }
  }
}
}
