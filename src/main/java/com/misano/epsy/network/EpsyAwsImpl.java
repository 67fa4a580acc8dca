/*
 * Saves and deletes medication and mood events through the Amplify DataStore and reports each
 * outcome, where a Context is given, by broadcasting an Intent whose action names the operation
 * and whether it succeeded or was rejected. Every call returns at once and the callbacks run
 * later, so callers learn the result only by registering a receiver for those action strings.
 * deleteMedicationEvent takes no Context and only logs. One shared instance comes from
 * getInstance.
 */
package com.misano.epsy.network;

import android.content.Context;
import android.content.Intent;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.datastore.generated.model.MedicationEvent;
import com.amplifyframework.datastore.generated.model.MoodEvent;

import timber.log.Timber;

/**
 * Singleton that saves and deletes events through the Amplify DataStore and broadcasts
 * the outcome.
 */
@Deprecated
public class EpsyAwsImpl implements EpsyAwsInterface {

    private static EpsyAwsImpl instance;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static synchronized EpsyAwsImpl getInstance() {
        // The method is synchronized, so the null check and creation happen atomically and
        // concurrent first callers all get the same instance.
        if (instance == null) {
            instance = new EpsyAwsImpl();
        }

        return instance;
    }


    @Override
    public void addMedicationEvent(final Context context, final MedicationEvent medicationEvent) {
        Amplify.DataStore.save(medicationEvent,
                success -> {
                    Timber.d("Medication event saved to datastore: %s", success.item().getId());
                    // This action string must match what listeners register; the logging
                    // activity's filter includes exactly this action.
                    context.sendBroadcast(new Intent("add_medication_event_success"));
                },
                error -> {
                    Timber.e("Error saving medication event to datastore: %s", error.getMessage());
                    context.sendBroadcast(new Intent("add_medication_event_rejected"));
                }
        );
    }

    @Override
    public void editMedicationEvent(final Context context, final MedicationEvent medicationEvent) {
        // Uses the same save call as addMedicationEvent; only the broadcast actions differ, so
        // receivers tell an add from an edit by action name.
        Amplify.DataStore.save(medicationEvent,
                success -> {
                    Timber.d("Medication event saved to datastore: %s", success.item().getId());
                    context.sendBroadcast(new Intent("edit_medication_success"));
                },
                error -> {
                    Timber.e("Error saving medication event to datastore: %s", error.getMessage());
                    context.sendBroadcast(new Intent("edit_medication_rejected"));
                }
        );
    }

    /**
     * Takes no Context, so its outcome is only logged and never broadcast.
     */
    public void deleteMedicationEvent(final MedicationEvent medicationEvent) {
        Amplify.DataStore.delete(medicationEvent,
                success -> {
                    Timber.d("Medication event deleted from datastore: %s", success.item().getId());
                },
                error -> {
                    Timber.e("Error deleting medication event from datastore: %s", error.getMessage());
                }
        );
    }

    @Override
    public void editLifeEvent(final Context context, final MoodEvent lifeEvent) {
        Amplify.DataStore.save(lifeEvent,
                success -> {
                    Timber.d("Event saved to datastore: %s", success.item().getId());
                    context.sendBroadcast(new Intent("edit_other_success"));
                },
                error -> {
                    Timber.e("Error saving event to datastore: %s", error.getMessage());
                    context.sendBroadcast(new Intent("edit_other_rejected"));
                }
        );
    }

    @Override
    public void deleteLifeEvent(final Context context, final MoodEvent lifeEvent) {
        // A deletion reports through its own delete_other actions, so receivers listening for edit
        // results do not fire when an event is deleted.
        Amplify.DataStore.delete(lifeEvent,
                success -> {
                    Timber.d("Event saved to datastore: %s", success.item().getId());
                    context.sendBroadcast(new Intent("delete_other_success"));
                },
                error -> {
                    Timber.e("Error saving event to datastore: %s", error.getMessage());
                    context.sendBroadcast(new Intent("delete_other_rejected"));
                }
        );
    }

}
