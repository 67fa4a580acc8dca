package com.misano.epsy.ui.profile.medicaldevice

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.MedicalDevice

/**
 * Applies the given implant time to a MedicalDevice copy builder and returns the builder for
 * chaining.
 */
class ImplantedAtUpdater(private val time: Temporal.DateTime, private val mode: Int) : (MedicalDevice.CopyOfBuilder) -> MedicalDevice.CopyOfBuilder {
    override fun invoke(builder: MedicalDevice.CopyOfBuilder): MedicalDevice.CopyOfBuilder {
        // Mode 0 sets the implant date; the re-implant date screen passes 1 for the re-implant date.
        return when (mode) {
            0 -> builder.implantedAt(time)
            else -> builder.reImplantedAt(time)
        }
    }
}
