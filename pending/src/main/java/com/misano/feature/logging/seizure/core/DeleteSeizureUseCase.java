package com.misano.feature.logging.seizure.core;

import com.misano.core.coroutines.DefaultCoroutineScope;
import com.misano.epsy.core.amplify.AmplifyDataStore;

/**
 * Use case responsible for deleting seizure log entries.
 * @property scope Coroutine scope the deletion is launched in.
 * @property amplify Repository for accessing Amplify DataStore.
 */
public final class DeleteSeizureUseCase {
    public final DefaultCoroutineScope scope;
    public final AmplifyDataStore amplify;

    /** Creates an instance of DeleteSeizureUseCase. */
    public DeleteSeizureUseCase(DefaultCoroutineScope scope, AmplifyDataStore amplify) {
        this.scope = scope;
        this.amplify = amplify;
    }

    /** Launches the deletion of the seizure with the given id. */
    public final void deleteSeizure(final String seizureId) {
        // The block is handed to scope. This method returns nothing, so no result or failure
        // reaches the caller here.
        DeleteSeizureUseCase$invoke$1 block = new DeleteSeizureUseCase$invoke$1(this, seizureId, null);
        kotlinx.coroutines.C_2.D(this.scope, null, null, block, 3);
    }
}
