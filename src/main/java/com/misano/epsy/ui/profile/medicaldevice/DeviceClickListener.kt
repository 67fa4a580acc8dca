/*
 * Handles clicks on the device-type screen and reads the fragment's devices map, binding and
 * shared view model only when a click arrives. A selection click keeps a single button selected. A
 * next click turns the selected type into a fresh AddDeviceModel in the view model state and only
 * then navigates, so the next step finds the device already stored.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import android.widget.Button
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.amplifyframework.datastore.generated.model.MedicalDeviceTypeEnum
import com.misano.epsy.R
import androidx.navigation.fragment.findNavController
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

// Mode 0 selects a device button, mode 1 closes the screen, any other mode moves on to the next step.
class DeviceClickListener(
    private val fragment: ProfileSelectDeviceTypeFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val devices = fragment.devices
        val binding = fragment.binding
        when (mode) {
            0 -> {
                // Clearing every button first leaves only the clicked one selected.
                devices.forEach { (_, button) -> button.isSelected = false }
                binding.nextButton.isEnabled = true
                view.isSelected = true
            }
            1 -> {
                fragment.findNavController().popBackStack()
            }
            else -> {
                // With no button selected, firstNotNullOf throws NoSuchElementException; next is
                // enabled in mode 0 only once a button has been selected.
                val selectedDevice = devices.firstNotNullOf { (type, button) -> if (button.isSelected) type else null }
                val actionId = when (selectedDevice) {
                    // OTHER first asks for a device name; every other type goes straight to the
                    // implant date step.
                    MedicalDeviceTypeEnum.OTHER -> R.id.action_selectMedicalDeviceFragment_to_profileOtherTypeFragment
                    else -> R.id.action_selectMedicalDeviceFragment_to_implantDateFragment
                }
                // isEdit is false because this starts a new device; loggedAt is the current time
                // as an ISO offset date-time string.
                fragment.viewModel.state.value = AddDeviceModel(
                    false,
                    MedicalDevice.builder().loggedAt(Temporal.DateTime(OffsetDateTime.now().format(
                        DateTimeFormatter.ISO_OFFSET_DATE_TIME))).type(
                        selectedDevice
                    ).build()
                )

                fragment.findNavController().navigate(actionId, null, null)
            }
        }
    }
}
