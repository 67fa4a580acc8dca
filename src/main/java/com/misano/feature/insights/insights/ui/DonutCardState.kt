package com.misano.feature.insights.insights.ui

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.epsy.core.ui.designsystem.cards.DonutData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * heroDatapoint accepts any InsightsMarker, such as IconValue or DayNightValue.
 */
data class DonutCardState(
    val headline: String,
    val order: ImmutableSet<SideEffectCauseEnum>,
    val dataPoints: ImmutableList<DonutData>,
    val heroDatapoint: InsightsMarker,
)
