package com.misano.feature.home.core

import aws.sdk.kotlin.services.s3.serde.g0_2
import com.misano.library.datasource.learning.models.Article

private fun HomeArticlesUseCase.buildArticles(articles: List<Article>, readIds: List<String>): Articles {
    // Starred when contentId appears in readIds; each check scans the list, so cost grows as
    // articles times readIds.
    val articleCards = articles.map { article ->
        ArticleCard(
            id = article.contentId,
            headline = article.headline,
            readTime = articleSettings.getString(R.string.min_read, article.readTime),
            imageUrl = article.imageUrl,
            starred = readIds.contains(article.contentId)
        )
    }
    return g0_2.i(articleCards).let(::Articles)
}
