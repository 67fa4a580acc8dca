/*
 * Shows one life event (a MoodEvent), looked up by id in the shared EventsViewModel, with its
 * time, event type, mood and notes, and lets the user edit or delete it. The id comes from the
 * fragment arguments or, failing that, from NavigationAssistant under "other_event_details". It is
 * stored there whenever the arguments carry it or an edit is started. Changes arrive as keys in
 * the arguments bundle, read in onResume, or as a "time_changed" broadcast. Both paths go through
 * submitChangedDetails, which rebuilds the event, sends it with EpsyAwsImpl and redraws, while
 * result broadcasts drive toasts, the delete button and leaving the screen.
 */
package com.misano.epsy.ui.fragment.main.timeline.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.datastore.generated.model.MoodEvent;
import com.misano.core.ext.DateTimeUtilsKt;
import com.misano.core.navigation.NavigationAssistant;
import com.misano.epsy.R;
import com.misano.epsy.infrastructure.DatastoreEventUtils;
import com.misano.epsy.network.EpsyAwsImpl;
import com.misano.epsy.ui.activity.restricted.MainActivity;
import com.misano.epsy.ui.components.EpsyAlertDialogBuilder;
import com.misano.epsy.ui.factory.AnimationFactory;
import com.misano.epsy.ui.factory.FormatFactory;
import com.misano.epsy.ui.factory.Toaster;
import com.misano.library.toaster.ToasterType;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class LifeEventDetailsFragment extends EventDetailsFragment {

    private LinearLayout topLayer;

    private Button delete;
    private View timeContainer, timeDivider, eventContainer, eventDivider,
            moodContainer, moodDivider, notesContainer, notesDivider;
    private TextView eventValue, timeValue, moodValue, notesValue;

    /**
     * Handles result broadcasts only between onStart and onStop, and only when an event was found.
     */
    private AppEventListner appEventListner;
    private IntentFilter intentFilter;
    /**
     * Captured in onCreateView and used both to register and to unregister the receiver, so both
     * calls use the same Context.
     */
    private Context context;
    /**
     * Replaced by the rebuilt copy after each submitted change, so later edits start from the
     * latest values.
     */
    private MoodEvent lifeEvent;
    /**
     * False when no event id could be found; views are then never bound, and onStart, onStop and
     * onResume skip their work.
     */
    private boolean eventRetrieved;

    private class AppEventListner extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "request_failed":
                    // deleteOther hid the delete button; a failure shows it again so the user can
                    // retry.
                    Toaster.getInstance().popErrorToast(getActivity(), getString(com.misano.epsy.core.strings.R.string.flashbar_message_network_error));
                    delete.setVisibility(View.VISIBLE);
                    break;
                case "delete_other_success":
                    Toaster.getInstance().popToast(getActivity(), ToasterType.CONFIRM_DELETE);
                    // On a confirmed delete the screen pops back, since the event no longer
                    // exists.
                    getActivity().onBackPressed();
                    break;
                case "delete_other_rejected":
                    Toaster.getInstance().popErrorToast(getActivity(), getString(com.misano.epsy.core.strings.R.string.flashbar_message_server_error));
                    delete.setVisibility(View.VISIBLE);
                    break;
                case "edit_other_success":
                    Toaster.getInstance().popToast(getActivity(), ToasterType.CONFIRM);
                    break;
                case "edit_other_rejected":
                    Toaster.getInstance().popErrorToast(getActivity(), getString(com.misano.epsy.core.strings.R.string.flashbar_message_input_error));
                    break;
                case "time_changed":
                    // Acts only when both hour and minute extras are present and non-negative; any
                    // other time_changed broadcast is ignored.
                    if (intent.getIntExtra("hour", -1) >= 0 &&
                            intent.getIntExtra("minute", -1) >= 0) {

                        Bundle bundle = getTimeChangedBundle(intent);
                        submitChangedDetails(bundle);
                    }
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_other_details, container, false);
        context = getContext();
        appEventListner = new AppEventListner();
        initIntentFilter();

        // Must run before findViews and initDisplays, which both read lifeEvent.
        eventRetrieved = retrieveEvent();
        // When nothing is found, the activity unwinds to its root fragment and the unbound root
        // view is still returned.
        if (eventRetrieved) {
            findViews(root);
            initDisplays();
        } else {
            ((MainActivity) requireActivity()).unwindToRootFragment();
        }
        return root;
    }

    private void initIntentFilter() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("request_failed");
        intentFilter.addAction("edit_other_rejected");
        intentFilter.addAction("edit_other_success");
        intentFilter.addAction("delete_other_rejected");
        intentFilter.addAction("delete_other_success");
        intentFilter.addAction("time_changed");
    }

    private boolean retrieveEvent() {
        // Arguments take priority over NavigationAssistant. The id read here is also stored there,
        // so it can be recovered if the screen comes back without arguments.
        if (getArguments() != null && getArguments().get("other_event_id") != null) {
            lifeEvent = eventsViewModel.getLifeEventFromId(getArguments().getString("other_event_id"));

            Timber.d("Other event retrieved from bundle.");

            storeOtherEventInNavAssistant();
        } else {
            Timber.d("Other event not available in bundle. Retrieving from NavAssistant.");

            Bundle bundle = NavigationAssistant.getInstance().retrieveArguments("other_event_details");
            if (bundle != null) {
                String eventId = bundle.getString("other_event_id");
                lifeEvent = eventsViewModel.getLifeEventFromId(eventId);
            } else {
                // With neither source available, lifeEvent stays null and the caller leaves the
                // screen.
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes the arguments bundle itself. If it holds only "other_event_id", it has a key but
        // no change keys, so submitChangedDetails returns without editing. After a real change the
        // bundle is cleared, so the same edit is not resent on the next resume.
        if (eventRetrieved && getArguments() != null) {
            submitChangedDetails(getArguments());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (eventRetrieved) {
            // Registered as not exported, so only broadcasts from this app reach the receiver.
            ContextCompat.registerReceiver(context, appEventListner, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventRetrieved) {
            context.unregisterReceiver(appEventListner);
        }
    }

    private void submitChangedDetails(Bundle bundle) {
        // An empty bundle, such as arguments already cleared by an earlier submit, does nothing.
        if (bundle.keySet().size() > 0) {
            // Copies every field of the current event; only fields with a matching key below are
            // overwritten.
            MoodEvent.CopyOfBuilder updatedEvent = lifeEvent.copyOfBuilder();
            boolean wasChanged = false;

            if (bundle.containsKey("date")) {
                // This key is written by getTimeChangedBundle in the base class.
                Date date = (Date) bundle.getSerializable("date");
                Temporal.DateTime dateTimeFrom = DateTimeUtilsKt.getDateTimeFrom(date);
                updatedEvent.eventAt(dateTimeFrom);
                wasChanged = true;
            }
            if (bundle.containsKey("other_mood_text")) {
                String moodText = bundle.getString("other_mood_text");
                // Display strings are mapped back to backend enum values before they are stored.
                updatedEvent.mood(DatastoreEventUtils.getMoodEnumFromDisplayString(context, moodText));

                wasChanged = true;
            }
            if (bundle.containsKey("other_description_text")) {
                String type = bundle.getString("other_description_text");
                updatedEvent.type(DatastoreEventUtils.getMoodTypeEnumFromDisplayText(context, type));

                wasChanged = true;
            }
            if (bundle.containsKey("notes")) {
                String notes = bundle.getString("notes");
                updatedEvent.userNotes(notes);

                wasChanged = true;
            } else if (!wasChanged) {
                return;
            }

            lifeEvent = updatedEvent.build();
            EpsyAwsImpl.getInstance().editLifeEvent(context, lifeEvent);

            // Clearing the passed bundle (the arguments, when called from onResume) stops the same
            // changes being submitted twice.
            bundle.clear();
            // Redraws from the rebuilt event at once. The server result comes later as an
            // edit_other_success or edit_other_rejected broadcast, which only shows a toast.
            initDisplays();
        }
    }

    private void initDisplays() {
        // Formats the event time to a timestamp string and parses it back into a Calendar. Hour
        // and minute are then formatted separately and joined with a colon.
        Calendar cal = FormatFactory.getCalendarFromTimestamp(FormatFactory.getTimestampFormatter().format(lifeEvent.getEventAt().toDate()));
        String hour = FormatFactory.getHoursMinutesFormatter().format(cal.get(Calendar.HOUR_OF_DAY));
        String minute = FormatFactory.getHoursMinutesFormatter().format(cal.get(Calendar.MINUTE));

        String time = hour.concat(":").concat(minute);

        timeValue.setText(time);
        notesValue.setText(lifeEvent.getUserNotes());

        String moodDisplayFromBackendTag = DatastoreEventUtils.getDisplayStringFromBackendTag(context, lifeEvent.getMood());
        moodValue.setText(moodDisplayFromBackendTag);

        String eventDisplayFromBackendTag = DatastoreEventUtils.getDisplayStringFromBackendTag(context, lifeEvent.getType());
        eventValue.setText(eventDisplayFromBackendTag);

        // Set again on every redraw; the listener opens a confirmation dialog rather than deleting
        // at once.
        delete.setOnClickListener(v -> showAreYouSureDialog());
        // The index staggers the entry animation. Each divider shares its index with the row after
        // it, and the delete button comes last at 5.
        AnimationFactory.animateInItem(timeContainer, 0, false);
        AnimationFactory.animateInItem(timeDivider, 1, false);

        AnimationFactory.animateInItem(eventContainer, 1, false);
        AnimationFactory.animateInItem(eventDivider, 2, false);

        AnimationFactory.animateInItem(moodContainer, 2, false);
        AnimationFactory.animateInItem(moodDivider, 3, false);

        AnimationFactory.animateInItem(notesContainer, 3, false);
        AnimationFactory.animateInItem(notesDivider, 4, false);

        AnimationFactory.animateInItem(delete, 5, false);
        initTopLayer(topLayer);
    }

    private void findViews(View root) {
        topLayer = root.findViewById(R.id.fragment_other_top_layer);

        notesValue = root.findViewById(R.id.fragment_other_detail_notes_value);
        timeValue = root.findViewById(R.id.fragment_other_detail_time_value);
        moodValue = root.findViewById(R.id.fragment_other_detail_mood_value);
        eventValue = root.findViewById(R.id.fragment_other_detail_event_value);

        delete = root.findViewById(R.id.fragment_other_detail_delete);

        timeContainer = root.findViewById(R.id.fragment_other_detail_time);
        eventContainer = root.findViewById(R.id.fragment_other_detail_event);
        moodContainer = root.findViewById(R.id.fragment_other_detail_mood);
        notesContainer = root.findViewById(R.id.fragment_other_detail_notes);

        timeDivider = root.findViewById(R.id.time_divider);
        eventDivider = root.findViewById(R.id.event_divider);
        moodDivider = root.findViewById(R.id.mood_divider);
        notesDivider = root.findViewById(R.id.notes_divider);

        // The number tells the edit screen which page to open: 0 for mood, 1 for event type, 2 for
        // notes.
        root.findViewById(R.id.fragment_other_detail_mood).setOnClickListener(v -> editEvent(0));
        root.findViewById(R.id.fragment_other_detail_event).setOnClickListener(v -> editEvent(1));
        root.findViewById(R.id.fragment_other_detail_notes).setOnClickListener(v -> editEvent(2));
        // Opens the adjust sheet seeded with the current event time; its result comes back as a
        // time_changed broadcast.
        root.findViewById(R.id.fragment_other_detail_time).setOnClickListener(v -> showTimeSheet(lifeEvent.getEventAt()));
    }

    private void editEvent(int targetPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("target_page", targetPage);
        bundle.putString("previous_activity", "other_event_details");
        bundle.putSerializable("other_event_id", lifeEvent.getId());

        // Stored before leaving, so on return the id can be recovered from NavigationAssistant
        // even if the arguments no longer carry it.
        storeOtherEventInNavAssistant();

        NavigationAssistant.navigate(this, R.id.action_edit_other, bundle);
    }

    private void storeOtherEventInNavAssistant() {
        Timber.d("Storing other event in NavAssistant for retrieval when we return.");

        Bundle bundle = new Bundle();
        bundle.putSerializable("other_event_id", lifeEvent.getId());
        NavigationAssistant.getInstance().storeArguments("other_event_details", bundle);
    }

    private void deleteOther() {
        EpsyAwsImpl.getInstance().deleteLifeEvent(context, lifeEvent);
        // Hidden while the delete request is pending. The receiver then leaves the screen on
        // success, or shows the button again on failure or rejection.
        delete.setVisibility(View.GONE);
    }

    private void showAreYouSureDialog() {
        // Not cancelable, so only the two buttons close it, and only the positive one deletes.
        new EpsyAlertDialogBuilder(requireContext()).
                setTitle(com.misano.epsy.core.strings.R.string.view_dialog_are_you_sure_title).
                setMessage(com.misano.epsy.core.strings.R.string.view_dialog_are_you_sure_message_delete_event).
                setCancelable(false).
                setPositiveButton(getString(com.misano.epsy.core.strings.R.string.view_dialog_are_you_sure_positive), (DialogInterface dialogInterface, int i) -> {
                    deleteOther();
                    dialogInterface.dismiss();
                }).
                setNegativeButton(getString(com.misano.epsy.core.strings.R.string.view_dialog_are_you_sure_negative), (DialogInterface dialogInterface, int i) -> dialogInterface.dismiss()).
                show();
    }
}
