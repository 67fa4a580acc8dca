/*
 * Wraps a mutable list of favourites; as a data class, equality compares the lists.
 */
package com.misano.library.datasource.learning.api

import com.misano.library.datasource.learning.models.ContentFavourite

data class GetInterestsResponse (
    val items: ArrayList<ContentFavourite>
)
