/*
 * Collects a medication's name, and optionally whether it is an emergency medication, inside the
 * host AddMedicationActivity. The name can be typed or filled in by tapping one of five preset
 * buttons labelled from the shared view model's popular medications. Every text change is written
 * to the shared EditMedicationViewModel, and the Next button is enabled only while the entry holds
 * text. The view model's activeButtonId drives which preset is highlighted. Next hands control to
 * the activity's dose step, and close finishes the activity.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import com.misano.epsy.R
import com.misano.epsy.core.ui.R as CoreR
import com.misano.epsy.databinding.FragmentAddMedicationBinding
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.fragment.main.profile.about.ProfileDetailsFragment
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.library.analytics.AnalyticsController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddMedicationNameFragment : ProfileDetailsFragment() {

    private lateinit var binding: FragmentAddMedicationBinding
    /**
     * Shared with the host activity through Koin, so the name and emergency flag set here remain
     * available to later steps of the flow.
     */
    private val editMedicationViewModel: EditMedicationViewModel by sharedViewModel()
    private lateinit var options: List<Button>
    private lateinit var medicationActivity: AddMedicationActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddMedicationBinding.inflate(inflater, container, false)
        // The cast throws if this fragment is hosted by any activity other than
        // AddMedicationActivity.
        medicationActivity = activity as AddMedicationActivity

        // Kept in the same order as the presetOption bindings so the activeButtonId observer can
        // restyle every preset.
        options = listOf(
            binding.presetOption1,
            binding.presetOption2,
            binding.presetOption3,
            binding.presetOption4,
            binding.presetOption5
        )

        setInitialDisplays()
        return binding.root
    }

    private fun setInitialDisplays(){
        // The emergency switch is hidden during onboarding, so emergencyMed keeps whatever value
        // it already had.
        if (medicationActivity.isOnboardingInProgress()){
            binding.emergencySwitch.visibility = View.GONE
        }

        // Only the first five popular meds are used. If fewer are returned, the remaining buttons
        // keep the text from the layout.
        for ((index, popularMed) in editMedicationViewModel.getPopularMeds().withIndex()) {
            when (index){
                0 -> binding.presetOption1.text = popularMed
                1 -> binding.presetOption2.text = popularMed
                2 -> binding.presetOption3.text = popularMed
                3 -> binding.presetOption4.text = popularMed
                4 -> binding.presetOption5.text = popularMed
            }
        }

        // The listeners capture each button's text at this moment, so the labels must be set
        // first. Otherwise the name entered on click would not match the label shown.
        binding.presetOption1.setOnClickListener(
            PopularMedOnClickListener(
                binding.presetOption1.text.toString())
        )

        binding.presetOption2.setOnClickListener(
            PopularMedOnClickListener(binding.presetOption2.text.toString())
        )

        binding.presetOption3.setOnClickListener(
            PopularMedOnClickListener(binding.presetOption3.text.toString())
        )

        binding.presetOption4.setOnClickListener(
            PopularMedOnClickListener(binding.presetOption4.text.toString())
        )

        binding.presetOption5.setOnClickListener(
            PopularMedOnClickListener(binding.presetOption5.text.toString())
        )

        // Highlights the preset whose view id equals the observed value and resets all the others.
        // For example, a value matching presetOption3's id turns that button white-on-primary and
        // the other four back to the off style.
        editMedicationViewModel.activeButtonId.observe(viewLifecycleOwner, {
            for (option in options) {
                if (option.id == it) {
                    option.setBackgroundResource(CoreR.drawable.bg_button_primary_toggle_on)
                    option.setTextColor(Color.WHITE)
                } else {
                    option.setBackgroundResource(R.drawable.bg_button_primary_toggle_off)
                    option.setTextColor(medicationActivity.getColor(CoreR.color.colorPrimary))
                }
            }
        })

        binding.medicationNameEntry.addTextChangedListener(NameEntryWatcher())
        binding.emergencySwitch.setOnCheckedChangeListener(EmergencySwitchListener())
        binding.nextButton.setOnClickListener {
            AnalyticsController.getInstance().logEvent("medication_name_continue.clicked")
            medicationActivity.showMedicationDose()
        }

        binding.close.setOnClickListener {
            AnalyticsController.getInstance().logEvent("medication_name_skip.clicked")
            medicationActivity.finish()
        }

        // The progress bar is changed only when onboarding is not in progress.
        if (!medicationActivity.isOnboardingInProgress()) binding.onboardingProgress.progress = 2
    }

    private inner class PopularMedOnClickListener(private val popularMedName: String): View.OnClickListener {
        private var active = false
        override fun onClick(v: View) {
            AnalyticsController.getInstance().logEvent("medication_name_popular.clicked")
            // Setting the text fires NameEntryWatcher, which stores the name in the view model and
            // enables Next.
            binding.medicationNameEntry.setText(popularMedName)
            active = !active
            // Writing the tapped button's id here is what the activeButtonId observer reacts to
            // when it restyles the presets.
            editMedicationViewModel.activeButton = v.id
            AnimationFactory.bounceView(v)
        }
    }

    private inner class NameEntryWatcher: TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        } // Nothing needs to happen before the text is changed

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            editMedicationViewModel.medicationName = s.toString()
            // Clearing the entry disables Next, so the dose step cannot be reached with an empty
            // name.
            binding.nextButton.isEnabled = s.isNotEmpty()
        }

        override fun afterTextChanged(s: Editable) {
        } // Nothing needs to happen after the text is changed
    }

    private inner class EmergencySwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            editMedicationViewModel.emergencyMed = isChecked
        }
    }
}
