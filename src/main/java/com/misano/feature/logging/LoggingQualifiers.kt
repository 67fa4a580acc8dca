package com.misano.feature.logging

import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.feature.logging.components.SearchPageViewModel
import org.koin.core.qualifier.named

/** Koin qualifier of the one Media3 cache that keeps the user's seizure videos. */
val USER_VIDEOS_CACHE = named("userVideosCache")

/** The search page for journal reasons. */
typealias JournalReasonsSearchViewModel = SearchPageViewModel<JournalEventReasonEnum>

/** The search page for side effects. */
typealias SideEffectSearchViewModel = SearchPageViewModel<SideEffectsEnum>
