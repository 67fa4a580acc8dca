/*
 * Wraps the current seizure detail card type as an insights item source.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.core.SeizureDetailCardType

data class ChangeSeizureDetailCardType(
    val currentCardType: SeizureDetailCardType
): InsightsItemSource
