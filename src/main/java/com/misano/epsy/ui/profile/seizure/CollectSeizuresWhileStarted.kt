package com.misano.epsy.ui.profile.seizure

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * repeatOnLifecycle suspends until the view is destroyed and restarts collection from scratch on
 * each start.
 */
internal suspend fun ProfileSeizuresFragment.collectSeizuresWhileStarted(seizuresAdapter: SeizuresAdapter) {
    // Collects the seizure items only while the view is at least started.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSeizureItems(seizuresAdapter)
    }
}
