/*
 * Maps a list index to the key of the item at that index in items.
 */
package com.misano.feature.home.ui.component

class ArticleKeyFunction(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
