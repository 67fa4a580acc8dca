package com.misano.epsy.ui.fragment.main.timeline.details;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.datastore.generated.model.Medication;
import com.amplifyframework.datastore.generated.model.MedicationEvent;
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum;
import com.misano.core.ext.DateTimeUtilsKt;
import com.misano.core.navigation.NavigationAssistant;
import com.misano.epsy.R;
import com.misano.epsy.network.EpsyAwsImpl;
import com.misano.epsy.ui.factory.AnimationFactory;
import com.misano.epsy.ui.factory.FormatFactory;
import com.misano.epsy.ui.factory.Toaster;
import com.misano.epsy.ui.viewmodel.restricted.main.CareplanViewModel;
import com.misano.library.analytics.AnalyticsController;
import com.misano.library.toaster.ToasterType;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

/**
 * <p>
 * Displays details of one or more medication events - specifically, the compound and dosage, the
 * time of the event, and whether the medication was taken.
 */
public class MedicationEventDetailsFragment extends EventDetailsFragment {

    private Context context;
    private CareplanViewModel careplanViewModel;
    private ArrayList<MedicationEvent> medEvents;
    private boolean eventsRetrieved;
    private IntentFilter intentFilter;
    private AppEventListner appEventListener;

    // Layout items
    private LinearLayout topLayer;
    private TextView nameValue;
    private TextView timeValue;
    private TextView statusValue;
    private View nameContainer;
    private View timeContainer;
    private View statusContainer;
    private Button deleteButton;
    private View nameDivider;
    private View timeDivider;
    private View statusDivider;

    /**
     * Events are resolved before the views are found. eventsRetrieved gates receiver registration,
     * the save in onResume and the first display.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_medication_details, container, false);
        context = getContext();
        medEvents = new ArrayList<>();

        // Event listner
        appEventListener = new AppEventListner();
        intentFilter = new IntentFilter();
        intentFilter.addAction("request_failed");
        intentFilter.addAction("edit_medication_rejected");
        intentFilter.addAction("edit_medication_success");

        careplanViewModel = new ViewModelProvider(requireActivity()).get(CareplanViewModel.class);
        eventsRetrieved = retrieveMedicationEvents();

        findViews(root);

        AnalyticsController.getInstance().logEvent("View_Medication_Log_Details");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Once medications are loaded, initialize display.
        careplanViewModel
                .getAllMedication()
                .observe(getViewLifecycleOwner(), meds -> {
                    if (meds.size() > 0 && eventsRetrieved) {
                        initDisplays();
                    } else {
                        Timber.d("no meds");
                    }
                });
    }

    /**
     * Runs on each return from the edit screen. The edited values come back in this fragment's
     * arguments. Without loaded events the screen shows a server error and closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (eventsRetrieved) {
            if (getArguments() != null) {
                // Check if we have changed any values; if we have, send them to the backend.
                submitChangedDetails(getArguments());
            }
        } else {
            Toaster.getInstance()
                    .popErrorToast(requireActivity(), getString(com.misano.epsy.core.strings.R.string.flashbar_message_server_error));
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (eventsRetrieved) {
            // Registration and the unregister in onStop use the same guard and the same context.
            // If either guard changes alone, unregisterReceiver is called for a receiver that was
            // never registered and throws IllegalArgumentException.
            ContextCompat.registerReceiver(context, appEventListener, intentFilter,
                                           ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventsRetrieved) {
            context.unregisterReceiver(appEventListener);
        }
    }

    /**
     * Extracts the bundle of editable values, checks whether there were any changes. If there were changes,
     * submits the updated details to the backend.
     *     @param medBundle    The {@link Bundle} containing the requested change values.
     */
    private void submitChangedDetails(Bundle medBundle) {
        // use_original_date takes precedence over date when both are present. Every event in the
        // stack gets the same new time and the same response.
        boolean updateDateTime = medBundle.containsKey("use_original_date") ||
                medBundle.containsKey("date");
        boolean updateTaken = medBundle.containsKey("med_taken");

        if (updateDateTime || updateTaken) {
            ArrayList<MedicationEvent> updatedMeds = new ArrayList<>();
            Timber.d("Updating medication event(s)");

            for (MedicationEvent med : medEvents) {
                MedicationEvent.CopyOfBuilder medCopy = med.copyOfBuilder();
                if (updateDateTime) {
                    boolean useOriginalDt = medBundle.containsKey("use_original_date");
                    if (useOriginalDt) {
                        medCopy.eventAt(med.getScheduledAt());
                    } else {
                        medCopy.eventAt(DateTimeUtilsKt.getDateTimeFrom((Date) medBundle.getSerializable("date")));
                    }
                }

                if (updateTaken) {
                    boolean isTaken = medBundle.getBoolean("med_taken");
                    medCopy.userResponse(isTaken ? MedicationEventUserResponseEnum.MEDICATION_TAKEN :
                                                 MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN);
                }

                MedicationEvent updatedMed = medCopy.build();
                updatedMeds.add(updatedMed);
                Timber.d("Updating med event ID: %s", updatedMed.getId());
                EpsyAwsImpl.getInstance().editMedicationEvent(context, updatedMed);
            }
            // Clearing the bundle stops the same changes being resubmitted on the next onResume.
            medBundle.clear();

            // The display is rebuilt from the local copies right away. The backend's outcome
            // arrives later as a broadcast to AppEventListner.
            medEvents = updatedMeds;
            initDisplays();
        }
    }

