package com.misano.epsy.ui.profile.medicaldevice

import com.amplifyframework.datastore.generated.model.MedicalDevice
import kotlinx.coroutines.flow.FlowCollector

// Wraps each emitted device list in a Devices state before passing it on.
class MedicalDeviceListMapper(
    val upstream: FlowCollector<Devices>
) : FlowCollector<List<MedicalDevice>> {

    override suspend fun emit(value: List<MedicalDevice>) {
        // Every list, empty ones included, is wrapped with the flag set to false.
        upstream.emit(Devices(false, value))
    }
}
