/*
 * Pairs a slice amount with a packed long color value and gives the pair value semantics through
 * equals, hashCode and toString.
 */
package app.chart.date;

import androidx.compose.ui.graphics.Color;

public final class DonutChartData {
    public final float amount;
    public final long color;

    public DonutChartData(float amount, long color) {
        this.amount = amount;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DonutChartData)) {
            return false;
        }
        DonutChartData that = (DonutChartData) other;
        // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, so equality
        // matches the bit-based hash.
        return Float.compare(this.amount, that.amount) == 0 && this.color == that.color;
    }

    @Override
    public final int hashCode() {
        // For example, an amount of 0.0f gives 0 here, so the hash equals Long.hashCode(color).
        // Other amounts may overflow the int multiply, which wraps silently.
        int result = Float.floatToIntBits(this.amount) * 31;
        return Long.hashCode(this.color) + result;
    }

    @Override
    public final String toString() {
        // The color is formatted by the theme's colorToString rather than printed as a raw long.
        return "DonutChartData(amount=" + this.amount + ", color=" + com.misano.epsy.core.ui.theme.ColorValues.colorToString(this.color) + ")";
    }
}
