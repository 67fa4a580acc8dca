/*
 * Builds the dosage step of the add-medication flow and sends the typed amount with its unit to
 * the activity-scoped EditMedicationViewModel. onCreateView checks every required child view,
 * binds the layout, and then wires the amount field, unit spinner and buttons. Next stays disabled
 * until an amount is typed, then uses TimeNavigationClickListener to stack the time step, while
 * the close icon finishes the activity. The activity field is set during onCreateView and that
 * listener reads it, so clicks rely on the view having been created.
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
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.misano.epsy.ui.fragment.BaseFragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.databinding.FragmentAddMedicationDoseBinding
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MedicationFormFragment : BaseFragment() {

    /**
     * Scoped to the activity, so each step fragment that asks for it there gets the same instance.
     */
    private val viewModel: EditMedicationViewModel by activityViewModel()
    /**
     * Assigned only after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAddMedicationDoseBinding
    /**
     * Cast once in onCreateView; TimeNavigationClickListener reads it to reach the fragment
     * manager or to finish.
     */
    internal lateinit var activity: AddMedicationActivity

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_add_medication_dose, container, false)
        // Id of the required child view that is looked up next; reported when it is missing
        var missingId = R.id.close
        // Views are checked in a fixed, nested order, and the first one missing leaves its id in
        // missingId. For example, if close and dosage_entry exist but dosage_units does not, the
        // exception names dosage_units.
        val icon = ViewBindings.findChildViewById<View>(view, R.id.close) as ImageView?
        if (icon != null) {
            missingId = R.id.dosage_entry
            val input = ViewBindings.findChildViewById<View>(view, R.id.dosage_entry) as TextInputEditText?
            if (input != null) {
                missingId = R.id.dosage_units
                val spinner = ViewBindings.findChildViewById<View>(view, R.id.dosage_units) as Spinner?
                if (spinner != null) {
                    missingId = R.id.fragment_add_medication_dose_subtitle
                    if (ViewBindings.findChildViewById<View>(view, R.id.fragment_add_medication_dose_subtitle) as TextView? != null) {
                        missingId = R.id.fragment_add_medication_dose_title
                        if (ViewBindings.findChildViewById<View>(view, R.id.fragment_add_medication_dose_title) as TextView? != null) {
                            missingId = R.id.fragment_add_medication_dose_which_content
                            if (ViewBindings.findChildViewById<View>(view, R.id.fragment_add_medication_dose_which_content) as ConstraintLayout? != null) {
                                missingId = R.id.next_button
                                val button = ViewBindings.findChildViewById<View>(view, R.id.next_button) as Button?
                                if (button != null) {
                                    missingId = R.id.onboarding_progress
                                    val progress = ViewBindings.findChildViewById<View>(view, R.id.onboarding_progress) as RoundCornerProgressBar?
                                    if (progress != null) {
                                        missingId = R.id.view_dosage_input_dosage
                                        if (ViewBindings.findChildViewById<View>(view, R.id.view_dosage_input_dosage) as TextInputLayout? != null) {
                                            // Every view that bind reads was found above, so
                                            // binding cannot fail here.
                                            binding = FragmentAddMedicationDoseBinding.bind(view)


                                            // Throws ClassCastException if any other activity
                                            // hosts this fragment.
                                            activity = getActivity() as AddMedicationActivity

                                            // Fills the unit spinner from today_temp_array, and
                                            // its first entry becomes the selection. With a
                                            // non-empty array, selectedItem below is therefore not
                                            // null.
                                            ArrayAdapter.createFromResource(
                                                    activity,
                                                    R.array.today_temp_array,
                                                    android.R.layout.simple_spinner_item
                                            ).also { adapter ->
                                                // Specify the layout to use when the list of choices appears
                                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                                // Apply the adapter to the spinner
                                                binding.dosageUnits.adapter = adapter
                                            }
                                            binding.dosageEntry.addTextChangedListener(object : TextWatcher {
                                                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                                                }

                                                // Each change sends the whole text with the current
                                                // unit. An emptied field still calls updateDosage
                                                // with "" but turns Next off.
                                                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                                    val text = s.toString()
                                                    // For example, typing "25" sends "25" together with
                                                    // the string of whichever unit is selected.
                                                    viewModel.updateDosage(text, binding.dosageUnits.selectedItem.toString())
                                                    binding.nextButton.isEnabled = text.isNotEmpty()
                                                }

                                                override fun afterTextChanged(s: Editable) {
                                                }
                                            })
                                            // A unit picked after the amount is typed goes to the view model too.
                                            binding.dosageUnits.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                                // Spinner also fires this when it first lays out its
                                                // selection, so updateDosage can receive an empty
                                                // amount before anything is typed.
                                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                                    viewModel.updateDosage(binding.dosageEntry.text.toString(), parent!!.getItemAtPosition(position).toString())
                                                }

                                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                                }
                                            }
                                            // When the entry gains focus, it is scrolled into
                                            // sight after a delay so the keyboard does not hide
                                            // it.
                                            val focusListener = FocusScrollListener()
                                            binding.dosageEntry.onFocusChangeListener = focusListener

                                            // GO_BACK on the close icon finishes the whole
                                            // activity rather than popping only this step.
                                            binding.nextButton.setOnClickListener(TimeNavigationClickListener(this, TimeNavigationClickListener.GO_TO_TIME))
                                            binding.close.setOnClickListener(TimeNavigationClickListener(this, TimeNavigationClickListener.GO_BACK))
                                            // Outside onboarding the bar shows 4; during
                                            // onboarding it keeps the value from the layout.
                                            if(!activity.launchFromOnboarding){
                                                binding.onboardingProgress.setProgress(4)
                                            }
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed; getResourceName turns missingId into the name
        // shown in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}
