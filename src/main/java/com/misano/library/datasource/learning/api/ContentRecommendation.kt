/*
 * Wraps a single content identifier for one recommended item.
 */
package com.misano.library.datasource.learning.api

data class ContentRecommendation (
    val contentId: String
)
