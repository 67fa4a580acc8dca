/*
 * Shows the dosage step of adding a medication: the user types an amount and picks a unit from a
 * spinner, and each change is pushed into an EditMedicationViewModel shared with the host
 * activity. onCreateView inflates the binding and takes the host activity before
 * setInitialDisplays wires the views, because that setup reads both. Next moves the host on to the
 * time step, while close logs an analytics event and finishes the activity.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentAddMedicationDoseBinding
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.fragment.main.profile.about.ProfileDetailsFragment
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.library.analytics.AnalyticsController

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddMedicationDoseFragment : ProfileDetailsFragment() {

    /**
     * Set in onCreateView; the cast there throws ClassCastException if this fragment is hosted by
     * any other activity.
     */
    private lateinit var medicationActivity: AddMedicationActivity
    private lateinit var binding: FragmentAddMedicationDoseBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other steps of the same activity
     * see the dosage set here.
     */
    private val editMedicationViewModel by sharedViewModel<EditMedicationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddMedicationDoseBinding.inflate(inflater, container, false)
        medicationActivity = activity as AddMedicationActivity
        setInitialDisplays()
        return binding.root
    }

    private fun setInitialDisplays() {
        val adapter = ArrayAdapter.createFromResource(
            medicationActivity, R.array.dosage_units, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.dosageUnits.adapter = adapter
        // A unit change re-sends the current amount with the new unit, but only when an amount has
        // been typed; an empty entry leaves the view model untouched.
        binding.dosageUnits.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val dosage = binding.dosageEntry.text.toString()
                if (dosage.isNotEmpty()) {
                    editMedicationViewModel.setDosage(dosage, binding.dosageUnits.selectedItem.toString())
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        binding.dosageEntry.addTextChangedListener(DosageOnChangeListener())
        // If the field gains focus and has lost it again 200 ms later, it asks for focus back
        // once.
        binding.dosageEntry.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.postDelayed({
                    if (!v.hasFocus()) {
                        v.requestFocus()
                    }
                }, 200)            }
        }

        binding.nextButton.setOnClickListener {
            medicationActivity.showMedicationTime()
        }

        binding.close.setOnClickListener {
            AnalyticsController.getInstance().logEvent("medication_dosage_skip.clicked")
            medicationActivity.finish()
        }

        if (!medicationActivity.isOnboardingInProgress) {
            binding.apply {
                onboardingProgress.setProgress(4)
            }
        }
    }

    private inner class DosageOnChangeListener : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
        /**
         * Unlike the spinner listener, this passes every edit to setDosage, including an empty
         * string once the text is cleared; Next is enabled only while the text is non-empty, so
         * typing "5" enables it and deleting it disables it again.
         */
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            val dosage = charSequence.toString()
            editMedicationViewModel.setDosage(dosage, binding.dosageUnits.selectedItem.toString())

            binding.nextButton.isEnabled = dosage.isNotEmpty()
        }
        override fun afterTextChanged(editable: Editable) = Unit
    }
}
