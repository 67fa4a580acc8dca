/*
 * Holds one article's display data; only isBookmarked can be changed in place.
 */
package com.misano.epsy.ui.learning.ui

data class ArticleModel(
    val contentId: String,
    val headline: String,
    val readTime: Int,
    val imageUrl: String,
    var isBookmarked: Boolean,
)
