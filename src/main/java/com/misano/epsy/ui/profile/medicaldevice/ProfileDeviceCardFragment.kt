/*
 * Runs one step of the medical-device wizard, where a photo of the device card can be attached and
 * the device is then saved. It uses the view model shared with the activity, so the data entered
 * on earlier screens is what gets saved here. Both result launchers are registered when the
 * fragment is built and pass their results to DeviceCardResultCallback. Button clicks go to
 * ProfileDeviceCardClickListener, except Finish, which saves and then tracks, toasts and
 * navigates, or shows an error.
 */
package com.misano.epsy.ui.profile.medicaldevice

import analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileDeviceCardFragmentBinding
import com.misano.library.toaster.ToasterType
import app.analytics.events.AppAnalyticsEvent
import extensions.setupBackNavigation
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import toast.SeizureToaster

class ProfileDeviceCardFragment : Fragment() {

    /**
     * Scoped to the activity, so this screen works on the same instance, and the same photoFlow
     * and device, as the other wizard screens.
     */
    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()

    private val analytics: AnalyticsTracker by inject()

    lateinit var binding: ProfileDeviceCardFragmentBinding

    var photoUri: Uri? = null

    /**
     * Registering in a property initializer happens while the fragment is created, before it is
     * started, as the Activity Result API requires. Launching needs a Uri for the camera app to
     * write to, and the contract reports a Boolean success.
     */
    val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture(), DeviceCardResultCallback(this, 0)::onActivityResult)

    /**
     * GetContent is launched with a MIME type string and returns the picked content Uri, or null
     * when nothing is picked; its callback gets 1, the camera's gets 0.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), DeviceCardResultCallback(this, 1)::onActivityResult)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment; bind fails with the ID of the first view missing
        // from the layout.
        binding = ProfileDeviceCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)
        setupBackNavigation()

        binding.apply {
            backButton.setOnClickListener(ProfileDeviceCardClickListener(this@ProfileDeviceCardFragment, 1))

            // Asks whether to take a photo of the card or choose one.
            nextButton.setOnClickListener(ProfileDeviceCardClickListener(this@ProfileDeviceCardFragment, 2))

            finish.setOnClickListener {
                // The view's lifecycle scope cancels the save if the view is destroyed first, so
                // the toast and navigation below only run while the view exists.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Finishing without a card photo saves the device with none: the save (and the
                    // wizard's earlier ones) wait for the photos, which no photo screen sends here.
                    if (viewModel.photoFlow.replayCache.isEmpty()) {
                        viewModel.photoFlow.emit(DeviceImages(null, null, false, false))
                    }
                    // Suspends until the save ends; any result that is not a success falls through
                    // to the error toast.
                    val saveResult = viewModel.saveDevice()
                    if (saveResult.isSuccess) {
                        analytics.track(AppAnalyticsEvent().apply { eventType = "medical_device.created" }, null)
                        SeizureToaster.getInstance()
                            .show(requireActivity(), ToasterType.MEDICAL_DEVICE_SAVED)
                        // Reached only after a successful save, and only after the analytics event
                        // and the toast.
                        findNavController().navigate(R.id.action_deviceCardFragment_to_medicalDeviceSetupFragment, null, null)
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
