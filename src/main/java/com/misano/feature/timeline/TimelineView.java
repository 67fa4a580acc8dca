/*
 * Lists the display operations timeline code can call on a screen: loading toggles, refresh,
 * several show calls that each take one String, and showTimeline, which takes two raw ArrayLists,
 * an ImmutableList and a date-time. TimelineFunction0 calls refresh through it.
 */
package com.misano.feature.timeline;

import com.amplifyframework.core.model.temporal.Temporal;

import kotlinx.collections.immutable.ImmutableList;

import java.util.ArrayList;

public interface TimelineView

{
    void hideLoading();

    void refresh();

    void showDetails(String value);

    void showError(String value);

    void showEvent(String value);

    void showLoading();
    void showMedication(String value);

    void showMessage(String value);
    void showNote(String value);

    void showSeizure(String value);
    void showSymptom(String value);
    void showTimeline(ArrayList first, ArrayList second, ImmutableList data, Temporal.DateTime dateTime);

    void showTitle(String value);
}
