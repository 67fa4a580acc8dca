/*
 * Amplify DataStore consumer that forwards a save result to
 * MedReminderControllerBinder$logMedReminderTaken$1. Id 0 sends a DataStoreItemChange to
 * onMedicationEventSaved, and any other id sends a DataStoreException to
 * onMedicationEventSaveError.
 */
package com.misano.epsy.infrastructure.notifications;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.datastore.DataStoreException;
import com.amplifyframework.datastore.DataStoreItemChange;

public final class MedReminderLogConsumer implements Consumer {
    public final int callbackId;

    public MedReminderLogConsumer(int i) {
        this.callbackId = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.callbackId) {
            case 0:
                // A value of the wrong type for the id fails the cast with ClassCastException.
                MedReminderControllerBinder$logMedReminderTaken$1.onMedicationEventSaved((DataStoreItemChange) obj);
                break;
            default:
                MedReminderControllerBinder$logMedReminderTaken$1.onMedicationEventSaveError((DataStoreException) obj);
                break;
        }
    }
}
