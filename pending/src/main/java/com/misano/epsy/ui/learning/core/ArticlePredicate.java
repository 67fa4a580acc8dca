/*
 * Runs one single-argument article criterion chosen by kind and returns whatever that criterion
 * returns for the given Article.
 */
package com.misano.epsy.ui.learning.core;

import functions.Action1;

import com.misano.library.datasource.learning.models.Article;

public final class ArticlePredicate implements Action1 {
    // Selects which of the merged article lambdas this instance runs.
    public final int kind;

    public ArticlePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // The input is cast to Article before the switch, so a non-Article input fails for every
        // kind.
        Article article = (Article) o;
        // Kinds 0 to 2 map, in order, to the three suggested-articles criteria, and kinds 3 and 4
        // to the first two search criteria. Any other value, such as 5, 9 or -1, falls through to
        // the search thirdCriterion.
        switch (kind) {
            case 0:
                return GetSuggestedArticlesUseCase$invoke$2.firstCriterion(article);
            case 1:
                return GetSuggestedArticlesUseCase$invoke$2.secondCriterion(article);
            case 2:
                return GetSuggestedArticlesUseCase$invoke$2.thirdCriterion(article);
            case 3:
                return SearchArticlesUseCase$invoke$2.firstCriterion(article);
            case 4:
                return SearchArticlesUseCase$invoke$2.secondCriterion(article);
            default:
                return SearchArticlesUseCase$invoke$2.thirdCriterion(article);
        }
    }
}
