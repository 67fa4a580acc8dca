/*
 * Search event carrying the article the user picked to open.
 */
package com.misano.epsy.ui.learning.ui

class OpenArticleAction(val article: ArticleModel): LearningSearchEvent
