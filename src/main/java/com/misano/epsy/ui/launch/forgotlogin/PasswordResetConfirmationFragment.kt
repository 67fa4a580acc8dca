/*
 * Shows the screen confirming that a password reset email was sent, naming the address passed in
 * through navigation arguments. onCreateView checks each required child view, binds the layout and
 * builds the subtitle with the address in the highlight color. It then attaches click handlers to
 * the main button, the support link and the resend link. The ForgotLoginViewModel comes from
 * whatever store owner PasswordResetConfirmationFragmentProvider with argument 1 yields, so its
 * scope is decided there. resendResetEmail reads both that view model and navArgs from this
 * fragment.
 */
package com.misano.epsy.ui.launch.forgotlogin

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.BaseFragment
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.ViewModelStoreOwner
import com.misano.epsy.databinding.FragmentPasswordResetConfirmationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import helpers.SeizureNameUiHelper

class PasswordResetConfirmationFragment :
    BaseFragment() {
    val viewModel by viewModel<ForgotLoginViewModel>(
        ownerProducer = { PasswordResetConfirmationFragmentProvider(this, 1)() as ViewModelStoreOwner }
    )
    val navArgs: PasswordResetConfirmationFragmentArgs by navArgs()
    /**
     * Computed at most once, on first read, by PasswordResetConfirmationFragmentProvider with
     * argument 0. SYNCHRONIZED mode makes concurrent first reads wait for that single computation.
     */
    val lazyEmail
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PasswordResetConfirmationFragmentProvider(this, 0))
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentPasswordResetConfirmationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_password_reset_confirmation, container, false)

        // Looks up the required child views; the id of the first missing one is reported
        var id = R.id.fragment_reset_confirmation_back
        if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
            id = R.id.fragment_reset_confirmation_button
            val resetPasswordButton = ViewBindings.findChildViewById(view, id) as Button?
            if (resetPasswordButton != null) {
                id = R.id.fragment_reset_confirmation_resend
                val taskResend = ViewBindings.findChildViewById(view, id) as TextView?
                if (taskResend != null) {
                    id = R.id.fragment_reset_confirmation_subtitle
                    val userResetExpectations = ViewBindings.findChildViewById(view, id) as TextView?
                    if (userResetExpectations != null) {
                        id = R.id.fragment_reset_confirmation_support
                        val taskCancel = ViewBindings.findChildViewById(view, id) as TextView?
                        if (taskCancel != null) {
                            id = R.id.fragment_reset_confirmation_title
                            if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                val binding = FragmentPasswordResetConfirmationBinding.bind(view)
                                this.binding = binding

                                // The subtitle resource takes the address as its format argument,
                                // so the address appears verbatim inside the message that is
                                // searched below.
                                val emailExpectation = getString(
                                    R.string.password_reset_confirmation_subtitle, navArgs.userEmailAddress
                                )

                                val emailSpannable = SpannableString(emailExpectation)

                                // Highlights the email address inside the message
                                val emailExpectationStarIndex = emailExpectation.indexOf(navArgs.userEmailAddress)
                                // The span runs from the address's first occurrence for the
                                // address's own length. For example, a 13-character address found
                                // at index 20 gives the range 20 to 33, end exclusive.
                                val emailExpectationEndIndex = emailExpectationStarIndex + navArgs.userEmailAddress
                                    .length
                                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out
                                // of the color. The color is read through requireActivity, so the
                                // fragment must be attached here.
                                emailSpannable.setSpan(
                                    ForegroundColorSpan(requireActivity().getColor(R.color.text_highlight)),
                                    emailExpectationStarIndex,
                                    emailExpectationEndIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                userResetExpectations.text = emailSpannable

                                // The main button and the support link share
                                // ResetConfirmationClickListener, told apart by 0 and 1. Resend
                                // uses ForgotLoginClickListener with this binding and 1, where the
                                // forgot-login screen passes 0.
                                resetPasswordButton.setOnClickListener(
                                    ResetConfirmationClickListener(
                                        this@PasswordResetConfirmationFragment,
                                        0
                                    )
                                )
                                taskCancel.setOnClickListener(
                                    ResetConfirmationClickListener(
                                        this@PasswordResetConfirmationFragment,
                                        1
                                    )
                                )
                                taskResend.setOnClickListener(
                                    ForgotLoginClickListener(
                                        binding,
                                        this@PasswordResetConfirmationFragment,
                                        1
                                    )
                                )
                                return binding.root.apply(SeizureNameUiHelper::applyInsets)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above found nothing, and id still holds that view's id for
        // the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field lets the destroyed view hierarchy be released while the fragment
        // object remains.
        this.binding = null
    }
}
