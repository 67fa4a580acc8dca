package com.misano.feature.home.core

import com.misano.epsy.core.strings.R
import com.misano.library.datasource.learning.models.Article as LearningArticle
import kotlinx.collections.immutable.toImmutableList

internal fun HomeArticlesUseCase.buildArticles(articles: List<LearningArticle>, bookmarkedIds: List<String>): Articles {
    // Starred when contentId appears in bookmarkedIds; each check scans the list, so cost grows as
    // articles times bookmarkedIds.
    val articleCards = articles.map { article ->
        Article(
            id = article.contentId,
            title = article.headline,
            readTime = resourceProvider.getString(R.string.min_read, article.readTime),
            imgUrl = article.imageUrl,
            bookmarked = bookmarkedIds.contains(article.contentId)
        )
    }
    return articleCards.toImmutableList().let(::Articles)
}
