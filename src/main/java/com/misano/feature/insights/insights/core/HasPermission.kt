package com.misano.feature.insights.insights.core

import kotlin.reflect.KClass

/**
 * Insights marker holding the event types whose health permission is granted; as a data class,
 * equality compares the whole set.
 */
data class HasPermission(val permissions: Set<KClass<*>>) : InsightsMarker
