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
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.R
import com.google.android.material.button.MaterialButton
import app.core.RequestRouter
import insets.applyInsets
import insets.register

/**
 * Intro step for a VNS device. Next opens the serial number form, while the close icon and the
 * manual button both go back.
 */
class ProfileDeviceVnsIntroFragment : Fragment() {

    /**
     * Holds only the close image, next button and manual button; the other views are checked but
     * not kept.
     */
    lateinit var binding: RequestRouter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(2131559207, container, false)
        // Look up the required views; the first missing one fails the inflation
        var id = 2131362320
        val closeView = Q_2.b(view, id) as ImageView?
        if (closeView != null) {
            id = 2131362804
            // These views are only checked for presence, but they must exist or the screen fails
            // to inflate.
            if (Q_2.b(view, id) as TextView? != null) {
                id = 2131362805
                if (Q_2.b(view, id) as TextView? != null) {
                    id = 2131362806
                    if (Q_2.b(view, id) as TextView? != null) {
                        id = 2131362847
                        if (Q_2.b(view, id) as AppCompatImageView? != null) {
                            id = 2131362848
                            if (Q_2.b(view, id) as AppCompatImageView? != null) {
                                id = 2131362849
                                if (Q_2.b(view, id) as AppCompatImageView? != null) {
                                    id = 2131363099
                                    val nextButton = Q_2.b(view, id) as Button?
                                    if (nextButton != null) {
                                        id = 2131363271
                                        val manualButton = Q_2.b(view, id) as MaterialButton?
                                        if (manualButton != null) {
                                            id = 2131363511
                                            if (Q_2.b(view, id) as TextView? != null) {
                                                id = 2131363512
                                                if (Q_2.b(view, id) as TextView? != null) {
                                                    id = 2131363513
                                                    if (Q_2.b(view, id) as TextView? != null) {
                                                        val layout = view as ConstraintLayout
                                                        // delegate, config and store are cast back in
                                                        // onViewCreated to ImageView, Button and
                                                        // MaterialButton. These assignments and the casts
                                                        // must stay paired.
                                                        val holder = RequestRouter(0)
                                                        holder.delegate = closeView
                                                        holder.config = nextButton
                                                        holder.store = manualButton
                                                        binding = holder
                                                        return layout
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first lookup that returned null, so the message names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets(view)
        register(this)

        (binding.delegate as ImageView).setOnClickListener { parentFragment?.findNavController()?.popBackStack() }
        (binding.config as Button).setOnClickListener {
            // Navigate to the serial number form fragment
            val navController = parentFragment?.findNavController()
            // If there is no parent fragment, navController is null and the tap does nothing.
            navController?.navigate(R.id.SerialNumberFragment)
        }
        (binding.store as MaterialButton).setOnClickListener { parentFragment?.findNavController()?.popBackStack() }
    }
}
