package com.misano.feature.ageverification.ui.who;

/**
 * Holds one content lambda, built once when the class loads and shared by every caller.
 */
public abstract class WhoScreenComposables {
    public static final androidx.compose.runtime.internal.a_2 contentLambda;

    static {
        WhoBottomSheetContent instance = WhoBottomSheetContent.INSTANCE;
        contentLambda = new androidx.compose.runtime.internal.a_2(1765618720, instance, false);
    }
}
