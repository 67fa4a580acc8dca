package com.misano.feature.profile.interests

/**
 * categoryId updates the local selection; favId is what the removal use case receives (when empty,
 * the favourite's id for categoryId once it is known).
 */
data class InterestDeselected(
    val categoryId: String,
    val favId: String,
) : InterestsEvent
