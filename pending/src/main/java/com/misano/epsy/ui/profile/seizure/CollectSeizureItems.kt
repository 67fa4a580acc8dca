package com.misano.epsy.ui.profile.seizure

internal suspend fun ProfileSeizuresFragment.collectSeizureItems(seizuresAdapter: SeizureTypeAdapter) {
    // Only SeizureAliasState emissions reach the adapter; anything else is dropped.
    seizuresViewModel.items.collect { items ->
        when(items) {
            is SeizureAliasState -> {
                seizuresAdapter.setState(items)
            }
        }
    }
}
