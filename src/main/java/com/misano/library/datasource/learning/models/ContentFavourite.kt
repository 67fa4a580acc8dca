package com.misano.library.datasource.learning.models

/**
 * One content category the user follows, as the interests API lists it: the interest's own id and
 * the category it points at.
 */
data class ContentFavourite(
    val id: String,
    val categoryId: String,
)
