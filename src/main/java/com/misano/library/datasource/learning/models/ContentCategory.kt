package com.misano.library.datasource.learning.models

/**
 * One content category offered by the learning API.
 */
data class ContentCategory(
    val id: String,
    val title: String,
    val url: String,
)
