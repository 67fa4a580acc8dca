/*
 * Shows the four device-type buttons and sends every click to a DeviceClickListener, with mode 0
 * for the type buttons, 1 for close and 2 for next. The listener reads binding, devices and
 * viewModel back from this fragment, so all three must be set up in onCreateView before any click
 * can reach it.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.amplifyframework.datastore.generated.model.MedicalDeviceTypeEnum
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileSelectDeviceFragmentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import helpers.SeizureNameUiHelper

class ProfileSelectDeviceTypeFragment : Fragment() {
    lateinit var binding: ProfileSelectDeviceFragmentBinding
    /**
     * The view model is scoped to the activity, so later fragments of the flow get this same
     * instance and its state.
     */
    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()

    lateinit var devices: Map<MedicalDeviceTypeEnum, Button>
    /**
     * One mode 0 listener serves all four buttons; creating it before devices exists works because
     * it reads the map only when clicked.
     */
    val deviceClickListener = DeviceClickListener(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.profile_select_device_fragment, container, false)

        // bind looks up every required child view, failing with the resource name of the first
        // one missing.
        binding = ProfileSelectDeviceFragmentBinding.bind(view)
        // The buttons are read back from binding, so the map must be built after binding is
        // assigned.
        devices = mapOf(
            Pair(MedicalDeviceTypeEnum.RNS, binding.selectDeviceRns),
            Pair(MedicalDeviceTypeEnum.DBS, binding.selectDeviceDbs),
            Pair(MedicalDeviceTypeEnum.VNS, binding.selectDeviceVns),
            Pair(MedicalDeviceTypeEnum.OTHER, binding.selectDeviceOther),
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SeizureNameUiHelper.applyInsets(view)

        // This runs after onCreateView, so devices is already assigned; reading the lateinit map
        // any earlier would throw.
        devices.forEach { (_, button) ->
            button.setOnClickListener(deviceClickListener)
        }

        binding.closeBtn.setOnClickListener(DeviceClickListener(this, 1))
        binding.nextButton.setOnClickListener(DeviceClickListener(this, 2))
    }
}
