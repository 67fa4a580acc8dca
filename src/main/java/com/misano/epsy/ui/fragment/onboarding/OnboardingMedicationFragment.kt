/*
 * Shows the medication-done onboarding page and keeps its title in step with the view model's
 * medication list. It checks that the required child views exist, binds the layout and gives
 * add-another, continue and skip the modes 0, 1 and 2 of OnboardingMedicationClickListener. The
 * medications LiveData is observed with the view lifecycle owner. Each emitted list goes to
 * MedicationCountObserver, which picks the singular or plural title. The binding is cleared in
 * onDestroyView.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentOnboardingMedicationDoneBinding
import com.misano.epsy.ui.fragment.BaseFragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import helpers.SeizureNameUiHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

public class OnboardingMedicationFragment : BaseFragment() {
    /**
     * Non-null only while the view exists.
     */
    var binding: FragmentOnboardingMedicationDoneBinding? = null

    /**
     * Koin creates the view model lazily on the first read of value.
     */
    val viewModelLazy: Lazy<OnboardingViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_onboarding_medication_done, container, false)

        // Every required child view must be present; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The checked views are held as locals so their listeners can be set before the binding is
        // used.
        val addMedicationText = ViewBindings.findChildViewById(root, R.id.add_another_button) as TextView? ?: missingView(R.id.add_another_button)
        ViewBindings.findChildViewById(root, R.id.fragment_onboarding_medication_subtitle) as TextView? ?: missingView(R.id.fragment_onboarding_medication_subtitle)
        val continueButton = ViewBindings.findChildViewById(root, R.id.next_button) as Button? ?: missingView(R.id.next_button)
        ViewBindings.findChildViewById(root, R.id.onboarding_progress) as RoundCornerProgressBar? ?: missingView(R.id.onboarding_progress)
        val skipText = ViewBindings.findChildViewById(root, R.id.skip_button) as TextView? ?: missingView(R.id.skip_button)
        val titleText = ViewBindings.findChildViewById(root, R.id.title_text_view) as TextView? ?: missingView(R.id.title_text_view)

        binding = FragmentOnboardingMedicationDoneBinding.bind(root)

        // Add-another is mode 0, continue is mode 1 and skip is mode 2.
        addMedicationText.setOnClickListener(OnboardingMedicationClickListener(this, 0))
        continueButton.setOnClickListener(OnboardingMedicationClickListener(this, 1))
        skipText.setOnClickListener(OnboardingMedicationClickListener(this, 2))

        // The observer captures this binding instance, not the field, so clearing the field later
        // does not reach it.
        val currentBinding = binding!!
        val medications = (viewModelLazy.value as OnboardingViewModel).medications
        val countObserver = MedicationCountObserver(currentBinding)
        // LiveData delivers its current list once the view lifecycle is at least STARTED, then
        // again on each change. The title therefore reflects the count as soon as the page becomes
        // visible.
        medications.observe(viewLifecycleOwner, Observer { countObserver(it) })

        // This is the same root that was bound above.
        val layout = binding!!.root
        SeizureNameUiHelper.applyInsets(layout)
        return layout
    }

    /**
     * Cleared so the fragment holds no views after destruction; the observer, tied to the view's
     * lifecycle, is removed with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
