/*
 * Carries the mood the user picked as a journal update.
 */
package com.misano.feature.logging.journal

import com.amplifyframework.datastore.generated.model.JournalMoodEnum

data class MoodClicked(val mood: JournalMoodEnum) : JournalUpdate
