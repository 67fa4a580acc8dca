package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.misano.epsy.databinding.FragmentAddMedicationNotificationPrimerBinding
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.fragment.main.profile.about.ProfileDetailsFragment
import com.misano.library.pushnotifications.NotificationPrimer
import org.koin.android.ext.android.inject

class AddMedicationNotificationFragment: ProfileDetailsFragment() {

    private lateinit var binding: FragmentAddMedicationNotificationPrimerBinding
    // The same primer whose check opens this step, so its dismissal and denial are read there.
    private val notificationPrimerViewModel: NotificationPrimer by inject()
    private lateinit var activity: AddMedicationActivity


    // Finishes the add-medication flow whatever the user answered to the permission request
    private val permissionResult: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ){ isGranted ->
        notificationPrimerViewModel.onPermissionResult(isGranted)
        // activity is always set here, since launch only happens from the next button after
        // onCreateView has run.
        activity.finishWithMedicationCreated()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddMedicationNotificationPrimerBinding.inflate(inflater, container, false)
        // Cast throws ClassCastException if another activity hosts this fragment; the permission
        // callback and cancel button both call finishWithMedicationCreated on it.
        activity = getActivity() as AddMedicationActivity
        return binding.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener {
            permissionResult.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        binding.cancelButton.setOnClickListener {
            // Dismissal is reported in place of a permission result before the flow finishes.
            notificationPrimerViewModel.onPrimerDismissed()
            activity.finishWithMedicationCreated()
        }

    }
}
