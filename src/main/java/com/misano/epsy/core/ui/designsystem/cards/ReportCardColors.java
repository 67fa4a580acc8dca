/*
 * Holds two colors as packed long values and gives them value semantics. Two instances are equal
 * exactly when both longs match, and toString renders each color through ColorValues.
 */
package com.misano.epsy.core.ui.designsystem.cards;

public final class ReportCardColors {
    public final long headerColor;
    public final long headerTextColor;

    public ReportCardColors(long headerColor, long headerTextColor) {
        this.headerColor = headerColor;
        this.headerTextColor = headerTextColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportCardColors)) {
            return false;
        }
        ReportCardColors reportCardColors = (ReportCardColors) other;
        // Each color is compared as packed values, one field at a time.
        return this.headerColor == reportCardColors.headerColor && this.headerTextColor == reportCardColors.headerTextColor;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because it uses the same two fields. For headerColor 1 and
        // headerTextColor 2, Long.hashCode yields 1 and 2, so the result is 1 * 31 + 2 = 33.
        return Long.hashCode(this.headerTextColor) + Long.hashCode(this.headerColor) * 31;
    }

    @Override
    public final String toString() {
        // Formats the packed values through ColorValues rather than printing the raw longs.
        String headerColorText = com.misano.epsy.core.ui.theme.ColorValues.colorToString(this.headerColor);
        String headerTextColorText = com.misano.epsy.core.ui.theme.ColorValues.colorToString(this.headerTextColor);
        StringBuilder builder = new StringBuilder("ReportCardColors(headerColor=");
        builder.append(headerColorText);
        builder.append(", headerTextColor=");
        builder.append(headerTextColorText);
        builder.append(")");
        return builder.toString();
    }
}
