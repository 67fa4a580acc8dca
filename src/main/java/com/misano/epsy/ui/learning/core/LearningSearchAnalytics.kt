/*
 * Reports learning searches to analytics, sending each searched term under the term key of a
 * learn_searched event.
 */
package com.misano.epsy.ui.learning.core

import androidx.core.os.bundleOf
import com.misano.library.analytics.AnalyticsController

private const val LEARN_SEARCHED = "learn_searched"

private const val LEARN_SEARCHED_TERM = "term"

class LearningSearchAnalytics(private val analytics: AnalyticsController) {
    fun onTermSearched(searchTerm: String) {
        analytics.logEvent(LEARN_SEARCHED, bundleOf(LEARN_SEARCHED_TERM to searchTerm))
    }
}
