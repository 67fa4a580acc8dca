/*
 * The view shows the interests only after isLoading becomes false.
 */
package com.misano.feature.profile.interests

import kotlinx.collections.immutable.ImmutableList

data class UIState(
    val isLoading: Boolean,
    val interests: ImmutableList<InterestModel>,
)
