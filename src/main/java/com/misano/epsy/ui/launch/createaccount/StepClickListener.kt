package com.misano.epsy.ui.launch.createaccount

import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import android.view.View
import com.misano.library.analytics.ampli.RegistrationViewed.RegistrationStep
import com.misano.epsy.databinding.FragmentCreateAccountPasswordBinding
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.fragment.launch.CreateAccountTermsDialog

// Shared click handler: opens the terms dialog (the email step's submit is a lambda in CreateAccountEmailFragment)
class StepClickListener(
    private val which: Int,
    private val first: Any,
    private val second: Any
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            else -> {
                // Smart-casts first; throws ClassCastException if the listener was built with
                // other types.
                first as CreateAccountPasswordFragment
                (first.analytics.value as AnalyticsTracker).track(FlowAnalyticsEvent(RegistrationStep.TERMS), null)
                val binding =
                    first.binding!!
                AnimationFactory.animateInItem(
                    binding.viewAccountLoading.viewAccountLoading,
                    0,
                    false
                )
                // The password is read from the binding passed at construction and saved before
                // the dialog opens.
                first.viewModel.password =
                    (second as FragmentCreateAccountPasswordBinding).passwordInput
                        .text.toString()
                // Shown on childFragmentManager to match the "Terms" result listener that the
                // fragment registers there.
                // Dismissed without a choice (back, swipe, outside tap): the loading overlay goes again.
                CreateAccountTermsDialog { AnimationFactory.fadeOut(first.binding!!.viewAccountLoading.viewAccountLoading) }
                    .show(first.childFragmentManager, "CreateAccountTermsDialog")
            }
        }
        return
    }
}
