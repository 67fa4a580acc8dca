package com.misano.epsy.network;

import android.content.Context;

import com.amplifyframework.datastore.generated.model.MedicationEvent;
import com.amplifyframework.datastore.generated.model.MoodEvent;

/**
 * The Epsy AWS interface allows programmer to edit the network implementation of the Epsy AWS API
 * without having to directly update code.
 */
public interface EpsyAwsInterface {

    /**
     * The shown implementation reports every outcome as a broadcast sent on this Context.
     */
    void addMedicationEvent(Context context, MedicationEvent medicationEvent);

    void editMedicationEvent(Context context, MedicationEvent medicationEvent);

    void editLifeEvent(Context context, MoodEvent lifeEvent);

    void deleteLifeEvent(Context context, MoodEvent lifeEvent);

}
