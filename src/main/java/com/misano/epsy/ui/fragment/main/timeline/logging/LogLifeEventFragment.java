/*
 * Drives one page of a three-page flow for editing a life event. The inherited position picks the
 * page: mood (0), event type (1) or notes (2). A "target_page" argument can override that
 * position. All three view bindings are inflated every time, but only the chosen page's root is
 * returned and wired up. Picks go into a LogLifeEventViewModel scoped to the activity, so every
 * page instance reads and writes the same state. That state is seeded either from a "timestamp"
 * intent extra or from an existing event looked up by id. Each page's update button navigates back
 * to the details screen with that page's result, while a broadcast receiver, live only between
 * onResume and onPause, applies time changes and reports failed requests.
 */
package com.misano.epsy.ui.fragment.main.timeline.logging;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.datastore.generated.model.MoodEnum;
import com.amplifyframework.datastore.generated.model.MoodEvent;
import com.amplifyframework.datastore.generated.model.MoodEventTypeEnum;
import com.misano.core.navigation.NavigationAssistant;
import com.misano.epsy.R;
import com.misano.epsy.databinding.FragmentLogLifeEventDescribeBinding;
import com.misano.epsy.databinding.FragmentLogLifeEventFeelBinding;
import com.misano.epsy.databinding.FragmentLogLifeEventNotesBinding;
import com.misano.epsy.ui.factory.AnimationFactory;
import com.misano.epsy.ui.factory.FormatFactory;
import com.misano.epsy.ui.factory.Toaster;
import com.misano.epsy.ui.viewmodel.restricted.logging.LogLifeEventViewModel;
import com.misano.epsy.ui.viewmodel.restricted.main.EventsViewModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class LogLifeEventFragment extends LogEventFragment {

    /**
     * Host activity, captured in onCreateView; it supplies the intent extras, registers the
     * receiver and resolves the mood and type text.
     */
    private Activity activity;
    /**
     * Scoped to the activity, so a mood, type, notes or date picked on one page is still there
     * when another page instance is created.
     */
    private LogLifeEventViewModel lifeEventViewModel;
    private EventsViewModel eventsViewModel;

    /**
     * All three bindings exist in every page instance, which is why the receiver's failure branch
     * can touch notesBinding even while another page is showing.
     */
    private FragmentLogLifeEventFeelBinding feelBinding;
    private FragmentLogLifeEventDescribeBinding eventBinding;
    private FragmentLogLifeEventNotesBinding notesBinding;

    /**
     * Lets the highlight observers loop over every choice, marking the active one and resetting
     * all the others.
     */
    private List<ImageButton> feelingButtons;
    private List<Button> eventButtons;

    //listen for time changes and failed requests
    private BroadcastReceiver appEventListener;
    /**
     * Matches the two actions AppEventListener handles; it is kept so onResume can register the
     * receiver again each time the page returns.
     */
    private IntentFilter intentFilter;
    /**
     * The mood button currently highlighted; null until it is restored from the view model or set
     * by a click.
     */
    private ImageButton activeMoodButton;
    /**
     * The same for the event-type page; the observers compare buttons against these fields, not
     * against the emitted value.
     */
    private Button activeTypeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Cached because setupViewModel, returnToDetailsFragment, onResume and onPause all use it.
        activity = getActivity();

        feelBinding = FragmentLogLifeEventFeelBinding.inflate(inflater, container, false);
        eventBinding = FragmentLogLifeEventDescribeBinding.inflate(inflater, container, false);
        // Each binding is inflated whatever the position, since the button lists and the receiver
        // read fields of every binding.
        notesBinding = FragmentLogLifeEventNotesBinding.inflate(inflater, container, false);

        //take a locally stored copy of the target page if present in the arguments
        checkTargetPage();

        //setup the view model
        setupViewModel(savedInstanceState);

        ViewGroup rootView;
        // Runs after checkTargetPage, so the argument's page wins; any position outside 0 to 2
        // fails here, before any listener is set.
        switch (position) {
            case 0:
                rootView = feelBinding.getRoot();
                break;
            case 1:
                rootView = eventBinding.getRoot();
                break;
            case 2:
                rootView = notesBinding.getRoot();
                break;
            default:
                throw new IllegalArgumentException("Unrecognised fragment index requested");
        }

        //initialise the current display
        initDisplays();

        // These lists are filled after initDisplays registers its observers; that works because
        // LiveData only calls an observer once the view lifecycle is started, which happens after
        // onCreateView returns.
        feelingButtons = Arrays.asList(
                feelBinding.stressed,
                feelBinding.depressed,
                feelBinding.nervous,
                feelBinding.sad,
                feelBinding.angry,
                feelBinding.sick,
                feelBinding.anxious,
                feelBinding.tired,
                feelBinding.pain,
                feelBinding.happy,
                feelBinding.confused,
                feelBinding.scared);

        // Order here does not matter; the list is only scanned to restyle every type button.
        eventButtons = Arrays.asList(
                eventBinding.driving,
                eventBinding.exercising,
                eventBinding.socialising,
                eventBinding.travelling,
                eventBinding.working,
                eventBinding.holiday,
                eventBinding.allergy,
                eventBinding.alcohol,
                eventBinding.dehydration,
                eventBinding.junkFood,
                eventBinding.skippedMeal,
                eventBinding.soda,
                eventBinding.sleep,
                eventBinding.missedMeds,
                eventBinding.pain,
                eventBinding.illness);

        //setup the app event listener to get the current (adjusted) time
        appEventListener = new AppEventListener();
        intentFilter = new IntentFilter();
        intentFilter.addAction("time_changed");
        intentFilter.addAction("request_failed");

        return rootView;
    }

    private void checkTargetPage() {
        // Applies only when the key is present, so without it the inherited position stands.
        if (getArguments() != null && getArguments().containsKey("target_page")) {
            position = getArguments().getInt("target_page", 0);
        }
    }

    /*
     * Not only instantiate the view model but populate it
     */
    private void setupViewModel(Bundle savedInstanceState) {
        // Both come from the activity's provider, so this fragment shares them with the other
        // pages shown in that activity.
        lifeEventViewModel = new ViewModelProvider(requireActivity()).get(LogLifeEventViewModel.class);
        eventsViewModel = new ViewModelProvider(requireActivity()).get(EventsViewModel.class);

        try {
            // A "timestamp" extra is taken ahead of editing. Its date is kept, but its hour and
            // minute are replaced by the current ones, so an incoming 3 March 00:00 read at 14:25
            // becomes 3 March 14:25.
            if (activity.getIntent().hasExtra("timestamp")) {
                Timber.d("Calendar information detected. Updating view model with adjusted current date");
                Calendar current = Calendar.getInstance();
                // A missing or non-Calendar extra ends up as an exception in the catch below.
                Calendar incoming = (Calendar) activity.getIntent().getSerializableExtra("timestamp");
                incoming.set(Calendar.HOUR_OF_DAY, current.get(Calendar.HOUR_OF_DAY));
                incoming.set(Calendar.MINUTE, current.get(Calendar.MINUTE));
                lifeEventViewModel.updateSelectedDate(incoming.getTime());
                // Removing the extra makes later page instances skip this branch, so the seeded
                // date is not reapplied over a time the user has since chosen.
                activity.getIntent().removeExtra("timestamp");
            } else {
                Timber.d("No calendar information detected. We must be editting an existing event");
                // getArguments() may be null here. That and any failure to find or parse the event
                // land in the catch, leaving the view model as it was.
                // After a turn the activity's view model still holds the page's pick.
                if (savedInstanceState == null && getArguments().containsKey("other_event_id")) {
                    Timber.d("Existing event detected. Updating viewmodel accordingly");
                    String eventId = getArguments().getString("other_event_id");
                    // The event's timestamp is formatted and parsed back into a Calendar, and then
                    // the date, notes, mood and type are copied into the view model.
                    MoodEvent selectedEvent = eventsViewModel.getLifeEventFromId(eventId);
                    Calendar existingCalendar = FormatFactory.getCalendarFromTimestamp(selectedEvent.getEventAt().format());
                    lifeEventViewModel.updateSelectedDate(existingCalendar.getTime());
                    lifeEventViewModel.updateNotes(selectedEvent.getUserNotes());
                    lifeEventViewModel.updateMood(selectedEvent.getMood());
                    lifeEventViewModel.updateEventType(selectedEvent.getType());
                }
            }
        } catch (Exception ignored) {
            // Whatever the failure, the view model keeps what it already held.
            Timber.d("Error parsing incoming current date infomation. Falling back to assuming today.");
        }

        // These logs read the inherited calendar field, not the view model's selected date.
        Timber.d("View model initialised with current date: %s", calendar.get(Calendar.DAY_OF_MONTH));
        Timber.d("View model initialised with current time: " +
                FormatFactory.getHoursMinutesFormatter().format(calendar.get(Calendar.HOUR_OF_DAY)) + ":" +
                FormatFactory.getHoursMinutesFormatter().format(calendar.get(Calendar.MINUTE)));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered as not exported, so only this app's own broadcasts reach it; it is paired
        // with onPause so each registration is matched by one unregistration.
        ContextCompat.registerReceiver(activity, appEventListener,
                intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror onResume, because unregistering a receiver that is not registered throws.
        activity.unregisterReceiver(appEventListener);
    }

    /*
     * The following method initialise the current screen based on the position
     */
    private void initDisplays() {

        // No default is needed, since onCreateView has already thrown for any other position.
        switch (position) {
            case 0:
                initFeelingScreen();
                break;
            case 1:
                initEventScreen();
                break;
            case 2:
                initNotesScreen();
                break;
        }
    }

    /**
     * Builds the result for the current page and navigates back to the details screen along
     * action_return_to_other_details, with only the keys set for that page.
     */
    private void returnToDetailsFragment() {

        Bundle data = new Bundle();

        // Each page hands back its own result under its own key; the mood page also the time
        // picked on its time bar.
        switch (position) {
            case 0:
                // Mood and type go back as display text made with the activity's resources, not as
                // enum values.
                data.putString("other_mood_text", lifeEventViewModel.getMoodAsText(activity));
                data.putSerializable("date", lifeEventViewModel.getSelectedDate().getValue());
                break;
            case 1:
                data.putString("other_description_text", lifeEventViewModel.getEventTypeAsText(activity));

                break;
            case 2:
                // Notes are read straight from the text field; nothing typed there is pushed into
                // the view model first.
                data.putString("notes", notesBinding.notesEntry.getText().toString());
                break;
            case 3:
                data.putSerializable("date", lifeEventViewModel.getSelectedDate().getValue());
                break;
        }

        NavigationAssistant.navigate(this, R.id.action_return_to_other_details, data);
    }

    private void initFeelingScreen() {

        // Close only triggers the activity's back handling; picks already stored in the shared
        // view model stay there.
        feelBinding.close.setOnClickListener(view -> close());

        // Opens the inherited time sheet, seeded with the view model's currently selected date.
        feelBinding.timeBar.getRoot().setOnClickListener(view -> showTimeSheet((Date) lifeEventViewModel.getSelectedDate().getValue()));

        feelBinding.nextButton.setText(com.misano.epsy.core.strings.R.string.update);
        feelBinding.nextButton.setOnClickListener(view -> returnToDetailsFragment());


        // Each listener pairs one button with its mood; adding a mood needs a listener here, a
        // case in the switch below and an entry in feelingButtons.
        feelBinding.angry.setOnClickListener(new MoodClickListener(feelBinding.angry, MoodEnum.ANGRY));
        feelBinding.anxious.setOnClickListener(new MoodClickListener(feelBinding.anxious, MoodEnum.ANXIOUS));
        feelBinding.confused.setOnClickListener(new MoodClickListener(feelBinding.confused, MoodEnum.CONFUSED));
        feelBinding.depressed.setOnClickListener(new MoodClickListener(feelBinding.depressed, MoodEnum.DEPRESSED));
        feelBinding.happy.setOnClickListener(new MoodClickListener(feelBinding.happy, MoodEnum.HAPPY));
        feelBinding.nervous.setOnClickListener(new MoodClickListener(feelBinding.nervous, MoodEnum.NERVOUS));
        feelBinding.pain.setOnClickListener(new MoodClickListener(feelBinding.pain, MoodEnum.PAIN));
        feelBinding.sad.setOnClickListener(new MoodClickListener(feelBinding.sad, MoodEnum.SAD));
        feelBinding.scared.setOnClickListener(new MoodClickListener(feelBinding.scared, MoodEnum.SCARED));
        feelBinding.sick.setOnClickListener(new MoodClickListener(feelBinding.sick, MoodEnum.SICK));
        feelBinding.stressed.setOnClickListener(new MoodClickListener(feelBinding.stressed, MoodEnum.STRESSED));
        feelBinding.tired.setOnClickListener(new MoodClickListener(feelBinding.tired, MoodEnum.TIRED));

        MoodEnum selectedMood = lifeEventViewModel.getSelectedMood().getValue();
        // Restores the highlight only on first display; once a click has set activeMoodButton it
        // is left alone. For example, editing an event saved as SAD highlights feelBinding.sad
        // before any tap.
        if (selectedMood != null && activeMoodButton == null) {
            switch (selectedMood) {
                case STRESSED:
                    activeMoodButton = feelBinding.stressed;
                    break;
                case DEPRESSED:
                    activeMoodButton = feelBinding.depressed;
                    break;
                case NERVOUS:
                    activeMoodButton = feelBinding.nervous;
                    break;
                case SAD:
                    activeMoodButton = feelBinding.sad;
                    break;
                case ANGRY:
                    activeMoodButton = feelBinding.angry;
                    break;
                case SICK:
                    activeMoodButton = feelBinding.sick;
                    break;
                case ANXIOUS:
                    activeMoodButton = feelBinding.anxious;
                    break;
                case TIRED:
                    activeMoodButton = feelBinding.tired;
                    break;
                case PAIN:
                    activeMoodButton = feelBinding.pain;
                    break;
                case HAPPY:
                    activeMoodButton = feelBinding.happy;
                    break;
                case CONFUSED:
                    activeMoodButton = feelBinding.confused;
                    break;
                case SCARED:
                    activeMoodButton = feelBinding.scared;
                    break;
            }
        }

        // The emitted mood is ignored and the highlight follows activeMoodButton, which the click
        // listener sets before updating the view model so that this observer sees the new button.
        lifeEventViewModel.getSelectedMood().observe(getViewLifecycleOwner(), moodEnum -> {
            for (ImageButton imageButton : feelingButtons) {
                if (imageButton.equals(activeMoodButton)) {
                    imageButton.setBackgroundResource(R.drawable.bg_emoji_selected);
                } else {
                    imageButton.setBackgroundResource(android.R.color.transparent);
                }
            }
        });

        // Keeps the time bar text in step with every date change, including those applied by the
        // receiver.
        lifeEventViewModel.getSelectedDate().observe(getViewLifecycleOwner(), selectedDate -> {
            String prettyTime = FormatFactory.getPrettyDatePartialWithTime(getContext(), selectedDate);
            feelBinding.timeBar.timeDisplay.setText(prettyTime);
        });

        // Update stays disabled until the view model reports that a mood is chosen.
        lifeEventViewModel.getMoodIsSelected().observe(getViewLifecycleOwner(), isSelected -> {
            feelBinding.nextButton.setEnabled(isSelected);
        });

    }

    private void close() {
        // Closing goes through the activity's back handling rather than a navigation action.
        requireActivity().onBackPressed();
    }
    private void initEventScreen() {
        eventBinding.close.setOnClickListener(view -> close());

        eventBinding.nextButton.setText(com.misano.epsy.core.strings.R.string.update);
        eventBinding.nextButton.setOnClickListener(view -> returnToDetailsFragment());

        // Mirrors the mood page: a listener here, a case in the switch below and an entry in
        // eventButtons must stay in step for each type.
        eventBinding.alcohol.setOnClickListener(new TypeClickListener(eventBinding.alcohol, MoodEventTypeEnum.DIETARY_ALCOHOL));
        eventBinding.allergy.setOnClickListener(new TypeClickListener(eventBinding.allergy, MoodEventTypeEnum.DIETARY_ALLERGY));
        eventBinding.dehydration.setOnClickListener(new TypeClickListener(eventBinding.dehydration, MoodEventTypeEnum.DIETARY_DEHYDRATION));
        eventBinding.driving.setOnClickListener(new TypeClickListener(eventBinding.driving, MoodEventTypeEnum.ACTIVITIES_DRIVING));
        eventBinding.exercising.setOnClickListener(new TypeClickListener(eventBinding.exercising, MoodEventTypeEnum.ACTIVITIES_EXERCISE));
        eventBinding.holiday.setOnClickListener(new TypeClickListener(eventBinding.holiday, MoodEventTypeEnum.ACTIVITIES_HOLIDAY));
        eventBinding.illness.setOnClickListener(new TypeClickListener(eventBinding.illness, MoodEventTypeEnum.CARE_ILLNESS));
        eventBinding.junkFood.setOnClickListener(new TypeClickListener(eventBinding.junkFood, MoodEventTypeEnum.DIETARY_JUNK_FOOD));
        eventBinding.missedMeds.setOnClickListener(new TypeClickListener(eventBinding.missedMeds, MoodEventTypeEnum.MEDICATION_MISSED));
        eventBinding.pain.setOnClickListener(new TypeClickListener(eventBinding.pain, MoodEventTypeEnum.CARE_PHYSICAL_PAIN));
        eventBinding.skippedMeal.setOnClickListener(new TypeClickListener(eventBinding.skippedMeal, MoodEventTypeEnum.DIETARY_SKIPPED_MEAL));
        eventBinding.sleep.setOnClickListener(new TypeClickListener(eventBinding.sleep, MoodEventTypeEnum.CARE_BAD_SLEEP));
        eventBinding.socialising.setOnClickListener(new TypeClickListener(eventBinding.socialising, MoodEventTypeEnum.ACTIVITIES_SOCIALIZING));
        eventBinding.soda.setOnClickListener(new TypeClickListener(eventBinding.soda, MoodEventTypeEnum.DIETARY_SODA));
        eventBinding.travelling.setOnClickListener(new TypeClickListener(eventBinding.travelling, MoodEventTypeEnum.ACTIVITIES_TRAVELING));
        eventBinding.working.setOnClickListener(new TypeClickListener(eventBinding.working, MoodEventTypeEnum.ACTIVITIES_WORKING));

        MoodEventTypeEnum selectedType = lifeEventViewModel.getSelectedEventType().getValue();
        // The same first-display restore as the mood page; for example, an event stored as
        // MEDICATION_MISSED highlights missedMeds.
        if (selectedType != null && activeTypeButton == null) {
            switch (selectedType) {
                case CARE_PHYSICAL_PAIN:
                    activeTypeButton = eventBinding.pain;
                    break;
                case CARE_BAD_SLEEP:
                    activeTypeButton = eventBinding.sleep;
                    break;
                case CARE_ILLNESS:
                    activeTypeButton = eventBinding.illness;
                    break;
                case ACTIVITIES_DRIVING:
                    activeTypeButton = eventBinding.driving;
                    break;
                case ACTIVITIES_EXERCISE:
                    activeTypeButton = eventBinding.exercising;
                    break;
                case ACTIVITIES_SOCIALIZING:
                    activeTypeButton = eventBinding.socialising;
                    break;
                case ACTIVITIES_TRAVELING:
                    activeTypeButton = eventBinding.travelling;
                    break;
                case ACTIVITIES_WORKING:
                    activeTypeButton = eventBinding.working;
                    break;
                case ACTIVITIES_HOLIDAY:
                    activeTypeButton = eventBinding.holiday;
                    break;
                case DIETARY_ALLERGY:
                    activeTypeButton = eventBinding.allergy;
                    break;
                case DIETARY_ALCOHOL:
                    activeTypeButton = eventBinding.alcohol;
                    break;
                case DIETARY_DEHYDRATION:
                    activeTypeButton = eventBinding.dehydration;
                    break;
                case DIETARY_JUNK_FOOD:
                    activeTypeButton = eventBinding.junkFood;
                    break;
                case DIETARY_SKIPPED_MEAL:
                    activeTypeButton = eventBinding.skippedMeal;
                    break;
                case DIETARY_SODA:
                    activeTypeButton = eventBinding.soda;
                    break;
                case MEDICATION_MISSED:
                    activeTypeButton = eventBinding.missedMeds;
                    break;
            }
        }

        // The active button gets the filled background and white text, and every other button gets
        // the off background and accent text, so one change restyles all sixteen.
        lifeEventViewModel.getSelectedEventType().observe(getViewLifecycleOwner(), moodEvent -> {
            for (Button button : eventButtons) {
                if (button.equals(activeTypeButton)) {
                    button.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_primary_toggle_on);
                    button.setTextColor(Color.WHITE);
                } else {
                    button.setBackgroundResource(R.drawable.bg_button_primary_toggle_off);
                    button.setTextColor(getContext().getColor(com.misano.epsy.core.ui.R.color.text_accent));
                }
            }

        });

        // Update stays disabled until the view model reports that a type is chosen.
        lifeEventViewModel.getEventTypeIsSelected().observe(getViewLifecycleOwner(), isSelected -> {
            eventBinding.nextButton.setEnabled(isSelected);
        });

    }

    private void initNotesScreen() {
        notesBinding.close.setOnClickListener(view -> close());

        notesBinding.finishButton.setText(com.misano.epsy.core.strings.R.string.update);
        notesBinding.finishButton.setOnClickListener(view -> returnToDetailsFragment());

        // Prefills the field from the view model; what is typed is only read back when update is
        // pressed.
        notesBinding.notesEntry.setText(lifeEventViewModel.getNotes().getValue());

    }

    /**
     * An inner class so that a click can write activeTypeButton and reach the enclosing fragment's
     * view model.
     */
    private class TypeClickListener implements View.OnClickListener {

        private final Button button;
        private final MoodEventTypeEnum type;

        public TypeClickListener(Button button, MoodEventTypeEnum type) {
            this.button = button;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Set before the view model update, because that update triggers the observer that
            // reads this field.
            activeTypeButton = button;
            lifeEventViewModel.updateLifeEventType(type);
            AnimationFactory.bounceView(v);
        }
    }

    private class MoodClickListener implements View.OnClickListener {

        private final ImageButton button;
        private final MoodEnum mood;

        public MoodClickListener(ImageButton button, MoodEnum mood) {
            this.button = button;
            this.mood = mood;
        }

        @Override
        public void onClick(View v) {
            // The same ordering as the type listener: the field must change before updateMood
            // fires the highlight observer.
            activeMoodButton = button;
            lifeEventViewModel.updateMood(mood);
            AnimationFactory.bounceView(v);
        }
    }

    /**
     * Handles only the two actions in intentFilter and runs on the main thread while the page is
     * resumed, so it may touch views directly.
     */
    private class AppEventListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            switch (intent.getAction()) {
                case "time_changed":

                    //grab the hours and minutes and update the view model appropriately
                    int hours = intent.getIntExtra("hour", -1);
                    int minutes = intent.getIntExtra("minute", -1);
                    // A value of -1 marks an absent extra, so the time changes only when both hour
                    // and minute arrive; an hour of 9 with no minute leaves the time as it was.
                    if (hours >= 0 && minutes >= 0) {
                        lifeEventViewModel.updateSelectedDate(hours, minutes);
                    }

                    int day = intent.getIntExtra("day_of_month", -1);
                    int month = intent.getIntExtra("month", -1);
                    int year = intent.getIntExtra("year", -1);
                    // The date is applied separately and only when all three parts arrive, so one
                    // broadcast can carry a time, a date or both.
                    if (day >= 0 && month >= 0 && year >= 0) {
                        lifeEventViewModel.updateSelectedDate(year, month, day);
                    }
                    break;
                case "request_failed":
                    Context applicationContext = context.getApplicationContext();
                    // getString relies on the fragment being attached, which holds while the
                    // receiver is registered between onResume and onPause.
                    Toaster.getInstance().popErrorToast(applicationContext, getString(com.misano.epsy.core.strings.R.string.flashbar_message_network_error));
                    // Re-enables the notes button and labels it finish, replacing the update label
                    // set in initNotesScreen.
                    notesBinding.finishButton.setEnabled(true);
                    notesBinding.finishButton.setText(com.misano.epsy.core.strings.R.string.finish);
                    break;
            }
        }
    }

}
