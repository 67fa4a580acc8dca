/*
 * Wraps a mutable list of content categories; as a plain class, equality is by reference.
 */
package com.misano.library.datasource.learning.api

import com.misano.library.datasource.learning.models.ContentCategory

class GetContentCategoriesResponse(
    val items: ArrayList<ContentCategory>
)
