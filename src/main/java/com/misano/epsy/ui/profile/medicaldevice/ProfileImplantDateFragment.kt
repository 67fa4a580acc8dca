/*
 * Lets the user pick an implant date for a medical device, using a view model shared across the
 * activity. When the view is created, it fills the date label and the DatePicker from the device's
 * `implantedAt`, or from the current date if there is none. It then attaches click listeners to
 * the back and next buttons. While the fragment is started, it collects `stateFlow` and moves
 * forward or back when the state says adding continues or editing finished.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileImplantDateFragmentBinding
import com.misano.epsy.ui.factory.FormatFactory
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileImplantDateFragment : Fragment() {
    /**
     * The view model is scoped to the activity, so this screen shares its state with the other
     * medical-device screens.
     */
    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileImplantDateFragmentBinding
    /**
     * Each onStart launches a new job and the matching onStop cancels it, so navigation collectors
     * never stack across restarts.
     */
    private lateinit var uiJob: Job

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ProfileImplantDateFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // launchWhenStarted also suspends the block whenever the lifecycle drops below STARTED.
        uiJob = lifecycleScope.launchWhenStarted {
            // collectLatest cancels the handling of an older emission as soon as a newer state
            // arrives.
            viewModel.stateFlow.collectLatest {
                // The two flags are checked independently, so a state with both set navigates
                // forward and then immediately up.
                if(it.continueAdd)
                {
                    findNavController().navigate(R.id.action_implantDateFragment_to_reimplantedDeviceFragment)
                }
                if(it.finishEdit)
                {
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onStop() {
        uiJob.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)
        // Captured once and holds the current date, which is the fallback shown when no implant
        // date exists; the same instance goes to DateSetHandler.
        val c: Calendar = Calendar.getInstance()
        val mDateSetListener = DateSetHandler(
            c,
            this@ProfileImplantDateFragment,
            0
        )
        // Uses the view lifecycle so collection stops with the view and never touches the binding
        // of a destroyed view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collectLatest {
                // Only switches into edit styling; a later state with isEdit false does not revert
                // it.
                if (it.isEdit) {
                    binding.nextButton.setText(R.string.done)
                    binding.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_implant_date_edit, 0, 0, 0)
                }
                // Null both when there is no device and when the device has no implant date.
                val date = it.medicalDevice?.implantedAt
                if(date!=null)
                {
                    val implantDate: Date = date.toDate()
                    val calendar = Calendar.getInstance()
                    calendar.time = implantDate
                    val ss = FormatFactory.getPrettyDateFull(calendar)
                    binding.date.text = ss
                    val implantedCalendar = Calendar.getInstance()
                    implantedCalendar.time = date.toDate()
                    // Calendar.MONTH is zero-based, and DatePicker.init expects the same, so March
                    // passes 2 unchanged.
                    binding.datePicker.init(
                        implantedCalendar[Calendar.YEAR],
                        implantedCalendar[Calendar.MONTH],
                        implantedCalendar[Calendar.DAY_OF_MONTH],
                        DatePickerListener(
                            mDateSetListener,
                            0
                        )
                    )
                }
                else{
                    // No stored date, so the label and picker start at today.
                    binding.date.text = FormatFactory.getPrettyDateFull(c)
                    binding.datePicker.init(
                        c[Calendar.YEAR],
                        c[Calendar.MONTH],
                        c[Calendar.DAY_OF_MONTH],
                        DatePickerListener(
                            mDateSetListener,
                            1
                        )
                    )
                }
            }
        }
        binding.backButton.setOnClickListener(ImplantDateClickListener(this, 0))
        binding.backButton.setOnClickListener(ImplantDateClickListener(this, 1))
        binding.nextButton.setOnClickListener(ImplantDateClickListener(this, 2))
    }
}
