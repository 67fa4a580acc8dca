package com.misano.feature.home.ui.component;

import com.misano.feature.home.core.Article;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Both variants pass the article's id to onSelect, so variant never changes behaviour. A null
 * article or onSelect throws NullPointerException when invoked.
 */
public final class HomeItemSelectAction implements Function0 {
    // Selects which of the merged actions runs.
    public final int variant;

    public final Function1 onSelect;

    public final Article article;

    public HomeItemSelectAction(Function1 action1, Article article2, int variant) {
        this.variant = variant;
        this.onSelect = action1;
        this.article = article2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                String id = this.article.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                String id = this.article.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
