package com.misano.feature.insights.insights.core

/**
 * Holds two untyped lists; nothing here checks their contents or sizes.
 */
data class DataRanges(
    val lastThirty: List<Any?>,
    val previousThirty: List<Any?>
)
