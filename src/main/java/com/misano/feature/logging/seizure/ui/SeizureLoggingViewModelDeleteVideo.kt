/*
 * Deletes the given MediaFile record through AmplifyDataStore, without touching any screen state.
 */
package com.misano.feature.logging.seizure.ui

import com.amplifyframework.datastore.generated.model.MediaFile
import com.misano.epsy.core.amplify.AmplifyDataStore

internal suspend fun deleteStoredVideo(storedVideoMediaFile: MediaFile) {
    AmplifyDataStore.delete(storedVideoMediaFile)
}
