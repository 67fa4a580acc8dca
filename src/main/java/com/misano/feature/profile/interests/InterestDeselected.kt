package com.misano.feature.profile.interests

/**
 * categoryId updates the local selection; favId is what the removal use case receives.
 */
data class InterestDeselected(
    val categoryId: String,
    val favId: String,
) : InterestsEvent
