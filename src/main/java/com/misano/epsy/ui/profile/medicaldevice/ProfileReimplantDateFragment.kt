package com.misano.epsy.ui.profile.medicaldevice

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.misano.epsy.R
import databinding.ProfileReimplantDateBinding
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel
import uihelper.SeizureNameUiHelper
import java.util.Calendar

class ProfileReimplantDateFragment : Fragment() {
    /**
     * Scoped to the activity, so this screen shares AddMedicalDeviceViewModel and its state with
     * the other medical-device screens in that activity.
     */
    private val viewModel: AddMedicalDeviceViewModel by viewModel(ownerProducer = { requireActivity() })
    private lateinit var binding: ProfileReimplantDateBinding
    private lateinit var uiJob: Job

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131559215, container, false)
        // ID of the view currently looked up, reported when it is missing
        var missingId = 2131362090
        // Each required child is checked in turn, and missingId is updated before each lookup, so
        // the exception names the first view absent from the layout.
        val cancelButton = ViewBindings.findChildViewById<Button>(view, 2131362090)
        if (cancelButton != null) {
            missingId = 2131362388
            val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362388)
            if (dateTextView != null) {
                missingId = 2131362389
                val datePicker = ViewBindings.findChildViewById<DatePicker>(view, 2131362389)
                if (datePicker != null) {
                    missingId = 2131362803
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362803) != null) {
                        missingId = 2131363099
                        val saveButton = ViewBindings.findChildViewById<Button>(view, 2131363099)
                        if (saveButton != null) {
                            missingId = 2131363235
                            if (ViewBindings.findChildViewById<RoundCornerProgressBar>(view, 2131363235)
                                != null
                            ) {
                                missingId = 2131363510
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363510) != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = ProfileReimplantDateBinding(
                                        root, cancelButton, dateTextView, datePicker, saveButton
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        uiJob = lifecycleScope.c {
            viewModel.stateFlow.collect { item ->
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
        SeizureNameUiHelper.setupFragment(this)
        // One Calendar is shared: updateDate writes the stored date into it, the dialog reads its
        // initial day from it, and DateSetHandler is given the same instance.
        val calendarNow: Calendar = Calendar.getInstance()
        val dateListener =
            DateSetHandler(calendarNow, fragment = this, calendarModeType = 1)

        binding.saveButton.setOnClickListener {
            putReimplantDateData("save")
        }
        binding.cancelButton.setOnClickListener {
            putReimplantDateData("cancel")
        }
        lifecycleScope.a {
            // collect runs the whole block for every emitted state, so each emission builds and
            // shows a new DatePickerDialog.
            viewModel.state.collect { item ->
                val data = item.medicalDevice
                if (item.isEdit) {
                    binding.cancelButton.visibility = View.VISIBLE
                }
                // A null reimplantDate becomes the string "null", which has no "/", so updateDate
                // falls back to the current time.
                updateDate(data?.reimplantDate.toString(), calendarNow)
                // The month passed here is Calendar's 0-based value, which DatePickerDialog also
                // expects.
                DatePickerDialog(
                    requireContext(), R.style.PickerDialog,
                    dateListener, calendarNow
                    .get(Calendar.YEAR), calendarNow.get(Calendar.MONTH),
                    calendarNow.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }
    }

    private fun putReimplantDateData(navigationType: String) {
        var data: MedicalDevice? = viewModel.state.value.medicalDevice
        when (navigationType) {
            "save" -> {

                // Saves the text shown in dateTextView, not a value read from datePicker.
                if (data != null) {
                    data = data.copyOfBuilder()
                        .reimplantDate(binding.dateTextView.text.toString())
                        .build()
                } else {
                    data = MedicalDevice.builder()
                        .reimplantDate(binding.dateTextView.text.toString())
                        .build()
                }
                viewModel.saveValue(data)

            }

            "cancel" -> {
                // Cancel blanks the date; with no device, deleteValue receives null.
                data = data?.copyOfBuilder()?.reimplantDate("")?.build()
                viewModel.deleteValue(data)
            }
        }
        // Every path, including an unmatched navigationType, returns to the add-device screen.
        viewModel.navigateToAddMedicalDeviceFragment(R.id.profileReimplantDateFragment)

    }

    /**
     * update Pick a date dialog
     * @param date corresponding date as string
     * @param myCalendar the calendar that used to update the dialog
     */
    private fun updateDate(date: String?, myCalendar: Calendar) {
        if (date != null) {
            val dateArray = date.split("/")
            // Needs at least day, month and year; parts after the third are ignored. Any shorter
            // string resets the calendar to now.
            if (dateArray.size >= 3) {
                // A non-numeric part makes toInt throw NumberFormatException, which is not caught
                // here.
                val day = dateArray[0].toInt()

                /*
                * The month property starts with 0 For example the month of JUNE
                * is set to 5, so we are subtracting '1' over here.
                */
                val month = dateArray[1].toInt() - 1
                val year = dateArray[2].toInt()
                // Only day, month and year are set; the time-of-day fields keep their earlier
                // values.
                myCalendar[Calendar.DAY_OF_MONTH] = day
                myCalendar[Calendar.MONTH] = month
                myCalendar[Calendar.YEAR] = year
            } else {
                // Always use the latest date as a default
                myCalendar.timeInMillis = System.currentTimeMillis()
            }

        } else {
            // Always use the latest date as a default
            myCalendar.timeInMillis = System.currentTimeMillis()
        }
    }
}
