/*
 * Re-invokes one of two row composables with saved arguments when called back with a Composer.
 * Kind 0 calls EmojiOption, and kind 1 calls BottomSheetUserItem. Both calls pass id, adjusted
 * flags, content, composer, text and enabled in that same order. The second invoke argument is
 * never read.
 */
package com.misano.feature.logging.journal;

import com.misano.feature.profile.connections.ConnectionsScreensKt;

import kotlin.Unit;

public final class RecomposeCall implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    /**
     * Both constructors set the same fields; only the order of the int and boolean parameters
     * differs, and that order alone decides kind.
     */
    public final int id;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 content;
    public final int changedBits;

    /**
     * The (String, int, boolean, ...) order gives kind 0: new RecomposeCall("x", 3, true, onTap,
     * 6) targets EmojiOption with id 3.
     */
    public RecomposeCall(String text, int id, boolean enabled, kotlin.jvm.functions.Function0 content, int changedBits) {
        super();
        this.kind = 0;
        this.text = text;
        this.id = id;
        this.enabled = enabled;
        this.content = content;
        this.changedBits = changedBits;
    }

    /**
     * The (String, boolean, int, ...) order gives kind 1, which targets BottomSheetUserItem.
     */
    public RecomposeCall(String text, boolean enabled, int id, kotlin.jvm.functions.Function0 content, int changedBits) {
        super();
        this.kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.id = id;
        this.content = content;
        this.changedBits = changedBits;
    }

    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                // The lowest bit is forced on before updateChangedFlags, so changedBits 6 becomes
                // 7 and 7 stays 7.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                JournalComposablesKt.EmojiOption(this.id, i, this.content, composer, this.text, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ConnectionsScreensKt.BottomSheetUserItem(this.id, i, this.content, composer, this.text, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
