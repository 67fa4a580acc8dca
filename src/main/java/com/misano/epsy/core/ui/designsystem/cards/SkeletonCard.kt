/*
 * Draws a loading placeholder card made of grey rounded bars: one header bar, then a configurable
 * number of two-bar sections, laid out inside BaseCard under shimmer modifiers. SkeletonCard
 * stacks Header and the repeated Section calls, and every bar comes from Line, so all bars share
 * the same height, colour and corners. Two previews render the default and the one-section
 * layouts.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.shimmer
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * With the default of 2, the card shows the header bar plus four section bars.
 */
private const val DEFAULT_NUMBER_OF_SECTIONS = 2

@Composable
fun SkeletonCard(
    numberOfSections: Int = DEFAULT_NUMBER_OF_SECTIONS,
) {
    BaseCard {
        Column(
            modifier = Modifier.shimmer(EpsyTheme.colors.neutralGrey60),
            verticalArrangement = Arrangement.spacedBy(40.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Header()

            Column(
                verticalArrangement = Arrangement.spacedBy(40.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // A count of zero or less makes repeat run no times, leaving only the header and
                // the spacer.
                repeat(numberOfSections) {
                    Section()
                }
            }
            // This spacer has no size, but as an extra child of the spacedBy column it still adds
            // a 40dp gap below the last section.
            Spacer(
                Modifier,
            )
        }
    }
}

@Composable
private fun Header() {
    // Padding comes before fillMaxWidth, so the 70% header bar is measured against the width
    // inside the 16dp padding.
    Row(
        modifier =
            Modifier
                .shimmer(EpsyTheme.colors.neutralGrey50)
                .padding(16.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This overrides the row's Top alignment for this bar only.
        Line(
            Modifier
                .fillMaxWidth(0.7f)
                .align(Alignment.CenterVertically),
        )
    }
}

@Composable
private fun Section() {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The 70% and 85% widths are fractions of the section width left after the 16dp horizontal
        // padding.
        Line(
            Modifier.fillMaxWidth(0.7f),
        )
        Line(
            Modifier.fillMaxWidth(0.85f),
        )
    }
}

@Composable
private fun Line(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so its width is set before the fixed 8dp height and
    // the background; an 8dp corner radius on an 8dp-tall bar gives pill-shaped ends.
    Box(
        modifier =
            modifier
                .height(8.dp)
                .background(
                    color = EpsyTheme.colors.neutralGrey45,
                    shape = RoundedCornerShape(8.dp),
                ),
    )
}

/**
 * Preview with the default two sections.
 */
@ThemePreviews
@Composable
fun SkeletonCardDefaultPreview() {
    EpsyTheme {
        SkeletonCard()
    }
}

/**
 * Preview with one section, to check the shorter layout.
 */
@ThemePreviews
@Composable
fun SkeletonCardOneSectionPreview() {
    EpsyTheme {
        SkeletonCard(
            numberOfSections = 1,
        )
    }
}
