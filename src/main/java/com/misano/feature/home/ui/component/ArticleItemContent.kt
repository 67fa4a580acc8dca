/*
 * Draws one lazy list row by index: it looks the article up in items, builds click callbacks bound
 * to that article and hands its fields to ArticleCard at the parent's full width.
 */
package com.misano.feature.home.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.misano.feature.home.core.Article

class ArticleItemContent(
    private val items: List<Any>,
    private val onClick: (Article) -> Unit,
    private val onBookmarkClicked: (Article) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Every item must be a Article, or this cast throws ClassCastException.
        val article = items[index] as Article

        // Keyed on both callback and article, so the same lambdas survive recomposition and
        // ArticleCard sees stable parameters; a new article or callback makes new ones.
        val onArticleClick = remember(onClick, article) { { onClick(article) } }
        val onArticleBookmarkClick = remember(onBookmarkClicked, article) { { onBookmarkClicked(article) } }

        // Fields map by position: readTime becomes the subtitle, bookmarked the enabled flag and
        // imgUrl the hint.
        ArticleCard(
            title = article.title,
            subtitle = article.readTime,
            enabled = article.bookmarked,
            hint = article.imgUrl,
            onClick = onArticleClick,
            onBookmarkClicked = onArticleBookmarkClick,
            modifier = with(itemScope) { Modifier.fillParentMaxWidth() }
        )
    }
}
