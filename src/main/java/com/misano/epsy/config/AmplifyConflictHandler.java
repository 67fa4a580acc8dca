/*
 * Hooks into Amplify DataStore conflict handling by passing each detected conflict, with its
 * resolution consumer, unchanged to AmplifyInitializer.handleDataStoreConflict.
 */
package com.misano.epsy.config;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.datastore.DataStoreConflictHandler;

public final class AmplifyConflictHandler implements DataStoreConflictHandler {
    @Override // com.amplifyframework.datastore.DataStoreConflictHandler
    public final void onConflictDetected(DataStoreConflictHandler.ConflictData data, Consumer consumer) {
        AmplifyInitializer.handleDataStoreConflict(data, consumer);
    }
}
