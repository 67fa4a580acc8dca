/*
 * Sent when an unselected card is tapped; the card is marked selected, then added.
 */
package com.misano.feature.profile.interests

data class InterestSelected(
    val categoryId: String,
) : InterestsEvent
