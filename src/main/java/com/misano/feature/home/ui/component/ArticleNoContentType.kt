/*
 * Content type function that returns null for every item it gets.
 */
package com.misano.feature.home.ui.component

object ArticleNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
