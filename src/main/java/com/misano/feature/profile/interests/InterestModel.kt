/*
 * Data for one interest card; a null favId reaches the view model as an empty string.
 */
package com.misano.feature.profile.interests

data class InterestModel(
    val id: String,
    val favId: String?,
    val title: String,
    val imageUrl: String,
    val isSelected: Boolean,
)
