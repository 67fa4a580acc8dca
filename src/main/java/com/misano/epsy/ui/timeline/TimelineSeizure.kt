/*
 * Seizure timeline entry: its id plus a video status, which may be null.
 */
package com.misano.epsy.ui.timeline

import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum

data class TimelineSeizure(
    val id: String,
    val videoStatus: MediaFileStatusEnum?,
) : TimelineEvent()
