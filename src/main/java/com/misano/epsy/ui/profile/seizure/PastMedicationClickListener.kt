/*
 * Handles clicks on the past medication diagnosis screen by action code. 0 selects one of four
 * medication options and animates the layout to that option's end state. 1 returns to the seizures
 * profile, and any other value moves on to seizure frequency. Selection reads and writes the
 * fragment's selectedMedication and reuses its shared constraintSet, which each option reloads
 * from its own layout before the set is applied.
 */
package com.misano.epsy.ui.profile.seizure

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.misano.epsy.R
import com.misano.library.datasource.user.models.PastMedication

class PastMedicationClickListener(
  val fragment: ProfileSeizureDiagnosisPastMedicationFragment,
  val action: Int, // 0 - toggles a past medication option, 1 and 2 - navigation
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(action) {
      0 -> {
        // If binding is null, the whole click is skipped, including the transition.
        fragment.binding?.let { fragmentBinding ->
          val constraintSet = fragment.constraintSet

          // The view must be non-null, or the !! throws. A click on an id outside the four options
          // changes nothing but still replays the transition with the constraintSet as it stands.
          when (view!!.id) {
            R.id.fragment_diagnosis_medication_option_1 -> {
              // Tapping the option that is already selected shows the not-selected error instead
              // of reselecting. The constraintSet is left unchanged, yet the transition below
              // still runs.
              if (fragment.selectedMedication == PastMedication.ONE) {
                fragment.showNotSelectedError()
              } else {
                fragment.setHighlightedText(fragmentBinding)
                constraintSet.clone(fragment.activity, R.layout.frame_diagnosis_medication_end_1)
                fragment.selectedMedication = PastMedication.ONE
              }
            }
            R.id.fragment_diagnosis_medication_option_2 -> {
              if (fragment.selectedMedication == PastMedication.TWO_OR_THREE) {
                fragment.showNotSelectedError()
              } else {
                fragment.setHighlightedText(fragmentBinding)
                constraintSet.clone(fragment.activity, R.layout.frame_diagnosis_medication_end_2)
                fragment.selectedMedication = PastMedication.TWO_OR_THREE
              }
            }
            R.id.fragment_diagnosis_medication_option_3 -> {
              if (fragment.selectedMedication == PastMedication.FOUR_OR_MORE) {
                fragment.showNotSelectedError()
              } else {
                fragment.setHighlightedText(fragmentBinding)
                constraintSet.clone(fragment.activity, R.layout.frame_diagnosis_medication_end_3)
                fragment.selectedMedication = PastMedication.FOUR_OR_MORE
              }
            }
            R.id.fragment_diagnosis_medication_option_4 -> {
              if (fragment.selectedMedication == PastMedication.NOT_SURE) {
                fragment.showNotSelectedError()
              } else {
                // Option 4 builds its own explanation text instead of calling setHighlightedText,
                // making the suggestion phrase inside the description bold and highlight-colored.
                val boldSpan = StyleSpan(Typeface.BOLD)
                val colorSpan = ForegroundColorSpan(fragment.requireContext().getColor(R.color.text_highlight))

                val start = fragment.getString(R.string.diagnosis_pastmed_option4_desc)
                val wordToChange = fragment.getString(R.string.diagnosis_pastmed_option4_suggestion)
                // The description must contain the suggestion, or startPosition is -1 and setSpan
                // throws. For example, a 10-character suggestion found at index 25 is styled over
                // 25 to 35.
                val startPosition = start.indexOf(wordToChange)
                val endPosition = startPosition + wordToChange.length

                val spannableString = SpannableStringBuilder(start)
                // INCLUSIVE_INCLUSIVE means text inserted at either edge of the span would also
                // take the style.
                spannableString.setSpan(boldSpan, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString.setSpan(colorSpan, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                fragmentBinding.fragmentDiagnosisMedicationExplanation.text = spannableString

                constraintSet.clone(fragment.activity, R.layout.frame_diagnosis_medication_end_4)
                fragment.selectedMedication = PastMedication.NOT_SURE
              }
            }
          }

          // The transition is begun on root before applyTo, so the constraint change animates
          // instead of jumping. The interpolator pulls back, then overshoots, over 1400 ms.
          val transition: Transition = AutoTransition()
          transition.setInterpolator(AnticipateOvershootInterpolator(1.0f))
          transition.setDuration(1400) // Set the duration in milliseconds
          val root = fragmentBinding.root

          TransitionManager.beginDelayedTransition(root, transition)
          constraintSet.applyTo(root)

          // In edit mode the later link is hidden but keeps its space, because INVISIBLE, unlike
          // GONE, does not collapse the layout.
          if (fragment.navArgs.isEdit) {
            fragmentBinding.fragmentDiagnosisLater.visibility = View.INVISIBLE
          }
        }
      }
      1 -> {
        fragment.findNavController().navigate(R.id.action_back_to_seizures_profile, Bundle(), null)
      }
      else -> {
        val navController = fragment.findNavController()
        val bundle = Bundle()
        // Always passes isEdit false, whatever this fragment's own isEdit argument is.
        bundle.putBoolean("isEdit", false)
        navController.navigate(R.id.action_to_profileSeizureDiagnosisSeizureFrequencyFragment, bundle, null)
      }
    }
  }
}
