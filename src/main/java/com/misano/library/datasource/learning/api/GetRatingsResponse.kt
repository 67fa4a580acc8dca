/*
 * Wraps a mutable list of article ratings; as a plain class, equality is by reference.
 */
package com.misano.library.datasource.learning.api

import com.misano.library.datasource.learning.models.ArticleRating

class GetRatingsResponse(
    val items: ArrayList<ArticleRating>
)
