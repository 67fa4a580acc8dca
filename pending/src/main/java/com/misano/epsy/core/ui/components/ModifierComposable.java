package com.misano.epsy.core.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import com.misano.epsy.core.ui.designsystem.cards.CardsKt;
import com.misano.feature.logging.seizure.ui.component.SeizureEventComponents;

/**
 * Stands in for four composable calls behind one Function2. What the content and modifier slots hold
 * depends on kind, and arg1 is never read.
 */
public final class ModifierComposable implements Function2 {
    public final int kind;
    public final Object content;
    public final Object modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fixes kind 3. Here modifier holds a String and content an Function0, and the two int fields
     * trade roles: changedFlags goes through as a plain argument, while defaultFlags is the one
     * forced to bit 0 set.
     */
    public ModifierComposable(int changedFlags, int defaultFlags, Function0 content, String modifier) {
        this.kind = 3;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.content = content;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The caller picks kind. Case 0 casts content to Function1 and case 2 casts it to a_2, so the
     * object passed in must match the kind chosen.
     */
    public ModifierComposable(androidx.compose.ui.q_2 modifier, kotlin.e_2 content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ModifierComposable(String content, androidx.compose.ui.q_2 modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                // The argument order differs from the other cases: the flags come first and the
                // modifier comes last.
                SharedComponentsKt.SelectableBlankSpace(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags, (Function1) this.content, (Composer) arg0, (androidx.compose.ui.q_2) this.modifier);
                return kotlin.Unit.INSTANCE;
            case 1:
                SharedComponentsKt.ErrorMessage((String) this.content, (androidx.compose.ui.q_2) this.modifier, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            case 2:
                CardsKt.BaseCard((androidx.compose.ui.q_2) this.modifier, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.content, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            default:
                // changedFlags and defaultFlags trade places here, matching the kind 3
                // constructor; swapping them back would pass the wrong flags to NotesButton.
                SeizureEventComponents.NotesButton((String) this.modifier, this.changedFlags, (Function0) this.content, (Composer) arg0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
