package com.misano.feature.home.core

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

// Combines the latest value of every flow in the current list into one EventsToday snapshot
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<List<Flow<Pair<TodayEvent, Int>>>>.toEventsToday(): Flow<EventsToday> =
    flatMapLatest { flows ->
        if (flows.isEmpty()) flowOf(EventsToday(emptyList<Pair<TodayEvent, Int>>().toImmutableList()))
        else combine(flows) { pairs ->
            EventsToday(pairs.toList().toImmutableList())
        }
    }
