package com.misano.epsy.ui.profile.healthconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentHealthConnectSetupBinding
import com.misano.feature.settings.healthconnect.HealthConnectSetupViewModel
import com.misano.library.datasource.healthdata.SdkUnavailable
import com.misano.library.datasource.healthdata.permissions.HealthPermissions
import helpers.SeizureNameUiHelper

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen that requests Health Connect permissions, either when the view model emits or when the
 * user taps.
 */
class HealthConnectSetupFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentHealthConnectSetupBinding? = null

    // Created on first use
    val viewModel: HealthConnectSetupViewModel by viewModel()

    /**
     * Requests the Health Connect permissions; the permissions granted by the user
     * are passed to the view model by [HealthPermissionResultHandler].
     */

    val permissionLauncher = registerForActivityResult(
        PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata"),
        HealthPermissionResultHandler(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // bind fails with the ID of the first view missing from the layout.
        binding = FragmentHealthConnectSetupBinding.inflate(inflater, container, false)
        // permissionsFlow sends the set-up state again on each subscription and after each result:
        // the request is launched when the state turns to asking (nothing granted, fewer than two
        // denials), not again for the same state, and no more once something is granted.
        // flowWithLifecycle collects only while the lifecycle is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.permissionsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().collect {
                if (it == SdkUnavailable) permissionLauncher.launch(HealthPermissions.permissions)
            }
        }
        // The permissions are checked on each tap, so a tap after everything is granted leaves the
        // screen instead of asking again.
        binding!!.apply {
            closeBtn.setOnClickListener {
                lifecycleScope.launch {
                    checkPermissionsAndRun()
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the views can be released once the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)
    }

    /**
     * requireContext throws if the fragment is no longer attached when this runs.
     */
    suspend fun checkPermissionsAndRun() {
        val permissionController = HealthConnectClient.getOrCreate(requireContext()).permissionController
        val grantedPermissions = permissionController.getGrantedPermissions()
        // Leave the screen when everything is granted, otherwise request the permissions
        val permissions = HealthPermissions.permissions
        // Extra granted permissions do not matter. If the required set is empty, it counts as
        // already granted.
        val isAlreadyGranted = grantedPermissions.containsAll(permissions)
        if (isAlreadyGranted) {
            findNavController().navigateUp()
        } else {
            permissionLauncher.launch(permissions)
        }
    }

}
