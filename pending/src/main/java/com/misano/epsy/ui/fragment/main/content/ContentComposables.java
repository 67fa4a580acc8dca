package com.misano.epsy.ui.fragment.main.content;

public abstract class ContentComposables {

    public static final androidx.compose.runtime.internal.a_2 emptyContent;

    static {
        EmptyContentLambda emptyContentLambda = EmptyContentLambda.INSTANCE;
        // Built once at class load. Every user shares this single wrapper around
        // EmptyContentLambda.
        emptyContent = new androidx.compose.runtime.internal.a_2(-1986560108, emptyContentLambda, false);
    }
}
