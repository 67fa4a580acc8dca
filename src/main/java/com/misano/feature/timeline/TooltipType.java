/*
 * Two tooltip kinds, each fixed to a pair of R.string resource ids, one for the title and one for
 * the body, read through getTitle and getBody.
 */
package com.misano.feature.timeline;

import com.misano.epsy.core.strings.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TooltipType {
    HIDE_EVENTS(R.string.TOOLTIP_TITLE_HIDE_EVENTS, R.string.TOOLTIP_BODY_HIDE_EVENTS),
    MISSING_EVENTS(R.string.TOOLTIP_TITLE_MISSING_FILTERS, R.string.TOOLTIP_BODY_MISSING_FILTERS);

    /**
     * Built once from values(); getEntries returns it in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int title;
    private final int body;

    TooltipType(int title, int body) {
        this.title = title;
        this.body = body;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * @return the body
     */
    public final int getBody() {
        return body;
    }

    /**
     * @return the title
     */
    public final int getTitle() {
        return title;
    }
}
