/*
 * Holds the state of a life-event logging form as LiveData for the screen to observe: a date and
 * time, notes, a mood and an event type. The date starts at the moment of creation, the notes
 * start empty and both selection flags start false, while mood and event type start null.
 * updateMood and updateLifeEventType set a value and raise its flag, and the three
 * updateSelectedDate overloads change parts of the date or replace it. The text getters turn the
 * current choices into display strings through DatastoreEventUtils.
 */
package com.misano.epsy.ui.viewmodel.restricted.logging;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amplifyframework.datastore.generated.model.MoodEnum;
import com.amplifyframework.datastore.generated.model.MoodEventTypeEnum;
import com.misano.epsy.infrastructure.DatastoreEventUtils;

import java.util.Calendar;
import java.util.Date;

public class LogLifeEventViewModel extends ViewModel {

    private final MutableLiveData<Date> selectedDate;
    private final MutableLiveData<String> notes;
    private final MutableLiveData<MoodEnum> selectedMood;
    private final MutableLiveData<MoodEventTypeEnum> selectedEventType;
    // Whether an item was actually selected by the user.
    private final MutableLiveData<Boolean> moodIsSelected;
    private final MutableLiveData<Boolean> eventTypeIsSelected;

    public LogLifeEventViewModel() {
        Calendar cal = Calendar.getInstance();

        selectedDate = new MutableLiveData<>();
        notes = new MutableLiveData<>();
        selectedMood = new MutableLiveData<>();
        selectedEventType = new MutableLiveData<>();
        moodIsSelected = new MutableLiveData<>();
        eventTypeIsSelected = new MutableLiveData<>();

        selectedDate.setValue(cal.getTime());
        notes.setValue("");
        moodIsSelected.setValue(false);
        eventTypeIsSelected.setValue(false);
    }

    /**
     * Replaces only the calendar day of the current date and keeps its time of day; month is
     * zero-based as in Calendar, so 0 means January. It reads selectedDate, so that must hold a
     * non-null value.
     */
    public void updateSelectedDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate.getValue());
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        selectedDate.setValue(cal.getTime());
    }

    /**
     * Keeps the day and replaces the time: updateSelectedDate(9, 5) gives 09:05 on the same day,
     * with seconds and milliseconds carried over from the earlier value.
     */
    public void updateSelectedDate(int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate.getValue());
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        selectedDate.setValue(cal.getTime());
    }

    public LiveData<Date> getSelectedDate() {
        return selectedDate;
    }

    public void updateSelectedDate(Date selectedDate) {
        this.selectedDate.setValue(selectedDate);
    }

    public void updateNotes(String notes) {
        this.notes.setValue(notes);
    }

    public MutableLiveData<MoodEnum> getSelectedMood() {
        return selectedMood;
    }

    public void updateLifeEventType(MoodEventTypeEnum lifeEventType) {
        selectedEventType.setValue(lifeEventType);
        eventTypeIsSelected.setValue(true);
    }

    public MutableLiveData<MoodEventTypeEnum> getSelectedEventType() {
        return selectedEventType;
    }

    public MutableLiveData<Boolean> getMoodIsSelected() {
        return moodIsSelected;
    }

    public MutableLiveData<Boolean> getEventTypeIsSelected() {
        return eventTypeIsSelected;
    }

    /**
     * Returns an empty string while no event type has been chosen.
     */
    public String getEventTypeAsText(Context context ) {
        return selectedEventType.getValue() != null ? DatastoreEventUtils
                .getDisplayStringFromBackendTag(context, selectedEventType.getValue()) : "";
    }

    public String getMoodAsText(Context context) {
        return selectedMood.getValue() != null ? DatastoreEventUtils
                .getDisplayStringFromBackendTag(context, selectedMood.getValue()) : "";
    }

    public void updateMood(MoodEnum selectedMood) {
        this.selectedMood.setValue(selectedMood);
        moodIsSelected.setValue(true);
    }

    /**
     * Sets the event type without touching eventTypeIsSelected, unlike updateLifeEventType.
     */
    public void updateEventType(MoodEventTypeEnum eventTypeEnum) {
        selectedEventType.setValue(eventTypeEnum);
    }

    public LiveData<String> getNotes() {
        return notes;
    }

}
