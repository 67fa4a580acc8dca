/*
 * Immutable article entry; data-class equality compares all five fields.
 */
package com.misano.feature.home.core

data class Article(
    val id: String,
    val title: String,
    val readTime: String,
    val imgUrl: String,
    val bookmarked: Boolean
)
