/*
 * Lets the user name a medication, either by typing or by tapping one of five preset buttons
 * filled from the view model's popular medications. Every name change goes to the activity-scoped
 * view model, and the next button is enabled only while the entry is non-empty. A preset tap
 * writes its name into the entry, which fires the same text watcher, stores the tapped button's id
 * on the view model and bounces the button. activeButtonId updates then repaint the selection.
 * Launches from onboarding hide the emergency switch and skip the progress bar update.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.misano.epsy.ui.fragment.BaseFragment
import androidx.lifecycle.Observer
import android.text.Editable
import android.text.TextWatcher
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentAddMedicationBinding
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddMedicationFragment : BaseFragment() {

    lateinit var binding: FragmentAddMedicationBinding

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for it gets this
     * instance.
     */
    val viewModel by activityViewModel<EditMedicationViewModel>()

    lateinit var activity: AddMedicationActivity
    /**
     * Assigned in onCreateView before any listener or observer that reads it is set up.
     */
    var buttons : List<Button>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_medication, container, false)
        // Bind the layout's views; the first missing one is reported
        binding = FragmentAddMedicationBinding.bind(view)

        activity = getActivity() as AddMedicationActivity

        // The order presetOption1 to presetOption5 matches indexes 0 to 4 used by the click
        // listeners below.
        buttons = listOf(binding.presetOption1, binding.presetOption2, binding.presetOption3, binding.presetOption4, binding.presetOption5)

        //hide reminder switch when launched from onboarding
        if (activity.launchFromOnboarding) {
            binding.emergencySwitch.visibility = View.GONE
        }

        // Texts must be set before the click listeners below are built, because those listeners
        // take each button's text at that moment; entries past the fifth are ignored, and buttons
        // without an entry keep their layout text.
        val medConfig = viewModel.getPopularMeds().toList()
        medConfig.forEachIndexed { index, medication ->
            when(index) {
                0 -> (binding.presetOption1).text = medication
                1 -> (binding.presetOption2).text = medication
                2 -> (binding.presetOption3).text = medication
                3 -> (binding.presetOption4).text = medication
                4 -> (binding.presetOption5).text = medication
            }
        }


        (binding.presetOption1).setOnClickListener(presetClickListener(buttons?.get(0)?.text.toString()))
        (binding.presetOption2).setOnClickListener(presetClickListener(buttons?.get(1)?.text.toString()))
        (binding.presetOption3).setOnClickListener(presetClickListener(buttons?.get(2)?.text.toString()))
        (binding.presetOption4).setOnClickListener(presetClickListener(buttons?.get(3)?.text.toString()))
        (binding.presetOption5).setOnClickListener(presetClickListener(buttons?.get(4)?.text.toString()))
        // Each emission repaints all five buttons, so only the button whose view id equals the
        // emitted id looks selected, and an id that matches none leaves all five unselected.
        // Because it is tied to viewLifecycleOwner, updates stop when the view is destroyed.
        viewModel.activeButtonId.observe(viewLifecycleOwner, Observer { id ->
            @Suppress("UNCHECKED_CAST")
            for (button in buttons as List<Button>) {
                if (button.id == id) {
                    button.setBackgroundResource(R.drawable.button_selected)
                    button.setTextColor(-0x1)
                } else {
                    button.setBackgroundResource(R.drawable.button_not_selected)
                    button.setTextColor(
                        activity.getColor(R.color.text_dark),
                    )
                }
            }
        })
        binding.medicationNameEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Runs for typing and for a preset's setText alike; e.g. clearing the entry stores an
            // empty name and disables next.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.setMedicationName(s.toString())
                binding.nextButton.isEnabled = s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.emergencySwitch.setOnCheckedChangeListener(MedicationCheckedListener(this))

        binding.nextButton.setOnClickListener(DoseNavigationClickListener(this, 0))
        binding.close.setOnClickListener(DoseNavigationClickListener(this, 1))

        //set progress bar
        if(!activity.launchFromOnboarding)
            // Progress is set to 2 only outside onboarding, the same case in which the emergency
            // switch stays visible.
            binding.onboardingProgress.setProgress(2)

        return binding.root

    }

    /** Picking a preset puts its name, read when the listener is built, into the name entry. */
    private fun presetClickListener(toSelect: String) = View.OnClickListener { view ->
        binding.medicationNameEntry.setText(toSelect)
        // Stores the tapped button's view id, the same kind of id the activeButtonId observer
        // compares against.
        viewModel.activeButton = view.id
        AnimationFactory.bounceView(view)
    }

}
