/*
 * Immutable pair of colors stored as long values, with value equality. equals compares each color
 * through w.c, hashCode combines the two Long hashes, and toString prints both through w.i.
 */
package com.misano.feature.logging.components;

import androidx.compose.ui.graphics.w;

public final class LoggingScaffoldColors {
    public final long mainColor;
    public final long textColor;

    public LoggingScaffoldColors(long mainColor, long textColor) {
        this.mainColor = mainColor;
        this.textColor = textColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoggingScaffoldColors)) {
            return false;
        }
        LoggingScaffoldColors that = (LoggingScaffoldColors) other;
        return w.c(this.mainColor, that.mainColor) && w.c(this.textColor, that.textColor);
    }

    @Override
    public final int hashCode() {
        int ignored = w.i;
        // Combines the hashes as 31 * hash(mainColor) + hash(textColor). For example, hashes 1 and
        // 2 give 33, while the swapped pair gives 31 * 2 + 1 = 63, so order matters.
        int result = Long.hashCode(this.mainColor) * 31;
        result = result + Long.hashCode(this.textColor);
        return result;
    }

    @Override
    public final String toString() {
        return androidx.compose.runtime.l_2.i(
                        "LoggingScaffoldColors(mainColor=",
                        w.i(this.mainColor),
                        ", textColor=",
                        w.i(this.textColor),
                        ")");
    }
}
