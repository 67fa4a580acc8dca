/*
 * Wraps the current menstruation lines card type as an insights item source.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.core.MenstruationLinesCardType

data class ChangeMenstruationCardType (
    val currentCardType: MenstruationLinesCardType
) : InsightsItemSource
