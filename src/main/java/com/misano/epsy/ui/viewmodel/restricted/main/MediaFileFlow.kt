/*
 * Exposes a flow of DataStore media-file snapshots as a flow of media-file lists; each collect
 * collects upstream once through a new MediaFileCollector.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.MediaFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaFileFlow(private val upstream: Flow<DataStoreQuerySnapshot<MediaFile>>) :
    Flow<List<MediaFile>> {
    override suspend fun collect(collector: FlowCollector<List<MediaFile>>) {
        upstream.collect(MediaFileCollector(collector))
    }
}
