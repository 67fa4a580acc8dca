package com.misano.epsy.ui.profile.medicaldevice

import kotlin.jvm.functions.Function1
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.MedicalDevice

/**
 * Applies the given implant time to a MedicalDevice copy builder and returns the builder for
 * chaining.
 */
class ImplantedAtUpdater(private val time: Temporal.DateTime, private val mode: Int) : Function1<MedicalDevice.CopyOfBuilder, MedicalDevice.CopyOfBuilder> {
    override fun invoke(builder: MedicalDevice.CopyOfBuilder): MedicalDevice.CopyOfBuilder {
        // Every mode sets the implant date the same way.
        return when (mode) {
            0 -> builder.implantedAt(time)
            else -> builder.implantedAt(time)
        }
    }
}
