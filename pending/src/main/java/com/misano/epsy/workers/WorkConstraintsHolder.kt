package com.misano.epsy.workers

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.r_2

class WorkConstraintsHolder(
    val workManager: r_2,
) {

    /**
     * Work built from these constraints runs only while a network connection is available.
     */
    val constraintsBuilder: Constraints.Builder =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
}
