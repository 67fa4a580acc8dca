package com.misano.epsy.ui.profile.seizure

internal suspend fun ProfileSeizuresFragment.collectSeizureItems(seizuresAdapter: SeizuresAdapter) {
    // Every list of the user's seizure types replaces the adapter's rows.
    seizuresViewModel.seizureAliases.collect { items ->
        seizuresAdapter.update(items)
    }
}
