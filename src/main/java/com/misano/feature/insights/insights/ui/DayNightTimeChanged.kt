/*
 * An InsightsEvent carrying new DayNightDomain data, which may be null.
 */
package com.misano.feature.insights.insights.ui

import app.verification.DayNightDomain

data class DayNightTimeChanged(
    val newData: DayNightDomain?,
) : InsightsEvent
