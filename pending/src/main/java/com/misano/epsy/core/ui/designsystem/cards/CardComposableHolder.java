package com.misano.epsy.core.ui.designsystem.cards;

public abstract class CardComposableHolder {
    /**
     * Created once at class load; every use shares this single wrapper.
     */
    public static final androidx.compose.runtime.internal.a_2 previewContent = new androidx.compose.runtime.internal.a_2(-98679402, ActionButtonContent.placeholderContent, false);
}