    /**
     * Retrieves medication event(s) from the arguments and assigns them to {@link #medEvents} if they are acquired.
     *     @return  A boolean value for whether the retrieval attempt was successful.
     */
    private boolean retrieveMedicationEvents() {
        medEvents.clear();

        // Try the fragment arguments first, then the arguments stored in the NavigationAssistant.
        Bundle args = this.getArguments();
        retrieveDataFromBundle(args);

        if (medEvents.size() == 0) {
            Timber.d("Medication event not available via bundle. Retrieving from NavAssistant.");
            args = NavigationAssistant.getInstance().retrieveArguments("medication_details");
            if (args != null) {
                retrieveDataFromBundle(args);
            } else {
                return false;
            }
        }
        return !medEvents.isEmpty();
    }

    /**
     * Retrieves the medication event(s) named by the {@code medication_id} or {@code medication_event_ids}
     * value, if there is any, from the passed in bundle.
     *     @param bundle    The {@link Bundle} to retrieve the medication event IDs from.
     *                      If the parameter is null, no retrieval operation is performed.
     */
    private void retrieveDataFromBundle(Bundle bundle) {
        // medication_id wins when both keys are present. IDs that the events view model cannot
        // resolve are logged and skipped, so the list can end up shorter than the ID list.
        if ((bundle != null) && (bundle.get("medication_id") != null)) {
            Timber.d("Medication event retrieved via bundle.");
            String medEventId = bundle.getString("medication_id");
            MedicationEvent med = eventsViewModel.getMedEventFromId(medEventId);

            if (med != null) {
                this.medEvents.add(med);
            } else {
                Timber.w("Unknown medication event ID: %s", medEventId);
            }

        } else if ((bundle != null) && (bundle.get("medication_event_ids") != null)) {
            Timber.d("Medication event STACK retrieved via bundle.");
            ArrayList<String> medIds = bundle.getStringArrayList("medication_event_ids");
            for (String medId : medIds) {
                MedicationEvent med = eventsViewModel.getMedEventFromId(medId);

                if (med != null) {
                    this.medEvents.add(med);
                } else {
                    Timber.w("Unknown medication event ID: %s", medId);
                }
            }
        }
    }

    /**
     * Initialize the screen's fields - set values, add appropriate listeners and animate the items in.
     */
    private void initDisplays() {
        // Needs at least one event. Time and status are taken from the first event only, while
        // names are listed for every event. For example, two events give "compound, dosage" on two
        // lines.
        MedicationEvent med = medEvents.get(0);

        NumberFormat hrMinFormat = FormatFactory.getHoursMinutesFormatter();
        StringBuilder nameBuilder = new StringBuilder();
        for (MedicationEvent currMed : medEvents) {
            Medication medication = careplanViewModel.getMedFromId(currMed.getMedicationId());
            if (nameBuilder.length() > 0) {
                nameBuilder.append("\n");
            }
            nameBuilder.append(medication.getCompound().concat(", ")
                                       .concat(medication.getDosage()));
        }

        Calendar scheduledTime = Calendar.getInstance();
        scheduledTime.setTime(med.getEventAt().toDate());

        // Initialize the value fields.
        nameValue.setText(nameBuilder.toString());
        // Hour (24-hour clock) and minute are formatted separately and joined with ":".
        timeValue.setText(hrMinFormat.format(scheduledTime.get(Calendar.HOUR_OF_DAY))
                                  .concat(":")
                                  .concat(hrMinFormat.format(scheduledTime.get(Calendar.MINUTE))));
        if (med.getUserResponse() == MedicationEventUserResponseEnum.MEDICATION_TAKEN) {
            statusValue.setText(com.misano.epsy.core.strings.R.string.fragment_log_medication_taken);
        } else {
            statusValue.setText(com.misano.epsy.core.strings.R.string.fragment_log_medication_not_taken);
        }

        // Add the edit and delete listeners.
        initEditControls();
        initTopLayer(topLayer);

        // Dispatch animations
        AnimationFactory.animateInItem(nameContainer, 0, false);
        AnimationFactory.animateInItem(nameDivider, 1, false);
        AnimationFactory.animateInItem(timeContainer, 1, false);
        AnimationFactory.animateInItem(timeDivider, 2, false);
        AnimationFactory.animateInItem(statusContainer, 2, false);
        AnimationFactory.animateInItem(statusDivider, 3, false);
        AnimationFactory.animateInItem(deleteButton, 4, false);
    }

