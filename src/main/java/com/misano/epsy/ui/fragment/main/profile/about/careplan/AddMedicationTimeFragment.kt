package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import android.content.IntentFilter
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import kotlinx.coroutines.launch
import listeners.TimeListener
import com.misano.epsy.databinding.FragmentAddMedicationTimeBinding
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.R
import reminder.picker.TimePickerSheet
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

/**
 * The host activity must be AddMedicationActivity, or the cast in onCreateView throws.
 */
class AddMedicationTimeFragment: BaseFragment() {
    lateinit var binding: FragmentAddMedicationTimeBinding
    lateinit var activity: AddMedicationActivity
    lateinit var timeListener: TimeListener
    lateinit var allTimeViews: ArrayList<View>
    /** The view model is the host activity's, shared with the other add-medication pages. */
    val viewModel by activityViewModel<EditMedicationViewModel>()
    private var timeReceiverRegistered = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here. The container attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_add_medication_time, container, false)

        // Bind the layout's views; the first missing one is reported. The inflated root must be
        // a ConstraintLayout or the cast throws.
        binding = FragmentAddMedicationTimeBinding.bind(view)
        activity = getActivity() as AddMedicationActivity
        timeListener = TimeListener(viewModel)
        // Each row adds its label and then its layout, in row order 1 to 4.
        allTimeViews =  arrayListOf(binding.dose1Title, binding.dose1Timebar, binding.dose2Title, binding.dose2Timebar, binding.dose3Title, binding.dose3Timebar, binding.dose4Title, binding.dose4Timebar)
        binding.close.setOnClickListener(View.OnClickListener { requireActivity().finish() })
        // The watcher is added before the frequency text is set below. This lets the initial value
        // also reach the frequency handler.
        binding.dosesTotal.doOnTextChanged { s, _, _, _ ->
            // Frequency handling runs in the fragment's lifecycle scope and is cancelled with it.
            lifecycleScope.launch { onFrequencyTextChanged(s!!) }
        }
        binding.dose1Timebar.setOnClickListener(View.OnClickListener { openTimePicker(1) })
        binding.dose2Timebar.setOnClickListener(View.OnClickListener { openTimePicker(2) })
        binding.dose3Timebar.setOnClickListener(View.OnClickListener { openTimePicker(3) })
        binding.dose4Timebar.setOnClickListener(View.OnClickListener { openTimePicker(4) })
        // Minus and plus share one body and differ only in the sign of the increment.
        binding.minusDose.setOnClickListener(View.OnClickListener { v -> stepDoseCount(v, -1) })
        binding.addDose.setOnClickListener(View.OnClickListener { v -> stepDoseCount(v, 1) })
        binding.save.setOnClickListener(SubmitClickListener(this))
        // Emergency plans start from a string resource, and others start from "2". Either value is
        // routed through the watcher.
        if(viewModel.state.value.emergency) {
            binding.dosesTotal.text = getString(R.string.complete)
        } else {
            binding.dosesTotal.text = "2"
        }
        // Rows 3 and 4 start hidden in both branches.
        binding.dose3Timebar.visibility = View.GONE
        binding.dose3Title.visibility = View.GONE
        binding.dose4Timebar.visibility = View.GONE
        binding.dose4Title.visibility = View.GONE
        // Progress is only set for the onboarding flow. Otherwise it keeps its layout value.
        if(activity.launchFromOnboarding)
            binding.onboardingProgress.setProgress(6)
        // Every state emission refills the time rows, for as long as the view's lifecycle
        // scope lasts.
        viewLifecycleOwner.lifecycleScope.launch{
            viewModel.state.collect { medicationElements ->
                Timber.d("Med elements changed")
                // Only the first four scheduled times have a row on screen
                for ((i, schedule) in medicationElements.times.withIndex()) {
                    // Indexes past 3 are ignored. When fewer times arrive, the unmatched rows keep
                    // their earlier text.
                    when(i) {
                        0 -> {
                            binding.dose1Value.text = schedule.time
                        }
                        1 -> {
                            binding.dose2Value.text = schedule.time
                        }
                        2 -> {
                            binding.dose3Value.text = schedule.time
                        }
                        3 -> {
                            binding.dose4Value.text = schedule.time
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        if (timeReceiverRegistered) {
            requireContext().unregisterReceiver(timeListener)
            timeReceiverRegistered = false
        }
        super.onDestroyView()
    }

    /**
     * Sets the view model's frequency from the dose count text, which gives default times, and
     * shows one time row per scheduled time.
     */
    private fun onFrequencyTextChanged(frequency: CharSequence) {
        viewModel.setFrequency(requireContext(), frequency.toString())
        val count = viewModel.state.value.times.size
        // allTimeViews holds a label and a layout per row, so view i belongs to row i / 2 + 1.
        allTimeViews.forEachIndexed { i, v -> v.visibility = if (i / 2 < count) View.VISIBLE else View.GONE }
    }

    /** Steps the dose count by increment (the minus and plus buttons). */
    private fun stepDoseCount(v: View, increment: Int) {
        AnimationFactory.bounceView(v)
        val frag = this
        val doseString = frag.binding.dosesTotal.text.toString()
        // The complete string stands for a count of zero. From it a decrement is ignored and
        // an increment always shows "1".
        if(doseString == frag.getString(R.string.complete)) {
            if (increment > 0)
                frag.binding.dosesTotal.setText("1")
        } else {
            // Throws NumberFormatException if the text is neither the complete string nor an
            // integer. For example, "2" with -1 gives "1", and "1" with -1 gives complete.
            val newCount = doseString.toInt() + increment
            //set text back to complete if dose count is zero
            if(newCount == 0)
                frag.binding.dosesTotal.setText(frag.getString(R.string.complete))
            else
                frag.binding.dosesTotal.setText(newCount.toString())
        }
    }

    /** Opens the time picker for dose number dose (1 to 4). */
    private fun openTimePicker(dose: Int) {
        try {
            // A registration failure is only logged, and the picker still opens.
            if (!timeReceiverRegistered) {
                ContextCompat.registerReceiver(requireContext(), timeListener, IntentFilter("time_changed"), ContextCompat.RECEIVER_NOT_EXPORTED)
                timeReceiverRegistered = true
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        val timePickerSheet = TimePickerSheet()
        timePickerSheet.show(activity.supportFragmentManager, "adjust_time")
        // Only 1 to 4 are accepted; each seeds the picker with that dose's current time text.
        // Any other value throws IllegalStateException.
        when(dose) {
            1 -> {
                timePickerSheet.setInitialTime(dose, binding.dose1Value.text.toString())
            }
            2 -> {
                timePickerSheet.setInitialTime(dose, binding.dose2Value.text.toString())
            }
            3 -> {
                timePickerSheet.setInitialTime(dose, binding.dose3Value.text.toString())
            }
            4 -> {
                timePickerSheet.setInitialTime(dose, binding.dose4Value.text.toString())
            }
            else -> error("Unexpected value: $dose")
        }
    }
}
