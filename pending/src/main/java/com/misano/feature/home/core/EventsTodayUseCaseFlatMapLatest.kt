package com.misano.feature.home.core

import aws.sdk.kotlin.services.s3.serde.g0_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

// Combines the latest value of every flow in the current list into one EventsToday snapshot
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<List<Flow<Pair<*, *>>>>.toEventsToday(): Flow<EventsToday> =
    flatMapLatest { flows ->
        combine(flows) { pairs ->
            EventsToday(g0_2.e(pairs.toList()))
        }
    }