    /**
     * Adds the edit listeners, initializes the delete button, and adds its onClick listeners.
     */
    private void initEditControls() {
        // Add edit listeners for the editable fields - the entire container for a better touch
        // target.
        timeContainer.setOnClickListener(new EditMedicationEventClickListener());
        statusContainer.setOnClickListener(new EditMedicationEventClickListener());

        // Initialize the delete button and assign it the delete onClick behavior.
        deleteButton.setOnClickListener(v -> {
            // Each delete is dispatched without waiting for a result before the screen is left.
            for (MedicationEvent med : medEvents) {
                AnalyticsController.getInstance().logEvent("edit_medication_event.deleted");
                EpsyAwsImpl.getInstance().deleteMedicationEvent(med);
                deleteButton.setVisibility(View.GONE);
            }

            // Leave the screen once the events are deleted.
            requireActivity().onBackPressed();
        });
    }

    /**
     * Initializes this class's view fields.
     *     @param root  The fragment's root view.
     */
    private void findViews(View root) {
        topLayer = root.findViewById(R.id.fragment_medication_top_layer);
        nameValue = root.findViewById(R.id.fragment_medication_name_value);
        timeValue = root.findViewById(R.id.fragment_medication_time_value);
        statusValue = root.findViewById(R.id.fragment_medication_status_value);
        nameContainer = root.findViewById(R.id.fragment_medication_details_name);
        timeContainer = root.findViewById(R.id.fragment_medication_details_time);
        statusContainer = root.findViewById(R.id.fragment_medication_details_status);
        deleteButton = root.findViewById(R.id.delete_button);
        nameDivider = root.findViewById(R.id.name_divider);
        timeDivider = root.findViewById(R.id.time_divider);
        statusDivider = root.findViewById(R.id.status_divider);
    }

    // ==================================================================================
    // LISTENER CLASSES
    // ==================================================================================
    // Click listener for the detail rows.
    private class EditMedicationEventClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Uses the same keys that retrieveDataFromBundle reads. A single event uses
            // medication_id, and a stack uses medication_event_ids.
            Bundle bundle = new Bundle();
            if (medEvents.size() > 1) {
                ArrayList<String> ids = new ArrayList<>();
                for (MedicationEvent med : medEvents) {
                    ids.add(med.getId());
                }
                bundle.putStringArrayList("medication_event_ids", ids);
            } else {
                bundle.putString("medication_id", medEvents.get(0).getId());
            }

            bundle.putBoolean("edit_mode", true);
            // A copy is kept in NavigationAssistant so that retrieveMedicationEvents can fall back
            // to it when the fragment arguments hold no events.
            NavigationAssistant.getInstance().storeArguments("medication_details", bundle);
            NavigationAssistant.navigate(MedicationEventDetailsFragment.this, R.id.action_edit_medication, bundle);
        }
    }

    /**
     * {@link BroadcastReceiver} implementation that hears for any success or failure actions
     * signalled by backend transactions.
     */
    private class AppEventListner extends BroadcastReceiver {
        /**
         * Reports backend results for edits made on this screen, and only while the fragment is
         * started.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the three actions added to intentFilter reach this switch, so the action is
            // never null here.
            switch (action) {
                case "edit_medication_success":
                    Toaster.getInstance().popToast(getActivity(), ToasterType.CONFIRM);
                    break;
                case "edit_medication_rejected":
                    Toaster.getInstance().popErrorToast(getActivity(), getString(com.misano.epsy.core.strings.R.string.flashbar_message_input_error));
                    break;
                case "request_failed":
                    Toaster.getInstance().popErrorToast(getActivity(),
                                                        getString(com.misano.epsy.core.strings.R.string.flashbar_message_network_error));
                    break;
                default:
                    break;
            }
        }
    }
}
