/*
 * Click handler for an article card. Each click builds two new blocks and hands both to C_2.D on
 * the stored scope. The first block gets the article, animatable and composition; the second gets
 * onSaveToggled and the article.
 */
package com.misano.epsy.ui.learning.ui;

import kotlin.Unit;

import kotlinx.coroutines.C_2;

import functions.Action;
import functions.Action1;

public final class ArticleCardOnClick implements Action {
    public final kotlinx.coroutines.internal.c_2 scope;
    public final ArticleItem article;
    public final com.airbnb.lottie.compose.b_2 animatable;
    public final com.airbnb.lottie.compose.k_2 composition;
    public final Action1 onSaveToggled;

    public ArticleCardOnClick(kotlinx.coroutines.internal.c_2 scope, ArticleItem article,
            com.airbnb.lottie.compose.b_2 animatable, com.airbnb.lottie.compose.k_2 composition,
            Action1 onSaveToggled) {
        this.scope = scope;
        this.article = article;
        this.animatable = animatable;
        this.composition = composition;
        this.onSaveToggled = onSaveToggled;
    }

    @Override
    public final Object invoke() {
        com.airbnb.lottie.compose.b_2 animatable = this.animatable;
        com.airbnb.lottie.compose.k_2 composition = this.composition;
        ArticleItem article = this.article;
        LearningSearchViewKt$ArticleCard$3$1$1$1$2$1$1 animationJob = new LearningSearchViewKt$ArticleCard$3$1$1$1$2$1$1(
                article, animatable, composition, null);
        kotlinx.coroutines.internal.c_2 scope = this.scope;
        // The animation block is handed over before the save block. Both calls receive the same
        // scope, null for the two middle arguments and 3 as the last. The click returns Unit once
        // both calls come back.
        C_2.D(scope, null, null, animationJob, 3);
        Action1 onSaveToggled = this.onSaveToggled;
        C_2.D(scope, null, null, new LearningSearchViewKt$ArticleCard$3$1$1$1$2$1$2(onSaveToggled, article, null), 3);
        return Unit.INSTANCE;
    }
}
