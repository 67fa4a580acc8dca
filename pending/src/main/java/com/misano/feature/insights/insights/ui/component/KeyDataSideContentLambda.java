/*
 * Captures the arguments of one renderDayNightSection call and replays them whenever the function
 * is invoked with a composer, so the section can be handed around as a two-argument function.
 */
package com.misano.feature.insights.insights.ui.component;

import com.misano.core.ext.TimeFormatter;

import kotlin.Unit;

public final class KeyDataSideContentLambda implements kotlin.jvm.functions.Function2 {
    public KeyDataSideContentLambda(
            String title,
            int startValue,
            int endValue,
            kotlin.jvm.functions.Function2 content,
            TimeFormatter formatter,
            int flags) {
        this.title = title;
        this.startValue = startValue;
        this.endValue = endValue;
        this.content = content;
        this.formatter = formatter;
        this.flags = flags;
    }

    @Override
    public Object invoke(
            Object composer, Object changed) {
        ((Number) changed).intValue();

        // Every stored field is passed through unchanged except flags, which gets bit 0 set before
        // f0; for flags 6 that is 6 | 1 = 7.
        InsightsSheetComponents.renderDayNightSection(
                this.title,
                this.startValue,
                this.endValue,
                this.content,
                this.formatter,
                (androidx.compose.runtime.k_2) composer,
                androidx.compose.runtime.d_2.f0(this.flags |
                        1));
        return Unit.INSTANCE;
    }

    public final String title;
    public final int startValue;
    public final int endValue;
    public final kotlin.jvm.functions.Function2 content;
    public final TimeFormatter formatter;
    public final int flags;
}
