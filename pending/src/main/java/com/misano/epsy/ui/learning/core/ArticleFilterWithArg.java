/*
 * Runs one article criterion that needs an extra argument, chosen by kind. Kinds 0 and 1 apply the
 * suggested-articles or search listCriterion with a List argument. Any other kind applies the
 * search queryCriterion with a String argument.
 */
package com.misano.epsy.ui.learning.core;

import functions.Action1;

import com.misano.library.datasource.learning.models.Article;

import java.util.List;

public final class ArticleFilterWithArg implements Action1 {
    // Selects which of the merged article lambdas this instance runs.
    public final int kind;
    public final Object argument;

    public ArticleFilterWithArg(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast according to kind, so an argument whose type does not fit its kind
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                return GetSuggestedArticlesUseCase$invoke$2.listCriterion((List) argument, (Article) o);
            case 1:
                return SearchArticlesUseCase$invoke$2.listCriterion((List) argument, (Article) o);
            default:
                return SearchArticlesUseCase$invoke$2.queryCriterion((String) argument, (Article) o);
        }
    }
}
