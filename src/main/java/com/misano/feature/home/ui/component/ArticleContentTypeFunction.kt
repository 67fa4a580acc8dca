/*
 * Maps a list index to the content type of the item at that index; an index outside items throws.
 */
package com.misano.feature.home.ui.component

class ArticleContentTypeFunction(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
