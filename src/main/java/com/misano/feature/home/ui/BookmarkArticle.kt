/*
 * A home action that carries one article id string.
 */
package com.misano.feature.home.ui

data class BookmarkArticle(
    val id: String,
) : HomeActions
