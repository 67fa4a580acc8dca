/*
 * Shows an intro screen for the VNS device with three buttons, all acting on the parent fragment's
 * navigation controller: close and remind-later pop its back stack, and next opens the serial
 * number screen.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.google.android.material.button.MaterialButton
import com.misano.epsy.databinding.ProfileDeviceVnsIntroFragmentBinding
import helpers.SeizureNameUiHelper

class ProfileDeviceVnsIntroFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileDeviceVnsIntroFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.profile_device_vns_intro_fragment, container, false)
        // bind looks up every required view; the first missing one fails the inflation.
        binding = ProfileDeviceVnsIntroFragmentBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SeizureNameUiHelper.applyInsets(view)

        // The safe calls make the click do nothing if this fragment has no parent fragment.
        binding.closeBtn.setOnClickListener { parentFragment?.findNavController()?.popBackStack() }
        binding.nextButton.setOnClickListener {
            // Navigate to the serial number form fragment
            val navController = parentFragment?.findNavController()
            // The destination ID must belong to the parent controller's graph, because navigate
            // throws for an unknown destination.
            navController?.navigate(R.id.SerialNumberFragment)
        }
        // Remind-later behaves the same as close here: it only pops the parent's back stack.
        binding.remindLaterBtn.setOnClickListener { parentFragment?.findNavController()?.popBackStack() }
    }
}
