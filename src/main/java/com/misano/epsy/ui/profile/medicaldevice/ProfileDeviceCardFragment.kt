package com.misano.epsy.ui.profile.medicaldevice

import analytics.AnalyticsTracker
import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.e0_2
import androidx.lifecycle.lifecycleScope
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.R
import com.misano.library.toaster.ToasterType
import com.google.android.gms.internal.mlkit_vision_face.J2_2
import com.google.android.material.button.MaterialButton
import com.singular.sdk.internal.InstallReferrer.b_2
import app.analytics.events.AppAnalyticsEvent
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import toasts.SeizureToaster

class ProfileDeviceCardFragment : Fragment() {

    private val viewModel: AddMedicalDeviceViewModel by viewModel()

    private val analytics: AnalyticsTracker by inject()

    private lateinit var binding: b_2

    private var photoUri: Uri? = null

    /**
     * Launchers are registered as property initializers because AndroidX requires registration
     * before the fragment reaches STARTED; registering later throws.
     */
    private val takePictureLauncher =
        registerForActivityResult(e0_2(8)) { success ->
            if (success) {
                viewModel.updatePhotoUri(photoUri)
            } else {
                viewModel.resetUri()
            }
        }

    private val requestPermissionLauncher =
        registerForActivityResult(e0_2(3)) { isGranted ->
            if (isGranted) photoUri?.let { takePictureLauncher.launch(it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(2131559203, container, false)
        // Binds the layout's views, failing on the first one that is missing
        var missingId = 2131362090
        val button = Q_2.b(view, 2131362090) as Button?
        if (button != null) {
            // missingId is updated before each lookup, so the exception names the first view that
            // was not found.
            missingId = 2131362617
            val materialButton = Q_2.b(view, 2131362617) as MaterialButton?
            if (materialButton != null) {
                missingId = 2131362803
                if ((Q_2.b(view, 2131362803) as TextView?) != null) {
                    missingId = 2131363099
                    val secondButton = Q_2.b(view, 2131363099) as Button?
                    if (secondButton != null) {
                        missingId = 2131363235
                        if ((Q_2.b(view, 2131363235) as RoundCornerProgressBar?) != null) {
                            missingId = 2131363510
                            if ((Q_2.b(view, 2131363510) as TextView?) != null) {
                                // If the root is not a ConstraintLayout, this cast throws
                                // ClassCastException.
                                val root = view as ConstraintLayout
                                // Six views are checked for presence, but only these three are
                                // kept.
                                val views = b_2()
                                views.c = button
                                views.d = materialButton
                                views.e = secondButton
                                binding = views
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.prepareView(view)
        SeizureNameUiHelper.prepareFragment(this)

        binding.apply {
            (c as Button).setOnClickListener {
                J2_2.a(this@ProfileDeviceCardFragment).p(R.id.action_add_model, null, null)
            }

            (e as Button).setOnClickListener {
                // The camera permission is requested on every click. Capture starts only from the
                // permission callback.
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }

            (d as MaterialButton).setOnClickListener {
                // Scoped to the view lifecycle, so a save still pending when the view is destroyed
                // is cancelled before the toast or the call below runs.
                viewLifecycleOwner.lifecycleScope.launch {
                    val saveResult = viewModel.saveDevice()
                    // The analytics event is tracked only on success. A failure shows a generic
                    // message and drops the result's exception.
                    if (saveResult.isSuccess) {
                        analytics.track(AppAnalyticsEvent(13), null)
                        SeizureToaster.getInstance()
                            .show(requireActivity(), ToasterType.MEDICAL_DEVICE_SAVED)
                        J2_2.a(this@ProfileDeviceCardFragment).p(R.id.action_go_home, null, null)
                    } else {
                        SeizureToaster.getInstance()
                            .showMessage(
                                requireActivity(),
                                getString(R.string.error_saving_device)
                            )
                    }
                }
            }
        }
    }
}
