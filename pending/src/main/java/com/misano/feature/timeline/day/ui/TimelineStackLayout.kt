/*
 * Measures a horizontal row of subcomposed items and hands placement to TimelinePlacementBlock.
 * Items come from one subcompose slot and are measured with the incoming constraints. If their
 * widths plus gaps exceed maxWidth, the list and two Ref holders go to a helper before the final
 * size is computed. The reported width is capped at maxWidth, and the height is taken from the
 * first item only.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import aws.sdk.kotlin.services.s3.serde.f_2
import com.misano.epsy.core.ui.utils.DeferredComposable
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Ref

/**
 * Measures the subcomposed items side by side, [additionalStackSpacing] apart,
 * no wider than the maximum width of the constraints.
 */
class TimelineStackLayout(
    private val additionalStackSpacing: Int,
    private val stackContents: ImmutableList<Pair<String, Int>>,
    private val stackModifier: Long
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {

    override fun invoke(
        SubcomposeLayout: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        // Slot id 0 is reused on every measure pass, so the same subcomposition is updated rather
        // than recreated.
        val placeables = SubcomposeLayout
            .subcompose(
                0,
                a_2(795471489, DeferredComposable(stackContents, stackModifier, 1), true)
            )
            .map { it.measure(constraints) }
            .toMutableList()

        val placeable1 = placeables.getOrNull(0)
        // An empty row yields height 0.
        val height = placeable1?.height ?: 0
        val otherWidth = Ref.IntRef()
        val darkColumnHeaderPlaceable = Ref.ObjectRef<Placeable>()

        var placeable2 = 0
        // For example, widths 100, 120 and 90 with spacing 8 give 310, and 2 gaps make 326, which
        // exceeds a maxWidth of 300, so the helper runs.
        for (p in placeables) {
            placeable2 += p.width
        }

        // Items that don't fit are handed to the helper, which may also provide a trailing placeable
        if ((placeables.size - 1) * additionalStackSpacing + placeable2 > constraints.maxWidth) {
            f_2.b(
                otherWidth,
                placeables,
                darkColumnHeaderPlaceable,
                SubcomposeLayout,
                additionalStackSpacing,
                constraints,
                stackModifier
            )
        }

        var totalHeight = 0

        // Spacing is added after every item, including the last. Widths 40 and 60 with spacing 8
        // give 116, which is also the x where the placement block puts the trailing placeable.
        for (i in placeables.indices) {
            val p = placeables[i]
            totalHeight += p.measuredWidth + additionalStackSpacing
        }

        val overflowWidth = darkColumnHeaderPlaceable.element?.measuredWidth ?: 0

        // The result is capped at maxWidth but is never raised to minWidth.
        var placeable3 = totalHeight + overflowWidth
        val wrapWidthMaxHeight = constraints.maxWidth

        if (placeable3 > wrapWidthMaxHeight) {
            placeable3 = wrapWidthMaxHeight
        }

        return SubcomposeLayout.layout(
            placeable3,
            height,
            placementBlock = TimelinePlacementBlock(
                portalItemPlaceables = placeables,
                darkColumnHeaderPlaceable = darkColumnHeaderPlaceable,
                itemSpacing = additionalStackSpacing
            )
        )
    }
}
