package com.misano.epsy.ui.fragment.main.content

import com.google.android.gms.internal.mlkit_vision_face.g0_2

import analytics.AnalyticsTracker
import com.misano.library.datasource.learning.BookmarksRepository
import functions.Action

/**
 * kind 0 yields the host activity, 1 a BookmarksRepository, anything else an AnalyticsTracker.
 */
class LearningServiceProvider(private val fragment: LearningFragment, private val kind: Int) : Action {
    override fun invoke(): Any? {
        return when (kind) {
            // Throws if the fragment is not attached.
            0 -> fragment.requireActivity()
            1 -> g0_2.a(fragment).e(null, null, BookmarksRepository::class)
            else -> g0_2.a(fragment).e(null, null, AnalyticsTracker::class)
        }
    }
}
