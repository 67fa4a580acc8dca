/*
 * Re-runs one of three composables that each take a title, subtitle, click callback and modifier,
 * as a two-argument function that receives the Composer. Variant 0 calls GroupButton, 1 calls
 * FeedbackCard and any other value calls TimeBoxView. Every branch passes its arguments in the
 * same order: the adjusted changed mask, the callback, the composer, the modifier, the title and
 * the subtitle.
 */
package com.misano.epsy.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.misano.epsy.core.ui.designsystem.cards.CardsKt;
import com.misano.feature.logging.components.LoggingComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledComponentLambda implements Function2 {
    public final int $variant;
    public final String $title;
    public final String $subtitle;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $changed;

    public TitledComponentLambda(String title, String subtitle, Function0 onClick, Modifier modifier, int changed, int variant) {
        this.$variant = variant;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    /**
     * Fixes variant 1 (FeedbackCard) and takes the modifier before the callback, unlike the
     * general constructor; the fields end up the same either way.
     */
    public TitledComponentLambda(String title, String subtitle, Modifier modifier, Function0 onClick, int changed) {
        this.$variant = 1;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        // A variant of 2, or any value other than 0 and 1, reaches TimeBoxView.
        switch (this.$variant) {
            case 0:
                ((Integer) obj).getClass();
                // The mask comes first here, not last; bit 0 is set, so a stored 8 is passed as 9.
                SharedComponentsKt.GroupButton(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$onClick, composer2, this.$modifier, this.$title, this.$subtitle);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj).getClass();
                CardsKt.FeedbackCard(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$onClick, composer2, this.$modifier, this.$title, this.$subtitle);
                return Unit.INSTANCE;
            default:
                ((Integer) obj).getClass();
                LoggingComposablesKt.TimeBoxView(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$onClick, composer2, this.$modifier, this.$title, this.$subtitle);
                return Unit.INSTANCE;
        }
    }
}
