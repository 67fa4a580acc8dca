/*
 * Bundles the seizure and aura flags with the card type selected from them.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.MenstruationLinesCardType

data class FlowData(
    val hasSeizureEvents: Boolean,
    val hasAuraEvents: Boolean,
    val selectedType: MenstruationLinesCardType
)
