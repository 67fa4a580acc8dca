package com.misano.epsy.infrastructure.notifications;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.datastore.DataStoreException;
import com.amplifyframework.datastore.DataStoreItemChange;
import com.amplifyframework.datastore.generated.model.MedicationEvent;

import timber.log.Timber;

/**
 * Id 0 handles a saved DataStoreItemChange, and any other id handles a DataStoreException. Passing
 * the wrong type throws ClassCastException.
 */
public final class MedReminderLogConsumer implements Consumer {
    public final int callbackId;

    public MedReminderLogConsumer(int i) {
        this.callbackId = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.callbackId) {
            case 0:
                Timber.d("Medication event saved to datastore: %s", ((MedicationEvent) ((DataStoreItemChange) obj).item()).getId());
                break;
            default:
                Timber.e("Error saving medication event to datastore: %s", ((DataStoreException) obj).getMessage());
                break;
        }
    }
}
