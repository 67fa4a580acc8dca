/*
 * Draws the insights sub-header: a horizontally scrolling row of chips, one per insight type,
 * where at most one chip is marked selected and a tap reports that chip's type to the caller. The
 * caller owns the selection and must pass the new value back in, as the preview does with local
 * state. A skeleton version draws three fixed grey pills with a shimmer layer over them, for use
 * while the chip list is not ready.
 */
package com.misano.feature.insights.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.designsystem.shimmer
import com.misano.epsy.core.ui.designsystem.chips.MultiSelectChip
import com.misano.epsy.core.ui.designsystem.chips.multiSelectChipColorsFor
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.insights.InsightType

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentSet

private val subHeaderSkeletonLambda = @Composable {
  InsightsSubHeaderSkeleton()
}

/**
 * Stateless: tapping a chip only calls onClick, so nothing changes on screen until the caller
 * recomposes with a new selectedChip. Chips appear in the set's iteration order. If selectedChip
 * is not in chips, no chip is drawn as selected.
 */
@Composable
fun InsightsSubHeader(
    chips: ImmutableSet<InsightType>,
    selectedChip: InsightType,
    onClick: (InsightType) -> Unit,
) {
    // The horizontal scroll lets a chip row that is wider than the screen slide sideways instead
    // of being cut off.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .background(color = EpsyTheme.colors.neutralGrey70)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        for (chip in chips) {
            val isSelected = selectedChip == chip

            // Remembering the lambda keyed on onClick and chip keeps the same instance across
            // recompositions, so the chip does not see a new click parameter each time. The
            // RadioButton role announces the chips as a single-choice group.
            MultiSelectChip(
                displayName = stringResource(chip.displayName),
                onClick = remember(onClick, chip) { { onClick(chip) } },
                isSelected = isSelected,
                icon = { ChipIcon(chip, isSelected) },
                selectedColors = multiSelectChipColorsFor(chip.palette),
                role = Role.RadioButton,
            )
        }
    }
}

/**
 * The outer Box stacks its children, so the shimmer Box drawn second lies on top of the pill row.
 */
@Composable
fun InsightsSubHeaderSkeleton() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = EpsyTheme.colors.neutralGrey70)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Three fixed placeholder widths stand in for chips. Each pill is at least 40dp tall
            // and clipped to a fully rounded shape.
            for (width in persistentListOf(113.dp, 91.dp, 138.dp)) {
                Box(
                    modifier =
                        Modifier
                            .sizeIn(minWidth = width, minHeight = 40.dp)
                            .clip(RoundedCornerShape(100.dp))
                            .background(color = EpsyTheme.colors.neutralGrey50),
                )
            }
        }

        // At 56dp tall, this layer matches the pill row: 8dp top padding, plus a 40dp pill, plus
        // 8dp bottom padding.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .shimmer(EpsyTheme.colors.neutralGrey70, true),
        )
    }
}

/**
 * A selected chip keeps the icon's own colours, because Color.Unspecified applies no tint. An
 * unselected chip tints the icon grey.
 */
@Composable
private fun ChipIcon(
    chip: InsightType,
    isSelected: Boolean,
) {
    Icon(
        painter = painterResource(chip.navigationIconRes),
        contentDescription = null,
        tint = if (isSelected) Color.Unspecified else EpsyTheme.colors.neutralGrey30,
    )
}

/**
 * Holds the selection in local state and writes it back through onClick, so tapping a chip in the
 * preview moves the selection. Seizure starts selected.
 */
@PreviewLightDark
@Composable
fun InsightsSubHeaderPreview() {
    var selectedChip by remember { mutableStateOf(InsightType.Seizure) }

    EpsyTheme {
        InsightsSubHeader(
            chips = InsightType.entries.toPersistentSet(),
            selectedChip = selectedChip,
            onClick = remember { { newChip -> selectedChip = newChip } },
        )
    }
}

@PreviewLightDark
@Composable
fun InsightsSubHeaderSkeletonPreview() {
    EpsyTheme {
        InsightsSubHeaderSkeleton()
    }
}
