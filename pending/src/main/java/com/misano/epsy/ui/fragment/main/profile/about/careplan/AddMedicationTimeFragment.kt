package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import android.content.IntentFilter
import app.callbacks.ViewModelInitializer
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.ui.fragment.BaseFragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import kotlinx.coroutines.launch
import listeners.TimeListener
import navigation.AddMedicationTimeBinding
import ui.click.ClickHandler
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.R
import reminder.picker.TimePickerSheet
import receivers.ReceiverUtils
import timber.log.Timber

/**
 * The host activity must be AddMedicationActivity, or the cast in onCreateView throws.
 */
class AddMedicationTimeFragment: BaseFragment() {
    lateinit var binding: AddMedicationTimeBinding
    private lateinit var activity: AddMedicationActivity
    lateinit var timeListener: TimeListener
    lateinit var allTimeViews: ArrayList<View>
    /**
     * The view model is created on first access without locking, so read it from one thread only.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(16, this, OwnerProducer(this, 3)))
    val viewModel: EditMedicationViewModel
        get() = viewModelLazy.value as EditMedicationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here. The container attaches the returned root.
        val view = inflater.inflate(2131558774, container, false)

        // Looks up a view of the layout, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T {
            val child: View? = Q_2.b(view, id)
            if (child == null) {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            @Suppress("UNCHECKED_CAST")
            return child as T
        }

        val plusButton = requireChild<Button>(2131362005)
        val backImage = requireChild<ImageView>(2131362319)
        val timeLayout1 = requireChild<ConstraintLayout>(2131362462)
        val timeLabel1 = requireChild<TextView>(2131362463)
        val timeText1 = requireChild<TextView>(2131362464)
        val timeLayout2 = requireChild<ConstraintLayout>(2131362465)
        val timeLabel2 = requireChild<TextView>(2131362466)
        val timeText2 = requireChild<TextView>(2131362467)
        val timeLayout3 = requireChild<ConstraintLayout>(2131362468)
        val timeLabel3 = requireChild<TextView>(2131362469)
        val timeText3 = requireChild<TextView>(2131362470)
        val timeLayout4 = requireChild<ConstraintLayout>(2131362471)
        val timeLabel4 = requireChild<TextView>(2131362472)
        val timeText4 = requireChild<TextView>(2131362473)
        val frequencyText = requireChild<TextView>(2131362474)
        // Required by the layout but not kept in the binding
        requireChild<ConstraintLayout>(2131362646)
        requireChild<TextView>(2131362651)
        val minusButton = requireChild<Button>(2131363034)
        val progressBar = requireChild<RoundCornerProgressBar>(2131363136)
        val nextButton = requireChild<Button>(2131363367)
        // Arguments must follow the binding constructor's order. The inflated root must be a
        // ConstraintLayout or the cast throws.
        binding = AddMedicationTimeBinding(
            view as ConstraintLayout, plusButton, backImage, timeLayout1, timeLabel1, timeText1,
            timeLayout2, timeLabel2, timeText2, timeLayout3, timeLabel3, timeText3,
            timeLayout4, timeLabel4, timeText4, frequencyText, minusButton, progressBar, nextButton
        )
        activity = getActivity() as AddMedicationActivity
        timeListener = TimeListener(this, 6)
        // Each row adds its label and then its layout, in row order 1 to 4.
        allTimeViews =  arrayListOf(binding.timeLabel1, binding.timeLayout1, binding.timeLabel2, binding.timeLayout2, binding.timeLabel3, binding.timeLayout3, binding.timeLabel4, binding.timeLayout4)
        binding.backImage.setOnClickListener(ClickHandler(this, 5))
        // The watcher is added before the frequency text is set below. This lets the initial value
        // also reach the frequency handler.
        binding.frequencyText.addTextChangedListener(TextChangeListener(this, 0))
        binding.timeLayout1.setOnClickListener(View.OnClickListener { openTimePicker(1) })
        binding.timeLayout2.setOnClickListener(View.OnClickListener { openTimePicker(2) })
        binding.timeLayout3.setOnClickListener(View.OnClickListener { openTimePicker(3) })
        binding.timeLayout4.setOnClickListener(View.OnClickListener { openTimePicker(4) })
        // Minus and plus share one body and differ only in the sign of the increment.
        binding.minusButton.setOnClickListener(View.OnClickListener { v -> stepDoseCount(v, -1) })
        binding.plusButton.setOnClickListener(View.OnClickListener { v -> stepDoseCount(v, 1) })
        binding.nextButton.setOnClickListener(SubmitClickListener(this))
        // Emergency plans start from a string resource, and others start from "2". Either value is
        // routed through the watcher.
        if(viewModel.state.value.emergency) {
            binding.frequencyText.text = getString(2132017534)
        } else {
            binding.frequencyText.text = "2"
        }
        // Rows 3 and 4 start hidden in both branches.
        binding.timeLayout3.visibility = View.GONE
        binding.timeLabel3.visibility = View.GONE
        binding.timeLayout4.visibility = View.GONE
        binding.timeLabel4.visibility = View.GONE
        // Progress is only set for the onboarding flow. Otherwise it keeps its layout value.
        if(activity.launchFromOnboarding)
            binding.progressBar.setProgress(6)
        // Every state emission refills the time rows, for as long as the fragment's lifecycle
        // scope lasts.
        lifecycleScope.launch{
            viewModel.state.collect(CareplanCollector(this@AddMedicationTimeFragment, 0))
        }
        return binding.root
    }

    /** Steps the dose count by increment (the minus and plus buttons). */
    private fun stepDoseCount(v: View, increment: Int) {
        AnimationFactory.bounceView(v)
        val frag = this
        val doseString = frag.binding.doseCount.text.toString()
        // The complete string stands for a count of zero. From it a decrement is ignored and
        // an increment always shows "1".
        if(doseString == frag.getString(R.string.complete)) {
            if (increment > 0)
                frag.binding.doseCount.setText("1")
        } else {
            // Throws NumberFormatException if the text is neither the complete string nor an
            // integer. For example, "2" with -1 gives "1", and "1" with -1 gives complete.
            val newCount = doseString.toInt() + increment
            //set text back to complete if dose count is zero
            if(newCount == 0)
                frag.binding.doseCount.setText(frag.getString(R.string.complete))
            else
                frag.binding.doseCount.setText(newCount.toString())
        }
    }

    /** Opens the time picker for dose number dose (1 to 4). */
    private fun openTimePicker(dose: Int) {
        try {
            // A registration failure is only logged, and the picker still opens.
            ReceiverUtils.register(requireContext(), appActionListener, IntentFilter("time_changed"))
        } catch (e: Exception) {
            Timber.d(e)
        }
        val timePickerSheet = TimePickerSheet()
        timePickerSheet.show(activity.supportFragmentManager, "adjust_time")
        // Only 1 to 4 are accepted; each seeds the picker with that dose's current time text.
        // Any other value throws IllegalStateException.
        when(dose) {
            1 -> {
                timePickerSheet.setInitialTime(dose, binding.firstDose.text.toString())
            }
            2 -> {
                timePickerSheet.setInitialTime(dose, binding.secondDose.text.toString())
            }
            3 -> {
                timePickerSheet.setInitialTime(dose, binding.thirdDose.text.toString())
            }
            4 -> {
                timePickerSheet.setInitialTime(dose, binding.fourthDose.text.toString())
            }
            else -> error("Unexpected value: $dose")
        }
    }
}
