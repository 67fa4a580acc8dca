/*
 * Wraps one Mood value as the icon carried by a DataPoint.
 */
package com.misano.feature.insights.insights.ui.component

import com.misano.epsy.core.ui.components.Mood

data class Icon(
    val dataIcon: Mood
)
