/*
 * Wraps recommendations as a read-only list of single-identifier entries.
 */
package com.misano.library.datasource.learning.api

data class RecommendationsResponse (
    val items: List<ContentRecommendation>
)
