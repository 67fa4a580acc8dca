/*
 * Wraps a generated JournalEvent model so it can appear among timeline entries.
 */
package com.misano.epsy.ui.timeline

import com.amplifyframework.datastore.generated.model.JournalEvent

data class JournalTimelineEvent(
    val event: JournalEvent
) : TimelineEvent()
