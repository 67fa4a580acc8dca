package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.ui.fragment.BaseFragment
import app.callbacks.SwitchResultHandler
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.fragment.main.content.ViewClickListener
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.google.android.gms.internal.mlkit_vision_common.z3_2
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddMedicationFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: z3_2

    val viewModel by activityViewModel<EditMedicationViewModel>()

    lateinit var activity: AddMedicationActivity
    var buttons : List<Button>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558771, container, false)
        // Bind the layout's views; the first missing one is reported
        var missingId = 2131362319
        // missingId is set before each lookup, so after an early null it still holds the ID that
        // failed.
        binding = run {
            val backButton = Q_2.b(view, 2131362319) as ImageView? ?: return@run null
            missingId = 2131362501
            val reminderSwitch = Q_2.b(view, 2131362501) as SwitchMaterial? ?: return@run null
            missingId = 2131362646
            // Checked for presence only; the result is not kept.
            Q_2.b(view, 2131362646) as ConstraintLayout? ?: return@run null
            missingId = 2131362650
            Q_2.b(view, 2131362650) as TextView? ?: return@run null
            missingId = 2131362652
            Q_2.b(view, 2131362652) as TextView? ?: return@run null
            missingId = 2131362653
            Q_2.b(view, 2131362653) as ConstraintLayout? ?: return@run null
            missingId = 2131362654
            Q_2.b(view, 2131362654) as TextInputLayout? ?: return@run null
            missingId = 2131362655
            Q_2.b(view, 2131362655) as ConstraintLayout? ?: return@run null
            missingId = 2131363022
            val medEditText = Q_2.b(view, 2131363022) as TextInputEditText? ?: return@run null
            missingId = 2131363099
            val nextButton = Q_2.b(view, 2131363099) as Button? ?: return@run null
            missingId = 2131363136
            val progressBar = Q_2.b(view, 2131363136) as RoundCornerProgressBar? ?: return@run null
            missingId = 2131363208
            val button1 = Q_2.b(view, 2131363208) as Button? ?: return@run null
            missingId = 2131363209
            val button2 = Q_2.b(view, 2131363209) as Button? ?: return@run null
            missingId = 2131363210
            val button3 = Q_2.b(view, 2131363210) as Button? ?: return@run null
            missingId = 2131363211
            val button4 = Q_2.b(view, 2131363211) as Button? ?: return@run null
            missingId = 2131363212
            val button5 = Q_2.b(view, 2131363212) as Button? ?: return@run null
            z3_2().apply {
                a = view as ConstraintLayout
                b = backButton
                c = reminderSwitch
                d = medEditText
                e = nextButton
                k = progressBar
                f = button1
                g = button2
                h = button3
                i = button4
                j = button5
            }
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // Throws ClassCastException if this fragment is hosted by any other activity.
        activity = getActivity() as AddMedicationActivity

        // The order f to j matches indexes 0 to 4 used by the click listeners below.
        buttons = listOf(binding.f as Button, binding.g as Button, binding.h as Button, binding.i as Button, binding.j as Button)

        //hide reminder switch when launched from onboarding
        if (activity.launchFromOnboarding) {
            (binding.c as SwitchMaterial).visibility = View.GONE
        }

        // Only the first five entries are shown and any extra are ignored. With fewer, the
        // remaining buttons keep their layout text.
        val medConfig = viewModel.medicationFactory.value.popularMedsConfig.toList()
        // The click listeners below read the button text when they are built, so the labels must
        // be set first.
        medConfig.forEachIndexed { index, medication ->
            when(index) {
                0 -> (binding.f as Button).text = medication
                1 -> (binding.g as Button).text = medication
                2 -> (binding.h as Button).text = medication
                3 -> (binding.i as Button).text = medication
                4 -> (binding.j as Button).text = medication
            }
        }


        (binding.f as Button).setOnClickListener(ViewClickListener(this, buttons?.get(0)?.text.toString()))
        (binding.g as Button).setOnClickListener(ViewClickListener(this, buttons?.get(1)?.text.toString()))
        (binding.h as Button).setOnClickListener(ViewClickListener(this, buttons?.get(2)?.text.toString()))
        (binding.i as Button).setOnClickListener(ViewClickListener(this, buttons?.get(3)?.text.toString()))
        (binding.j as Button).setOnClickListener(ViewClickListener(this, buttons?.get(4)?.text.toString()))
        // Tied to viewLifecycleOwner, so the observer is removed when this view is destroyed
        // rather than when the fragment is.
        viewModel.events.observe(viewLifecycleOwner, SwitchResultHandler(this, 25))
        (binding.d as TextInputEditText).addTextChangedListener(TextChangeListener(this, 2))
        (binding.c as SwitchMaterial).setOnCheckedChangeListener(MedicationCheckedListener(this))

        (binding.e as Button).setOnClickListener(DoseNavigationClickListener(this, 0))
        (binding.b as ImageView).setOnClickListener(DoseNavigationClickListener(this, 1))

        //set progress bar
        if(!activity.launchFromOnboarding)
            (binding.k as RoundCornerProgressBar).setProgress(2)

        // This is the same root view inflated above.
        return binding.a as ConstraintLayout

    }

}
