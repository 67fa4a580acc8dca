/*
 * Holds two presence flags, for seizures and auras, together with the menstruation card type
 * currently selected.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.MenstruationLinesCardType

data class FlowData(
    val hasSeizure: Boolean,
    val hasAura: Boolean,
    val selectedType: MenstruationLinesCardType
)
