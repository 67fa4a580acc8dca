/*
 * Wraps a mutable list of bookmarks; as a plain class, equality is by reference.
 */
package com.misano.library.datasource.learning.api

import com.misano.library.datasource.learning.models.ArticleBookmark

class GetBookmarksResponse(
    val items:ArrayList<ArticleBookmark>
)
