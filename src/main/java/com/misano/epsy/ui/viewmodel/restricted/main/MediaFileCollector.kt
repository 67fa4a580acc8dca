/*
 * Unpacks each DataStore query snapshot and passes only its list of media files downstream, so
 * collectors never see the rest of the snapshot.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.MediaFile
import kotlinx.coroutines.flow.FlowCollector

class MediaFileCollector(private val downstream: FlowCollector<List<MediaFile>>): FlowCollector<DataStoreQuerySnapshot<MediaFile>> {
    override suspend fun emit(value: DataStoreQuerySnapshot<MediaFile>) {
        downstream.emit(value.items)
    }
}
