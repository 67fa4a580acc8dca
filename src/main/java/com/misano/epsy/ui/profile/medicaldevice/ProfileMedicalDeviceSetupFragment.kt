/*
 * Shows the rows of a medical device being set up or edited, and each row's click opens that
 * field's own screen through the navigation graph. The view model is scoped to the activity, so
 * this screen and the field screens share one state, and what they save appears here when the
 * state is collected again. The delete button asks for confirmation before passing the choice to a
 * listener built with this fragment.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation.findNavController
import app.dialog.StyledAlertDialog
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileMedicalDeviceSetupFragmentBinding
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.DismissDialogListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileMedicalDeviceSetupFragment : BaseFragment() {

    lateinit var binding: ProfileMedicalDeviceSetupFragmentBinding
    /**
     * Obtained with activityViewModel, so every fragment of the activity that asks for it this way
     * gets this same instance; edits made on the field screens land in the state collected below.
     */
    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // bind fails with the ID of the first view missing from the layout.
        binding = ProfileMedicalDeviceSetupFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTopLayer(binding.medicalDevicesRoot)
        // Back pops this fragment off the back stack of the controller found from the clicked
        // view.
        binding.back.setOnClickListener { findNavController(it).popBackStack() }
        // The lambda's view parameter shadows the one passed to onViewCreated; both lie in this
        // fragment's hierarchy, so either finds the same controller.
        binding.implantDate.setOnClickListener { view ->
            findNavController(view).navigate(ProfileMedicalDeviceSetupFragmentDirections.actionDeviceSetupToImplantDateFragment())
        }
        binding.reimplantStatus.setOnClickListener { view ->
            findNavController(view).navigate(ProfileMedicalDeviceSetupFragmentDirections.actionDeviceSetupToIsReimplantedDeviceFragment())
        }
        binding.model.setOnClickListener { view ->
            findNavController(view).navigate(ProfileMedicalDeviceSetupFragmentDirections.actionDeviceSetupToDeviceModelFragment())
        }
        binding.serialNumber.setOnClickListener { view ->
            findNavController(view).navigate(ProfileMedicalDeviceSetupFragmentDirections.actionDeviceSetupToDeviceSerialNumberFragment())
        }
        binding.leadInformation.setOnClickListener { view ->
            findNavController(view).navigate(ProfileMedicalDeviceSetupFragmentDirections.actionDeviceSetupToDeviceLeadFragment())
        }
        binding.healthcareContact.setOnClickListener { view ->
            findNavController(view).navigate(ProfileMedicalDeviceSetupFragmentDirections.actionDeviceSetupToHealthcareContactFragment())
        }
        binding.photos.setOnClickListener { view ->
            // The photo screen's photoUri argument is required; it is present with no photo.
            findNavController(view).navigate(R.id.action_device_setup_to_chosePhotoFragment, Bundle().apply { putString("photoUri", null) })
        }

        // Deleting goes through a dialog, so one tap never acts directly; the positive button gets
        // a listener holding this fragment and 0, the negative one a dismiss listener built with
        // 7.
        binding.deleteImplantBtn.setOnClickListener {
            val dialog = StyledAlertDialog(requireContext())
            dialog.setTitle2(R.string.avatar_dialog_title)
            dialog.setPositiveButton(R.string.dialog_positive, PhotoOrDeleteDialogListener(this, 0))
                .setNegativeButton(R.string.dialog_negative, DismissDialogListener(7))
                .show()
        }

        // Runs in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed and never writes to a binding that is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Each state fills the rows with the device being edited.
            viewModel.state.collect(MedicalDeviceCollector(this@ProfileMedicalDeviceSetupFragment))
        }
    }
}
