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
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.amplifyframework.datastore.generated.model.MedicalDeviceTypeEnum
import com.google.crypto.tink.internal.s_2
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import uihelpers.SeizureNameUiHelper

/**
 * Screen for choosing one implant type; which type is picked lives only in each device button's
 * isSelected flag.
 */
class ProfileSelectDeviceTypeFragment : Fragment() {
    lateinit var binding: s_2
    val viewModel: AddMedicalDeviceViewModel by activityViewModel()

    /**
     * Each device type maps to exactly one button, and DeviceClickListener scans this map to find
     * the chosen type.
     */
    lateinit var devices: Map<MedicalDeviceTypeEnum, Button>
    /**
     * One mode-0 listener serves every device button because it acts on the clicked view, not on a
     * stored button.
     */
    val deviceClickListener = DeviceClickListener(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131559218, container, false)

        // Looks up a required child view, failing with the resource name of the first one missing.
        fun <T : View> requireChild(id: Int): T = Q_2.b<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups run even where the result is unused, so a layout lacking any listed view
        // fails here with its resource name.
        requireChild<TextView>(2131362183)
        val closeImage = requireChild<ImageView>(2131362320)
        requireChild<TextView>(2131362803)
        val nextButton = requireChild<Button>(2131363099)
        requireChild<RoundCornerProgressBar>(2131363235)
        val dbsButton = requireChild<Button>(2131363415)
        val otherButton = requireChild<Button>(2131363416)
        val rnsButton = requireChild<Button>(2131363417)
        val vnsButton = requireChild<Button>(2131363418)

        binding = s_2().apply {
            a = view as ConstraintLayout
            b = closeImage
            c = nextButton
            d = dbsButton
            e = otherButton
            f = vnsButton
        }
        // Three buttons are read back from binding, so the map must be built after binding is
        // assigned.
        devices = mapOf(
            Pair(MedicalDeviceTypeEnum.RNS, rnsButton),
            Pair(MedicalDeviceTypeEnum.DBS, binding.d as Button),
            Pair(MedicalDeviceTypeEnum.VNS, binding.f as Button),
            Pair(MedicalDeviceTypeEnum.OTHER, binding.e as Button),
        )
        return binding.a as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SeizureNameUiHelper.setupView(view)
        SeizureNameUiHelper.setupFragment(this)

        // Listeners attach here, after onCreateView has set the lateinit devices and binding.
        devices.forEach { (_, button) ->
            button.setOnClickListener(deviceClickListener)
        }

        (binding.b as ImageView).setOnClickListener(DeviceClickListener(this, 1))
        (binding.c as Button).setOnClickListener(DeviceClickListener(this, 2))
    }
}
