/*
 * Carries one reason the user picked as a journal update.
 */
package com.misano.feature.logging.journal

import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum

data class ReasonClicked(val reason: JournalEventReasonEnum) : JournalUpdate
