/*
 * Receives the launch arguments for the medication logging screen built by HomeMedicationAdapter.
 */
package com.misano.epsy.ui.home

import android.os.Bundle

interface HomeMedicationAdapterCallback {
    fun sendToMedicationLogging(launchArguments: Bundle)
}
