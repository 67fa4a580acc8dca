/*
 * Supplies one lazily requested object per index for a LearningArticleFragment: 0 gives its
 * activity, 1 and 2 the bookmarks and ratings repositories, any other index the analytics tracker.
 */
package com.misano.epsy.ui.fragment.main.content

import analytics.AnalyticsTracker
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.RatingsRepository
import com.google.android.gms.internal.mlkit_vision_face.g0_2
import functions.Action

class LazyDependencyProvider(
	private val fragment: LearningArticleFragment,
	private val index: Int
) : Action {

	/**
	 * Nothing is cached here, so each call repeats the lookup.
	 */
	override fun invoke(): Any? {
		return when (index) {
			0 -> fragment.requireActivity()
			1 -> g0_2.a(fragment).e(null, null, BookmarksRepository::class)
			2 -> g0_2.a(fragment).e(null, null, RatingsRepository::class)
			else -> g0_2.a(fragment).e(null, null, AnalyticsTracker::class)
		}
	}
}
