/*
 * Adds the article list to a lazy list. invoke must get a LazyListScope, and inst picks how each
 * entry is drawn. The same bookmark and item click callbacks are handed to either kind of item.
 */
package com.misano.epsy.ui.learning.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.misano.feature.ageverification.data.SwitchFunction1
import com.misano.feature.home.ui.component.HomeArticleItem
import kotlinx.collections.immutable.ImmutableList

class ArticleListBuilder(
    private val articles: ImmutableList<Any?>,
    private val onBookmarkClick: (Any?) -> Any,
    private val onItemClick: (Any?) -> Any,
    private val inst: Int,
) : (Any?) -> Any {
    override fun invoke(obj: Any?): Unit {
        val state = obj as LazyListScope
        // When inst is 0, each entry is drawn with ArticleListContent. Any other value uses
        // HomeArticleItem, which also gets its own key function.
        when (inst) {
            0 -> state.items(
                articles,
                key = aws.smithy.kotlin.runtime.serde.json.b_2(26),
            ) { article ->
                ArticleListContent(article, onBookmarkClick, onItemClick)
            }
            else -> state.items(
                articles,
                key = SwitchFunction1(14),
            ) { article ->
                HomeArticleItem(article, onBookmarkClick, onItemClick)
            }
        }
    }
}
