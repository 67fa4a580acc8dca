/*
 * Runs the first step of account creation: it collects a first name and then opens the email step.
 * onCreateView confirms that each required child view exists, throwing with the first missing id,
 * and then binds the layout. onViewCreated logs the step and applies insets. The Continue click
 * stores the name in the activity-scoped view model and adds CreateAccountEmailFragment over this
 * one on the back stack.
 */
package com.misano.epsy.ui.launch.createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.databinding.CreateAccountNameBinding
import com.misano.epsy.ui.viewmodel.unrestricted.CreateAccountSharedViewModel
import com.misano.library.analytics.ampli.RegistrationViewed.RegistrationStep
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.LazyThreadSafetyMode
import helpers.SeizureNameUiHelper
import org.koin.android.ext.android.get

class CreateAccountNameFragment : Fragment() {

    /**
     * Activity-scoped, so CreateAccountEmailFragment later adds email and termsAccepted to this
     * same instance.
     */
    val viewModel : CreateAccountSharedViewModel by activityViewModels()

    private val analytics : AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsTracker>()
    }

    /**
     * Public and nullable; it holds a value only between onCreateView and onDestroyView.
     */
    var binding : CreateAccountNameBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.create_account_name, container, false) as ConstraintLayout

        // id of the first required child that is missing
        var missingId = R.id.create_account_name_close
        if ((ViewBindings.findChildViewById(view, R.id.create_account_name_close) as ImageView?) != null) {
            // This screen's layout must contain a view with this email-screen id, or inflation
            // throws.
            missingId = R.id.create_account_email_next_btn_txt
            if ((ViewBindings.findChildViewById(view, R.id.create_account_email_next_btn_txt) as TextView?) != null) {
                missingId = R.id.create_account_name_entry_input_layout
                if ((ViewBindings.findChildViewById(view, R.id.create_account_name_entry_input_layout) as TextInputLayout?) != null) {
                    missingId = R.id.create_account_name_entry_input
                    val input = ViewBindings.findChildViewById(view, R.id.create_account_name_entry_input) as TextInputEditText?
                    if (input != null) {
                        missingId = R.id.create_account_continue
                        val button = ViewBindings.findChildViewById(view, R.id.create_account_continue) as Button?
                        if (button != null) {
                            // Every looked-up view exists, so the binding takes them all.
                            this.binding = CreateAccountNameBinding.bind(view)

                            return view
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, if only the continue button is absent,
        // the message names create_account_continue.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the hierarchy is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.track(FlowAnalyticsEvent(RegistrationStep.NAME), null)

        SeizureNameUiHelper.applyInsets(view)

        // Safe to unwrap here because onCreateView either set the binding or threw.
        val binding = binding!!

        binding.createAccountContinue.setOnClickListener(View.OnClickListener { _ ->
            // Save name to viewmodel, navigate to email
            val sharedViewModel = this.viewModel
            // Stored exactly as typed, with no trimming or validation.
            sharedViewModel.firstName =
                this.binding!!.createAccountNameEntryInput.text.toString()
            // Uses the activity's fragment manager, the same one the email step uses to add the
            // password fragment.
            val token = this.requireActivity().supportFragmentManager
            val fragmentTransaction = token.beginTransaction()
            // Back pops the email fragment off and shows this step again.
            fragmentTransaction.addToBackStack("Create Account Name")
            fragmentTransaction.setCustomAnimations(
                R.anim.create_account_step_in,
                R.anim.create_account_step_out,
                R.anim.create_account_step_in,
                R.anim.create_account_step_out
            )
            // Adds to the activity's container with no tag.
            fragmentTransaction.add(R.id.container, CreateAccountEmailFragment(), null)
            // A plain commit, unlike the email step's allowStateLoss commit, so it throws if the
            // activity has already saved its state.
            fragmentTransaction.commit()
        })
    }
}
