package com.misano.feature.insights.insights.core

/**
 * Insights marker holding permission names; as a data class, equality compares the whole set.
 */
data class HasPermission(val permissions: Set<String>) : InsightsMarker
