/*
 * Edits one medication, with the edit view model's state flow holding the form's values. The two
 * switches and the time broadcast receiver write that state, and the state is collected into a
 * MedicationFlowCollector while the view is started. In onCreateView the field listeners and both
 * collections are set up, and the care plan stream is collected only until the view model holds a
 * model. Two receivers, one for the delete result and one for time changes, are registered only
 * between onStart and onStop.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch2.AppActionReceiver
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.databinding.FragmentEditMedicationBinding
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listeners.TimeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import reminder.picker.TimePickerSheet

/**
 * A care plan row's medication (argument `plannedMedicationId` or `single_dose_medication_id`) as
 * a form: each field's dialog, the dose times and the two switches edit the view model's state, Finish saves it and
 * Delete archives the medication; once archived the screen goes back to the list.
 */
class EditMedicationFragment : BaseFragment() {
    /**
     * Set in onCreateView, and the view tree it holds is the one returned from there.
     */
    lateinit var binding: FragmentEditMedicationBinding
    /**
     * Scoped to the host activity, so the activity's other fragments share this instance; the edit
     * view model below belongs to this fragment alone.
     */
    val mainViewModel: ProfileViewModel by activityViewModel()
    val restrictedViewModel: EditMedicationViewModel by viewModel()
    val extHelper: TimeFormatter by inject()

    /**
     * Built with the fragment when it is constructed, but registered only while the fragment is
     * started.
     */
    private val appActionListener = AppActionReceiver(this, 7)
    /**
     * Lazy, so restrictedViewModel is first read when onStart registers the receiver rather than
     * when the fragment is constructed.
     */
    private val timeListener by lazy { TimeListener(restrictedViewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditMedicationBinding.inflate(inflater, container, false)
        initTopLayer(binding.fragmentMedicationTopLayer)
        // Each field gets a listener built with this fragment and its own code from 0 to 8.
        binding.medicationNameContainer.setOnClickListener(EditMedicationClickListener(this, 0))
        binding.finishButton.setOnClickListener(EditMedicationClickListener(this, 1))
        binding.deleteButton.setOnClickListener(EditMedicationClickListener(this, 2))
        binding.firstDoseTimeContainer.setOnClickListener(EditMedicationClickListener(this, 3))
        binding.secondDoseTimeContainer.setOnClickListener(EditMedicationClickListener(this, 4))
        binding.thirdDoseTimeContainer.setOnClickListener(EditMedicationClickListener(this, 5))
        binding.fourthDoseTimeContainer.setOnClickListener(EditMedicationClickListener(this, 6))
        binding.dosageContainer.setOnClickListener(EditMedicationClickListener(this, 7))
        binding.frequencyContainer.setOnClickListener(EditMedicationClickListener(this, 8))
        // Each toggle replaces the state with a copy that changes one flag; update retries if the
        // value changed in between, so concurrent writes are not lost.
        binding.remindersSwitch.setOnCheckedChangeListener { _, on -> restrictedViewModel.state.update { it.copy(remindersActive = on) } }
        binding.emergencySwitch.setOnCheckedChangeListener { _, on -> restrictedViewModel.state.update { it.copy(emergency = on) } }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The row's medication is loaded once; later care plan changes leave the edits be.
                launch {
                    // takeWhile is checked for each emission, so the first care plan emitted after
                    // model is set ends this collection without reaching the collector; each
                    // restart of the block checks again.
                    mainViewModel.careplan().takeWhile { restrictedViewModel.model == null }
                        .collect(MedicationFlowCollector(this@EditMedicationFragment, 1))
                }
                // This collect suspends for as long as the block runs, which is why the care plan
                // collection is launched separately beside it.
                restrictedViewModel.state.collect(MedicationFlowCollector(this@EditMedicationFragment, 0))
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("delete_from_careplan_success")
        // RECEIVER_NOT_EXPORTED limits both receivers to broadcasts sent from this app.
        ContextCompat.registerReceiver(requireContext(), appActionListener, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(requireContext(), timeListener, IntentFilter("time_changed"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering both here pairs with onStart, so neither receiver stays registered after
        // the fragment stops.
        requireContext().unregisterReceiver(appActionListener)
        requireContext().unregisterReceiver(timeListener)
    }

    /** Shows the first dose times, as many as the frequency has. */
    fun setButtonsVisibility(first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        binding.firstDoseTimeContainer.visibility = if (first) View.VISIBLE else View.GONE
        binding.secondDoseTimeContainer.visibility = if (second) View.VISIBLE else View.GONE
        binding.thirdDoseTimeContainer.visibility = if (third) View.VISIBLE else View.GONE
        binding.fourthDoseTimeContainer.visibility = if (fourth) View.VISIBLE else View.GONE
    }

    /** Opens the time picker on a dose time's stored "HH:mm zone" time; the picker counts doses from 1. */
    fun onItemClicked(view: View) {
        // Any view other than the first three rows maps to dose 4.
        val dose = when (view.id) {
            binding.firstDoseTimeContainer.id -> 1
            binding.secondDoseTimeContainer.id -> 2
            binding.thirdDoseTimeContainer.id -> 3
            else -> 4
        }
        val picker = TimePickerSheet()
        picker.show(requireActivity().supportFragmentManager, "adjust_time")
        // For example, the third row gives dose 3 and reads times[2], so the state's times must
        // hold at least that many entries.
        picker.setInitialTime(dose, restrictedViewModel.state.value.times[dose - 1].time)
    }
}
