package com.misano.feature.timeline.day.core

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.MediaFile
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each snapshot's items list downstream, one emission per snapshot.
 */
private class MediaFilesMapCollector(
    private val downstream: FlowCollector<List<MediaFile>>,
) : FlowCollector<DataStoreQuerySnapshot<MediaFile>> {

    override suspend fun emit(value: DataStoreQuerySnapshot<MediaFile>) {
        downstream.emit(value.items)
    }
}
