package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.ui.fragment.BaseFragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.viewmodel.restricted.AddMedicationViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.internal.s_2
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * One page of the add-medication flow; it must be hosted by AddMedicationActivity.
 */
class MedicationFormFragment : BaseFragment() {

    private val viewModel: AddMedicationViewModel by activityViewModel()
    private lateinit var binding: s_2
    /**
     * Set in onCreateView before the navigation listeners that read it are installed.
     */
    internal lateinit var activity: AddMedicationActivity

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment manager adds the returned view.
        val view = inflater.inflate(2131558772, container, false)
        // Id of the required child view that is looked up next; reported when it is missing
        var missingId = 2131362319
        // Required children are checked in order, and the first absent one stops the chain. Its id
        // stays in missingId and is named by the throw below.
        val icon = Q_2.b(view, 2131362319) as ImageView?
        if (icon != null) {
            missingId = 2131362460
            val input = Q_2.b(view, 2131362460) as TextInputEditText?
            if (input != null) {
                missingId = 2131362461
                val spinner = Q_2.b(view, 2131362461) as Spinner?
                if (spinner != null) {
                    missingId = 2131362647
                    if (Q_2.b(view, 2131362647) as TextView? != null) {
                        missingId = 2131362648
                        if (Q_2.b(view, 2131362648) as TextView? != null) {
                            missingId = 2131362649
                            if (Q_2.b(view, 2131362649) as ConstraintLayout? != null) {
                                missingId = 2131363099
                                val button = Q_2.b(view, 2131363099) as Button?
                                if (button != null) {
                                    missingId = 2131363136
                                    val progress = Q_2.b(view, 2131363136) as RoundCornerProgressBar?
                                    if (progress != null) {
                                        missingId = 2131363644
                                        if (Q_2.b(view, 2131363644) as TextInputLayout? != null) {
                                            // The root must be a ConstraintLayout. Views checked
                                            // only for presence are not passed to the binding.
                                            binding = s_2(view as ConstraintLayout, icon, input, spinner, button, progress)


                                            // Hosting this fragment in any other activity throws
                                            // ClassCastException here.
                                            activity = getActivity() as AddMedicationActivity

                                            // Spinner entries come from the today_temp_array
                                            // string array.
                                            ArrayAdapter.createFromResource(
                                                    activity,
                                                    R.array.today_temp_array,
                                                    android.R.layout.simple_spinner_item
                                            ).also { adapter ->
                                                // Specify the layout to use when the list of choices appears
                                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                                // Apply the adapter to the spinner
                                                (binding.d as Spinner).adapter = adapter
                                            }
                                            (binding.c as TextInputEditText).addTextChangedListener (TextChangeListener(this,  1))
                                            // Focus on the text input schedules a delayed action
                                            // through FocusScrollListener.
                                            val focusListener = FocusScrollListener()
                                            (binding.c as TextInputEditText).onFocusChangeListener = focusListener

                                            (binding.e as Button).setOnClickListener(TimeNavigationClickListener(this, TimeNavigationClickListener.GO_TO_TIME))
                                            (binding.b as ImageView).setOnClickListener(TimeNavigationClickListener(this, TimeNavigationClickListener.GO_BACK))
                                            // Progress is set to 4 only outside onboarding;
                                            // otherwise the bar keeps its layout value.
                                            if(!activity.launchFromOnboarding){
                                                (binding.f as RoundCornerProgressBar).setProgress(4)
                                            }
                                            return binding.a as ConstraintLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}
