/*
 * Value holder that pairs a filter's text id, icon id and color, with equality, hashing and text
 * built from all three fields.
 */
package com.misano.feature.timeline.ui;

import androidx.compose.ui.graphics.w;

public final class FilterRes {
    public final int iconId;
    public final long color;
    public final int textId;

    public FilterRes(int textId, int iconId, long color) {
        this.textId = textId;
        this.iconId = iconId;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterRes)) {
            return false;
        }
        FilterRes filterRes = (FilterRes) obj;
        // The color is compared through w.c rather than ==, so color equality follows whatever
        // that helper decides.
        return this.textId == filterRes.textId && this.iconId == filterRes.iconId && w.c(this.color, filterRes.color);
    }

    @Override
    public final int hashCode() {
        // textId is multiplied by 31 first, e.g. textId 3 gives 93, and that value is combined
        // with iconId before the color's hash is added.
        int result = Cb.HashCombiner.b(this.iconId, Integer.hashCode(this.textId) * 31, 31);
        return Long.hashCode(this.color) + result;
    }

    @Override
    public final String toString() {
        String colorText = w.i(this.color);
        StringBuilder sb = new StringBuilder();
        sb.append("FilterRes(textId=");
        sb.append(this.textId);
        sb.append(", iconId=");
        sb.append(this.iconId);
        sb.append(", color=");
        sb.append(colorText);
        sb.append(")");
        return sb.toString();
    }
}
