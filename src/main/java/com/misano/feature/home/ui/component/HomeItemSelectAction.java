/*
 * Passes the id of the stored Article to the stored Function1 each time it is invoked.
 */
package com.misano.feature.home.ui.component;

import com.misano.feature.home.core.Article;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class HomeItemSelectAction implements Function0 {
    // Selects which of the merged actions runs.
    public final int variant;

    public final Function1 onSelect;

    public final Article article;

    public HomeItemSelectAction(Function1 onSelect, Article article, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.article = article;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The id is read at invoke time rather than at construction, so it reflects getId
                // at the moment of the call; both branches behave the same.
                this.onSelect.invoke(this.article.getId());
                return Unit.INSTANCE;
            }
            default: {
                this.onSelect.invoke(this.article.getId());
                return Unit.INSTANCE;
            }
        }
    }
}
