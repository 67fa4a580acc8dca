/*
 * Builds the timeline's a_2 content holders once, when the class is initialized, each tied to a
 * fixed int key and a TimelinePreviewSlots constant; only the day-list and header holders are kept
 * in static fields.
 */
package com.misano.feature.timeline.ui;

public abstract class TimelineComposables {
    public static final androidx.compose.runtime.internal.a_2 dayListContent;
    public static final androidx.compose.runtime.internal.a_2 headerContent;

    static {
        TimelinePreviewSlots daySlot = TimelinePreviewSlots.d;
        dayListContent = new androidx.compose.runtime.internal.a_2(-347521811, daySlot, false);
        TimelinePreviewSlots headerSlot = TimelinePreviewSlots.e;
        headerContent = new androidx.compose.runtime.internal.a_2(-2089698218, headerSlot, false);
        TimelinePreviewSlots extraSlot = TimelinePreviewSlots.f;
        new androidx.compose.runtime.internal.a_2(-1714632729, extraSlot, false);
    }
}
