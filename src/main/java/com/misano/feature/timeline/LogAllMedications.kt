/*
 * Navigation request holding pairs of id strings plus one scheduled date-time shared by every
 * pair.
 */
package com.misano.feature.timeline

import com.amplifyframework.core.model.temporal.Temporal

data class LogAllMedications(val medAndTimeIds: List<Pair<String, String>>, val scheduledAt: Temporal.DateTime) :
    TimelineNavigator
