package com.misano.feature.home.core

import com.misano.epsy.core.strings.R
import com.misano.library.datasource.learning.models.Article as LearningArticle
import kotlinx.collections.immutable.toImmutableList

internal fun HomeArticlesUseCase.buildArticles(articles: List<LearningArticle>, readIds: List<String>): Articles {
    // Starred when contentId appears in readIds; each check scans the list, so cost grows as
    // articles times readIds.
    val articleCards = articles.map { article ->
        Article(
            id = article.contentId,
            title = article.headline,
            readTime = articleSettings.getString(R.string.min_read, article.readTime),
            imgUrl = article.imageUrl,
            bookmarked = readIds.contains(article.contentId)
        )
    }
    return articleCards.toImmutableList().let(::Articles)
}
