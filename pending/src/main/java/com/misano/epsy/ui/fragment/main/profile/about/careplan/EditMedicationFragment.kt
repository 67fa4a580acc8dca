/*
 * Drives a medication form screen: it wires the form's buttons and switches to the edit view
 * model, listens for care plan broadcasts while started, and redraws the form from the view
 * model's state flow. Views are bound in onCreateView and listeners and the broadcast receiver are
 * built in onViewCreated. The receiver is registered in onStart and dropped in onStop, which
 * relies on onViewCreated running before onStart. Every action button first disables the create
 * and delete buttons, and of the states handled here only Success, OffBoardingRefill and
 * OffBoardingMed enable them again. Tapping a time row opens a time picker seeded with that row's
 * shown time.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.misano.epsy.ui.fragment.BaseFragment

import com.misano.core.ext.TimeFormatter
import com.misano.epsy.R
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.datasource.caregivers.CaregiverAccessChecker

import compat.registerReceiverCompat

import navigation.MedicationFormBinding

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import reminder.picker.TimePickerSheet
import app.dispatch2.AppActionReceiver

class EditMedicationFragment : BaseFragment() {

    /**
     * Set in onCreateView from the inflated medication_form layout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MedicationFormBinding

    /**
     * Both view models are resolved by Koin's viewModel delegate, so each is tied to this
     * fragment.
     */
    private val mainViewModel: ProfileViewModel by viewModel()
    private val restrictedViewModel: EditMedicationViewModel by viewModel()

    /**
     * Checked in onViewCreated and again on OffBoardingRefill to decide whether the account gets
     * the editing listeners at all.
     */
    private val caregiverDataSource: CaregiverAccessChecker by inject()
    private val extHelper: TimeFormatter by inject()

    /**
     * Both are assigned in onViewCreated and read in onStart and onStop; because onStart follows
     * onViewCreated, they are set by the time registration needs them.
     */
    private lateinit var appActionListener : AppActionReceiver
    private lateinit var intentFilter : IntentFilter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.medication_form, container, false)
        binding = MedicationFormBinding.bind(rootView)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Registers the receiver for the six care plan actions each time the fragment starts;
        // paired with the unregister in onStop, so it is registered at most once at a time.
        registerReceiverCompat(requireContext(), appActionListener, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        // With no context attached the safe call skips unregistering and leaves the receiver as it
        // was.
        context?.unregisterReceiver(appActionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupHeader(binding.header)

        //Setup buttons based on the account's role
        if (caregiverDataSource.needsAccountSwitch()) {
            // An account that needs a switch gets neither button and none of the listeners in the
            // else branch, so its time rows and refill layouts do nothing when tapped.
            binding.createButton.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
        }
        else {
            binding.createButton.setText(R.string.txt_create_medication)
            binding.deleteButton.visibility = View.VISIBLE
            // true marks the medication reminder; the refill switch below passes false.
            binding.medicationSwitch.setOnCheckedChangeListener { _, isChecked ->
                restrictedViewModel.onReminderToggled(true, isChecked)
            }
            binding.createButton.setOnClickListener{
                // Both action buttons are disabled before each request so a second tap cannot send
                // it again; they stay off until a later state enables them.
                binding.createButton.isEnabled = false
                binding.deleteButton.isEnabled = false
                restrictedViewModel.createMedicationAppointment()
            }
            binding.deleteButton.setOnClickListener{
                binding.createButton.isEnabled = false
                binding.deleteButton.isEnabled = false
                restrictedViewModel.deleteMedicationEvent()
            }
            // All four time rows share onItemClicked, which dispatches on the view id.
            binding.interval.setOnClickListener {
                onItemClicked(it)
            }

            binding.firstMedButton.setOnClickListener {
                onItemClicked(it)
            }
            binding.secondMedButton.setOnClickListener {
                onItemClicked(it)
            }
            binding.firstRefillButton.setOnClickListener {
                onItemClicked(it)
            }
            binding.addRefillLayout.setOnClickListener {
                binding.createButton.isEnabled = false
                binding.deleteButton.isEnabled = false
                // Refill add and remove go through the view model the same way, with the buttons
                // locked until a state answers.
                restrictedViewModel.createRefillNotificationEvent()
            }

            binding.removeRefillLayout.setOnClickListener {
                binding.createButton.isEnabled = false
                binding.deleteButton.isEnabled = false
                restrictedViewModel.onRefillNotificationRemove()
            }
            binding.removeMedicationLayout.setOnClickListener {
                binding.createButton.isEnabled = false
                binding.deleteButton.isEnabled = false
                restrictedViewModel.onMedicationNotificationRemove()
            }
        }
        // The refill switch is wired for every account, unlike the medication switch above.
        binding.refillSwitch.setOnCheckedChangeListener { _, isChecked ->
            restrictedViewModel.onReminderToggled(false, isChecked)
        }

        //Listen to care plan feedback events
        appActionListener = AppActionReceiver(this, 7)
        // Only these six actions reach the receiver once onStart registers it; broadcasts with
        // other actions are not delivered.
        intentFilter = IntentFilter().apply {
            addAction("add_to_careplan_rejected")
            addAction("add_to_careplan_success")
            addAction("delete_from_careplan_rejected")
            addAction("delete_from_careplan_success")
            addAction("request_failed")
            addAction("time_changed")
        }

        //Update the UI when the screen state changes
        lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarts when it
            // returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each state rewrites only the views it names, and every other view keeps what an
                // earlier state set, so the order in which states arrive shapes the screen.
                restrictedViewModel.state.collect { screenState ->
                    when (screenState) {
                        is EditMedicationViewModel.State.Disabled -> {
                            binding.createButton.setText(R.string.txt_pending_creation)
                            binding.createButton.isEnabled = false
                            binding.deleteButton.isEnabled = false
                            // Disabled, OnBoarding, OffBoarding and OffBoardingAlarm all hide the
                            // four time rows with GONE and lock both buttons.
                            setButtonsVisibility(
                                false,
                                false,
                                false,
                                false
                            )
                        }
                        is EditMedicationViewModel.State.AwaitingCreation -> {
                            binding.createButton.isEnabled = false
                            binding.createButton.text = getString(R.string.txt_pending_creation)
                        }
                        is EditMedicationViewModel.State.OnBoarding -> {
                            binding.createButton.isEnabled = false
                            binding.deleteButton.isEnabled = false
                            setButtonsVisibility(
                                false,
                                false,
                                false,
                                false
                            )
                        }
                        is EditMedicationViewModel.State.OffBoarding -> {
                            binding.createButton.setText(R.string.txt_pending_removal)
                            binding.createButton.isEnabled = false
                            binding.deleteButton.isEnabled = false
                            setButtonsVisibility(
                                false,
                                false,
                                false,
                                false
                            )
                        }
                        is EditMedicationViewModel.State.OffBoardingAlarm -> {
                            binding.createButton.setText(R.string.txt_pending_removal)
                            binding.createButton.isEnabled = false
                            binding.deleteButton.isEnabled = false
                            setButtonsVisibility(
                                false,
                                false,
                                false,
                                false
                            )
                        }
                        is EditMedicationViewModel.State.SettingAlarm -> {
                            binding.createButton.setText(R.string.txt_set_alarm)
                            binding.createButton.isEnabled = false
                            binding.deleteButton.isEnabled = false

                            // Each alarm step locks the previous row and reveals the next. For
                            // alarm 2, firstMedButton loses its listener and secondMedButton
                            // appears while firstRefillButton stays invisible. Any value other
                            // than 1 or 2 falls to else.
                            when (screenState.alarm) {
                                1 -> {
                                    binding.interval.setOnClickListener(null)
                                    binding.firstMedButton.visibility = View.VISIBLE
                                    binding.secondMedButton.visibility = View.INVISIBLE
                                    // INVISIBLE keeps the row's space in the layout, unlike GONE.
                                    binding.firstRefillButton.visibility = View.INVISIBLE
                                }
                                2 -> {
                                    binding.firstMedButton.setOnClickListener(null)
                                    binding.secondMedButton.visibility = View.VISIBLE
                                    binding.firstRefillButton.visibility = View.INVISIBLE
                                }
                                else -> {
                                    binding.secondMedButton.setOnClickListener(null)
                                    binding.firstRefillButton.visibility = View.VISIBLE
                                }
                            }
                        }
                        is EditMedicationViewModel.State.AwaitingAlarm -> {
                            binding.createButton.isEnabled = false
                            binding.createButton.text = getString(R.string.txt_set_alarm)
                            binding.interval.visibility = View.GONE
                            // With alarm 2 the first med row shows and the second is gone; only
                            // alarm 3 shows both.
                            binding.firstMedButton.visibility =
                                if (screenState.alarm >= 2) View.VISIBLE
                                else View.GONE
                            binding.secondMedButton.visibility =
                                if (screenState.alarm == 3) View.VISIBLE
                                else View.GONE
                            binding.firstRefillButton.visibility = View.INVISIBLE
                        }
                        is EditMedicationViewModel.State.SettingRefill -> {
                            binding.createButton.setText(R.string.txt_set_refill)
                            // From here, taps on add refill do nothing until OffBoardingRefill
                            // attaches a listener again.
                            binding.addRefillLayout.setOnClickListener(null)
                            binding.removeRefillLayout.visibility = View.VISIBLE
                        }
                        is EditMedicationViewModel.State.AwaitingRefill -> {
                            binding.createButton.isEnabled = false
                            binding.createButton.text = getString(R.string.txt_set_refill)
                            binding.addRefillLayout.visibility = View.GONE
                            binding.removeRefillLayout.visibility = View.VISIBLE
                        }
                        is EditMedicationViewModel.State.OffBoardingRefill -> {
                            // Reports the removal back to the view model before the refill
                            // controls are restored.
                            restrictedViewModel.onRefillNotificationRemoved()
                            binding.createButton.isEnabled = true
                            binding.deleteButton.isEnabled = true
                            binding.addRefillLayout.visibility =
                                View.VISIBLE
                            // Same check as in onViewCreated, so an account that needs a switch
                            // still gets no add refill action.
                            if (!caregiverDataSource.needsAccountSwitch()) {
                                binding.addRefillLayout.setOnClickListener{
                                    binding.createButton.isEnabled = false
                                    binding.deleteButton.isEnabled = false
                                    restrictedViewModel.createRefillNotificationEvent()
                                }
                            }
                            binding.removeRefillLayout.visibility = View.INVISIBLE
                        }
                        is EditMedicationViewModel.State.OffBoardingMed -> {
                            binding.createButton.isEnabled = true
                            binding.deleteButton.isEnabled = true
                            binding.interval.visibility = View.VISIBLE
                            // Reattaches the row listeners that SettingAlarm cleared one by one,
                            // so every time row opens the picker again.
                            binding.interval.setOnClickListener{
                                onItemClicked(it)
                            }
                            binding.firstMedButton.visibility = View.VISIBLE
                            binding.firstMedButton.setOnClickListener{
                                onItemClicked(it)
                            }
                            binding.secondMedButton.visibility = View.VISIBLE
                            binding.secondMedButton.setOnClickListener{
                                onItemClicked(it)
                            }
                            binding.firstRefillButton.visibility = View.VISIBLE
                            binding.firstRefillButton.setOnClickListener{
                                onItemClicked(it)
                            }
                            binding.removeRefillLayout.visibility = View.INVISIBLE
                        }
                        is EditMedicationViewModel.State.Success -> {
                            // Success enables both buttons and shows all four time rows.
                            binding.createButton.isEnabled = true
                            binding.deleteButton.isEnabled = true
                            setButtonsVisibility(
                                true,
                                true,
                                true,
                                true
                            )
                        }
                    }
                }
            }
        }

        //Listen to caregiver updates
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every caregivers emission opens the read-only dialog with the first caregiver's
                // dependentName, or with null when the list is empty.
                mainViewModel.caregivers.collect{ caregivers ->
                    retryRequiredDialog(R.string.txt_read_only_account_action, caregivers.firstOrNull()?.dependentName)
                }
            }
        }
    }

    /**
     * Parameters map in order to interval, firstMedButton, secondMedButton and firstRefillButton;
     * false uses GONE, so a hidden row takes no space.
     */
    private fun setButtonsVisibility(
        med1: Boolean,
        med2: Boolean,
        med3: Boolean,
        refill: Boolean,
    )
    {
        //Shows or hides each time button
        binding.interval.visibility = if (med1) View.VISIBLE else View.GONE
        binding.firstMedButton.visibility = if (med2) View.VISIBLE else View.GONE
        binding.secondMedButton.visibility = if (med3) View.VISIBLE else View.GONE
        binding.firstRefillButton.visibility = if (refill) View.VISIBLE else View.GONE
    }

    /**
     * Maps each time row to a picker index 0 to 3 for showTimePicker; a view with any other id is
     * ignored.
     */
    fun onItemClicked(view: View) {
        //Only views at full alpha open the time picker
        if (view.alpha == 1.0f) {
            when (view.id) {
                R.id.interval -> showTimePicker(0)
                R.id.firstMedButton -> showTimePicker(1)
                R.id.secondMedButton -> showTimePicker(2)
                R.id.firstRefillButton -> showTimePicker(3)
            }
        }
    }

    /**
     * Shows the sheet, then passes it a slot one above the index together with the matching time
     * label's text. For example, secondMedButton gives index 2, which becomes slot 3 with
     * secondMedTime's text. An index outside 0 to 3 throws IllegalStateException.
     */
    fun showTimePicker(i: Int) {
        val picker = TimePickerSheet()
        picker.showSheet(requireActivity().supportFragmentManager, "adjust_time")

        when (i) {
            0 -> picker.setInitialTime(1, binding.intervalTime.text.toString())
            1 -> picker.setInitialTime(2, binding.firstMedTime.text.toString())
            2 -> picker.setInitialTime(3, binding.secondMedTime.text.toString())
            3 -> picker.setInitialTime(4, binding.firstRefillTime.text.toString())
            else -> {
                throw IllegalStateException("Unexpected value: $i")
            }
        }
    }
}
