package com.misano.epsy.ui.profile.healthconnect

import bindings.ProfileAddSeizureAwareBinding
import extensions.applyStandardInsets
import extensions.fillBackgroundWithImage
import app.callbacks.SwitchSupplier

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

import aws.sdk.kotlin.services.s3.serde.Q_2

import com.misano.epsy.R
import com.misano.epsy.ui.learning.ui.ViewModelCreator
import com.misano.feature.settings.healthconnect.HealthConnectSetupViewModel
import com.misano.library.datasource.healthdata.permissions.HealthPermissions
import com.google.android.gms.internal.mlkit_vision_face.K2_2

import kotlinx.coroutines.launch

/**
 * Screen that requests Health Connect permissions, either when the view model emits or when the
 * user taps.
 */
class HealthConnectSetupFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: ProfileAddSeizureAwareBinding? = null

    // Created on first use
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelCreator(2, this, SwitchSupplier(this, 23)))
    val viewModel: HealthConnectSetupViewModel
        get() = viewModelLazy.value as HealthConnectSetupViewModel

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
        val view = inflater.inflate(R.layout.profile_add_seizure_aware, container, false)
        // Bind the layout's views; fail with the ID of the first one missing
        var missingId = 2131362320
        // missingId is set before each lookup, so when a lookup returns null it names that view.
        // Every view must be present, but only five are kept in the binding.
        val boundBinding = run bind@{
            val icon = Q_2.b(view, 2131362320) as ImageView? ?: return@bind null
            missingId = 2131362332
            val layout = Q_2.b(view, 2131362332) as ConstraintLayout? ?: return@bind null
            missingId = 2131362843
            Q_2.b(view, 2131362843) as ImageView? ?: return@bind null
            missingId = 2131362872
            Q_2.b(view, 2131362872) as AppCompatTextView? ?: return@bind null
            missingId = 2131362873
            Q_2.b(view, 2131362873) as ImageView? ?: return@bind null
            missingId = 2131362874
            Q_2.b(view, 2131362874) as AppCompatTextView? ?: return@bind null
            missingId = 2131362875
            Q_2.b(view, 2131362875) as ImageView? ?: return@bind null
            missingId = 2131362883
            Q_2.b(view, 2131362883) as AppCompatTextView? ?: return@bind null
            missingId = 2131362884
            Q_2.b(view, 2131362884) as ImageView? ?: return@bind null
            missingId = 2131362885
            Q_2.b(view, 2131362885) as AppCompatTextView? ?: return@bind null
            missingId = 2131362886
            Q_2.b(view, 2131362886) as ImageView? ?: return@bind null
            missingId = 2131362887
            Q_2.b(view, 2131362887) as AppCompatTextView? ?: return@bind null
            missingId = 2131362888
            Q_2.b(view, 2131362888) as ImageView? ?: return@bind null
            missingId = 2131362889
            Q_2.b(view, 2131362889) as AppCompatTextView? ?: return@bind null
            missingId = 2131362890
            Q_2.b(view, 2131362890) as ImageView? ?: return@bind null
            missingId = 2131363098
            val button = Q_2.b(view, 2131363098) as Button? ?: return@bind null
            missingId = 2131363138
            val secondLayout = Q_2.b(view, 2131363138) as ConstraintLayout? ?: return@bind null
            missingId = 2131363153
            Q_2.b(view, 2131363153) as TextView? ?: return@bind null
            missingId = 2131363154
            Q_2.b(view, 2131363154) as TextView? ?: return@bind null
            missingId = 2131363516
            Q_2.b(view, 2131363516) as TextView? ?: return@bind null
            missingId = 2131363575
            Q_2.b(view, 2131363575) as TextView? ?: return@bind null
            missingId = 2131363584
            Q_2.b(view, 2131363584) as Guideline? ?: return@bind null
            ProfileAddSeizureAwareBinding(view as ConstraintLayout, icon, layout, button, secondLayout)
        }
        binding = boundBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Each value emitted by permissionsFlow launches the permission request again.
        // flowWithLifecycle collects only while the lifecycle is at least STARTED.
        lifecycleScope.launch {
            viewModel.permissionsFlow.flowWithLifecycle(lifecycle).collect {
                permissionLauncher.launch(HealthPermissions.permissions)
            }
        }
        // The permissions are checked on each tap, so a tap after everything is granted leaves the
        // screen instead of asking again.
        binding!!.apply {
            (d as ImageView).setOnClickListener {
                lifecycleScope.launch {
                    checkPermissionsAndRun()
                }
            }
        }
        // The root view is the ConstraintLayout passed to the binding as its first argument.
        return binding!!.c as ConstraintLayout
    }

    override fun onDestroyView() {
        // Cleared so the views can be released once the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyStandardInsets()
        fillBackgroundWithImage()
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
            K2_2.a(this).t()
        } else {
            permissionLauncher.launch(permissions)
        }
    }

}
