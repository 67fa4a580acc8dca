/*
 * Declares a suspending contract for filling an insights view from loaded insights, a date range,
 * the active user and two display flags.
 */
package com.misano.epsy.ui.fragment.main.insights

import com.misano.epsy.model.insights.Insights
import com.misano.epsy.repository.InsightsRepository

interface InsightsPopulator {
    suspend fun populate(
        insights: Insights,
        dateRange: InsightsRepository.DateRange,
        activeUserId: String,
        isReadOnly: Boolean,
        showShareCard: Boolean
    )
}
