/*
 * Supplies a dependency on demand from the learning fragment by kind: 0 the hosting activity, 1
 * the bookmarks repository from Koin, others the analytics tracker.
 */
package com.misano.epsy.ui.fragment.main.content

import analytics.AnalyticsTracker
import com.misano.library.datasource.learning.BookmarksRepository
import org.koin.android.ext.android.get

class LearningServiceProvider(private val fragment: LearningFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity()
            1 -> fragment.get<BookmarksRepository>()
            else -> fragment.get<AnalyticsTracker>()
        }
    }
}
