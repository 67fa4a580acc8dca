/*
 * Pairs two lists of one element type, named lastThirty and previousThirty.
 */
package com.misano.feature.insights.insights.core

data class DataRanges<T>(
    val lastThirty: List<T>,
    val previousThirty: List<T>
)
