/*
 * Shows the past-medication question of the profile seizure diagnosis flow, driven by the user
 * that ProfileViewModel's uiState emits. Each non-null user resets the layout to its start
 * constraints, rebinds the option, close, secondary-text and continue click listeners, and resets
 * the selection. Continue copies that user with pastMedicationsCount set from selectedMedication's
 * backendName and saves it through updateUser. On success it navigates back to the seizures
 * profile when navArgs.isEdit is true, and otherwise on to the seizure frequency question.
 */
package com.misano.epsy.ui.profile.seizure

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentDiagnosisMedicationBinding
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.datasource.user.models.PastMedication
import com.misano.library.datasource.user.models.UserV2
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSeizureDiagnosisPastMedicationFragment : Fragment() {
    val navArgs: ProfileSeizureDiagnosisPastMedicationFragmentArgs by navArgs()
    /**
     * Non-null only between onCreateView and onDestroyView, so setDisplays checks it before
     * touching any view.
     */
    var binding: FragmentDiagnosisMedicationBinding? = null
    val viewModel: ProfileViewModel by viewModel()
    /**
     * Shared by setDisplays and showNotSelectedError, which both reload it from
     * frame_diagnosis_medication_start; only setDisplays applies it to the root view.
     */
    val constraintSet = ConstraintSet()

    /**
     * Its backendName becomes pastMedicationsCount on submit; it starts as NOT_SELECTED and
     * showNotSelectedError sets it back to that.
     */
    var selectedMedication: PastMedication = PastMedication.NOT_SELECTED
    /**
     * One instance, built with 0, is shared by all four option views.
     */
    val optionClickListener = PastMedicationClickListener(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentDiagnosisMedicationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes any later setDisplays call skip all view work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)

        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is tied to the view lifecycle and stops at onDestroyView. Every
            // non-null user reruns setDisplays, so listeners are rebound and the selection is
            // cleared on each emission.
            viewModel.uiState.map { it.user }.filterNotNull().collect { setDisplays(it) }
        }
    }

    private fun setDisplays(user: UserV2) {
        val currentBinding = binding

        if (currentBinding != null) {
            val fragmentContext = context
            // Reloading and applying the start constraints puts the screen back in its initial
            // arrangement on each emission.
            constraintSet.clone(fragmentContext, R.layout.frame_diagnosis_medication_start)
            constraintSet.applyTo(currentBinding.root)
            currentBinding.fragmentDiagnosisMedicationOption1.setOnClickListener(optionClickListener)
            currentBinding.fragmentDiagnosisMedicationOption2.setOnClickListener(optionClickListener)
            currentBinding.fragmentDiagnosisMedicationOption3.setOnClickListener(optionClickListener)
            currentBinding.fragmentDiagnosisMedicationOption4.setOnClickListener(optionClickListener)
            // The close view gets its own listener, built with 1.
            currentBinding.fragmentDiagnosisMedicationClose.setOnClickListener(
                PastMedicationClickListener(this, 1)
            )
            // In edit mode the secondary text is hidden and submit saves and navigates.
            // Otherwise the text is clickable and submit saves and navigates on with isEdit false.
            if (navArgs.isEdit) {
                currentBinding.fragmentDiagnosisLater.visibility = View.GONE
                // The lambda captures the user from the emission it was bound in, and a later
                // emission replaces it with a newer one.
                currentBinding.fragmentDiagnosisMedicationContinue.setOnClickListener {
                    lifecycleScope.launch {
                        updateUserAndNavigate(user)
                    }
                }
            } else {
                // This listener is built with 2 and is bound only outside edit mode.
                currentBinding.fragmentDiagnosisLater.setOnClickListener(
                    PastMedicationClickListener(
                        this,
                        2
                    )
                )
                currentBinding.fragmentDiagnosisMedicationContinue.setOnClickListener {
                    lifecycleScope.launch {
                        updateUserAndNavigateToEdit(user)
                    }
                }
            }

            // Each pass ends with selectedMedication back at NOT_SELECTED.
            showNotSelectedError()
        }
    }

    // Shows the error dialog and resets the selection.
    fun showNotSelectedError() {
        val activity = activity
        // Only the constraint set is reloaded here; nothing applies it, so the visible layout
        // stays as it is.
        constraintSet.clone(activity, R.layout.frame_diagnosis_medication_start)
        selectedMedication = PastMedication.NOT_SELECTED
    }

    /**
     * Bolds and colours two phrases inside the explanation text. Both phrases must occur in the
     * text, because indexOf returns -1 when a phrase is missing. For example, with text "Pick one
     * of A or B", word1 "A" gives the span 12..13 and word2 "B" gives 17..18.
     */
    fun setHighlightedText(binding: FragmentDiagnosisMedicationBinding) {
        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldSpan2 = StyleSpan(Typeface.BOLD)
        // Each range needs its own span objects, since setting a span object that is already
        // attached moves it instead of adding a second one.
        val colorSpan2 = ForegroundColorSpan(requireContext().getColor(R.color.text_highlight))
        val colorSpan3 = ForegroundColorSpan(requireContext().getColor(R.color.text_highlight))
        val text = getString(R.string.diagnosis_pastmed_selection)
        val word1 = getString(R.string.diagnosis_pastmed_selection_bold_1)
        val word2 = getString(R.string.diagnosis_pastmed_selection_bold_2)
        val start = text.indexOf(word1)
        val end = text.indexOf(word2)
        val endHighlight1 = start + word1.length
        val endHighlight2 = end + word2.length
        val spannableString = SpannableStringBuilder(text)
        spannableString.setSpan(boldSpan, start, endHighlight1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(boldSpan2, end, endHighlight2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(colorSpan2, start, endHighlight1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(colorSpan3, end, endHighlight2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.fragmentDiagnosisMedicationExplanation.text = spannableString
    }

    // Saves the selected past medication on the user and navigates once the update succeeds.
    suspend fun updateUserAndNavigate(user: UserV2) {
        // copy keeps every other field of the emitted user and replaces only the past medication
        // value.
        val updatedUser = user.copy(pastMedicationsCount = selectedMedication.backendName)

        // Navigation happens only on success; a failed update leaves the user on this screen.
        viewModel.updateUser(updatedUser).onSuccess {
            val args = Bundle()
            findNavController().navigate(
                // Back to the seizures list that opened this question in edit mode.
                R.id.action_back_to_seizures_profile,
                args
            )
        }
    }

    // Same as updateUserAndNavigate, but navigates with "isEdit" set to false.
    suspend fun updateUserAndNavigateToEdit(user: UserV2) {
        val updatedUser = user.copy(pastMedicationsCount = selectedMedication.backendName)

        viewModel.updateUser(updatedUser).onSuccess {
            val args = Bundle()
            // The isEdit flag is passed explicitly as false in the navigation arguments.
            args.putBoolean("isEdit", false)
            findNavController().navigate(
                // On to the seizure frequency question, as the later text goes.
                R.id.action_to_profileSeizureDiagnosisSeizureFrequencyFragment, args
            )
        }
    }
}
