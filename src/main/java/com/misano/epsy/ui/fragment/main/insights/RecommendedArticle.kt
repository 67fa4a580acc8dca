/*
 * Either the data to show one recommended article, or a signal to hide it.
 */
package com.misano.epsy.ui.fragment.main.insights

sealed class RecommendedArticle {
    data class ShowArticle(
        val articleId: String,
        val title: String,
        val imageUrl: String
    ) : RecommendedArticle()

    object HideArticle : RecommendedArticle()
}
