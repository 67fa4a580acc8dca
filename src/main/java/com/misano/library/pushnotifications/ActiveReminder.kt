/*
 * True only for an unarchived medication (archivedAt null) with remindersActive set.
 */
package com.misano.library.pushnotifications

import com.amplifyframework.datastore.generated.model.Medication

internal suspend fun Medication.isActiveReminder() = archivedAt == null && remindersActive
