/*
 * Declares what an insights screen strategy provides: initialising its displays, refreshing them
 * within a lifecycle scope, switching between weekly, monthly and yearly displays, and updating
 * the insights and range buttons.
 */
package com.misano.epsy.ui.fragment.main.insights

import androidx.lifecycle.LifecycleCoroutineScope

interface InsightsStrategy {

    fun initDisplays()

    suspend fun updateDisplays(
        lifecycleScope: LifecycleCoroutineScope,
        cornerRadius: Int,
        showArticle: Boolean,
        showShareCard: Boolean
    )

    fun onListAnimatedOut()

    fun setToWeeklyDisplays()

    fun setToMonthlyDisplays()

    fun setToYearDisplays()

    fun updateInsights()

    fun updateRangeButtons()
}
