/*
 * Describes a bottom sheet that lists the lines of one insight card: the insight it belongs to, a
 * string-resource heading, every line to show and which side holds the key data.
 */
package com.misano.feature.insights.insights.ui

import androidx.annotation.StringRes
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.ui.component.KeyDataSide
import com.misano.epsy.core.ui.designsystem.cards.LineData
import kotlinx.collections.immutable.ImmutableList

internal data class AllLines(
    val insightType: InsightType,
    @StringRes val heading: Int,
    val allData: ImmutableList<LineData>,
    val keyDataSide: KeyDataSide,
) : InsightsItemSource
