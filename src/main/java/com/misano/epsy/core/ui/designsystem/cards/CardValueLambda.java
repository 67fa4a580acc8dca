/*
 * Deferred value provider that returns the captured LineData's getPercent result each time invoke
 * runs, rather than a value taken at construction.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import kotlin.jvm.functions.Function0;

// Supplies the percent value of the captured line.
public final class CardValueLambda implements Function0 {
    public final int variant;
    public final LineData lineData;

    public CardValueLambda(LineData lineData, int variant) {
        this.variant = variant;
        this.lineData = lineData;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both branches return the same value, whatever variant holds.
                return this.lineData.getPercent();
            default:
                return this.lineData.getPercent();
        }
    }
}
