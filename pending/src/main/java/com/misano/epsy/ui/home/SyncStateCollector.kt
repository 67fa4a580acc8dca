/*
 * Applies each SyncState to HomeFragment's views by comparing it with the previous state kept in
 * syncManagerState, so only changed fields cause UI work. The new state is stored last, which
 * keeps every comparison against the prior emission.
 */
package com.misano.epsy.ui.home

import android.view.View
import com.google.android.gms.internal.mlkit_vision_face.N_2
import kotlinx.coroutines.flow.FlowCollector
import app.sync.SyncState
import timber.log.Timber

class SyncStateCollector(
    private val fragment: HomeFragment
) : FlowCollector<SyncState> {

    override suspend fun emit(value: SyncState) {
        val fragment = fragment
        // Only a change into a full sync swaps the cards for the loading placeholder.
        if (fragment.syncManagerState.fullSyncInProgress != value.fullSyncInProgress && value.fullSyncInProgress) {
            if (fragment.binding.loadingCards.cards.visibility == View.GONE) {
                Timber.Forest.a("Hiding home cards")
                fragment.binding.loadingCards.cards.visibility = View.VISIBLE
                fragment.binding.homeCards.visibility = View.GONE
            }
        }
        if (fragment.syncManagerState.syncInProgress != value.syncInProgress) {
            // Syncing while offline counts as not syncing. The greeting hides only when the name
            // label is already GONE, so a shown caregiver name keeps its greeting.
            if (value.syncInProgress && value.isOnline) {
                N_2.a(fragment.binding.syncProgress, 0, false)
                N_2.a(fragment.binding.greeting, 0, false)
            } else {
                fragment.binding.syncProgress.visibility = View.GONE
                if (fragment.binding.name.visibility == View.GONE) {
                    fragment.binding.greeting.visibility = View.GONE
                }
            }
        }
        if (fragment.syncManagerState.modelsSynced != value.modelsSynced) {
            fragment.binding.syncProgress.setProgress(value.modelsSynced, true)
        }
        // Learning data refreshes only when isOnline flips from false to true.
        if (value.isOnline && !fragment.syncManagerState.isOnline) {
            fragment.learningRepository.value.refresh()
        }
        fragment.syncManagerState = value
    }
}
