/*
 * Holds the WorkManager and a constraints builder preset to require a connected network.
 */
package com.misano.epsy.workers

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager

class WorkConstraintsHolder(
    val workManager: WorkManager,
) {

    val constraintsBuilder: Constraints.Builder =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
}
