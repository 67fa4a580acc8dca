/*
 * Restart lambda for a time-range row: it captures a title, a start and end time in milliseconds
 * and the changed flags, and on each invoke replays them into CardsKt.TimeRangeRow with the given
 * composer.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Restarts CardsKt.TimeRangeRow with the captured arguments.
public final class CardContentLambda implements Function2 {
    public final String title;
    public final long startMillis;
    public final long endMillis;
    public final int flags;

    /**
     * The parameters come in a different order from TimeRangeRow's, with the two times first and
     * the title third, so callers must follow this order and not the row's.
     */
    public CardContentLambda(long startMillis, long endMillis, String title, int flags) {
        this.title = title;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CardsKt.TimeRangeRow(this.title, this.startMillis, this.endMillis, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
