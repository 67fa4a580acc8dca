package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation.findNavController
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.R
import com.misano.epsy.ui.view.ListDoubleItemView
import com.google.android.gms.internal.mlkit_vision_common.z3_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileMedicalDeviceSetupFragment : BaseFragment() {

    private lateinit var binding: z3_2
    private val viewModel: ProfileMedicalDeviceViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and checks that every required child view is present
        val view = inflater.inflate(2131559212, container, false)
        // id is set before each lookup, so if one returns null the exception below can name the
        // first missing view.
        var id = 2131362089
        if (Q_2.b(view, id) as ImageView? != null) {
            id = 2131362095
            if (Q_2.b(view, id) as TextView? != null) {
                id = 2131362406
                val button = Q_2.b(view, id) as Button?
                if (button != null) {
                    id = 2131362728
                    if (Q_2.b(view, id) as ConstraintLayout? != null) {
                        id = 2131362809
                        val firstItem = Q_2.b(view, id) as ListDoubleItemView?
                        if (firstItem != null) {
                            id = 2131362857
                            val secondItem = Q_2.b(view, id) as ListDoubleItemView?
                            if (secondItem != null) {
                                id = 2131362933
                                val thirdItem = Q_2.b(view, id) as ListDoubleItemView?
                                if (thirdItem != null) {
                                    id = 2131362934
                                    val divider = Q_2.b(view, id) as View?
                                    if (divider != null) {
                                        id = 2131363015
                                        val itemsLayout = Q_2.b(view, id) as LinearLayout?
                                        if (itemsLayout != null) {
                                            id = 2131363036
                                            val fourthItem = Q_2.b(view, id) as ListDoubleItemView?
                                            if (fourthItem != null) {
                                                id = 2131363076
                                                val fifthItem = Q_2.b(view, id) as ListDoubleItemView?
                                                if (fifthItem != null) {
                                                    id = 2131363191
                                                    val sixthItem = Q_2.b(view, id) as ListDoubleItemView?
                                                    if (sixthItem != null) {
                                                        id = 2131363268
                                                        val seventhItem = Q_2.b(view, id) as ListDoubleItemView?
                                                        if (seventhItem != null) {
                                                            id = 2131363428
                                                            val eighthItem = Q_2.b(view, id) as ListDoubleItemView?
                                                            if (eighthItem != null) {
                                                                // The layout root must be a CoordinatorLayout; any
                                                                // other root type makes this cast throw.
                                                                val root = view as CoordinatorLayout
                                                                binding = z3_2(root, button,
                                                                    firstItem, secondItem, thirdItem, divider, itemsLayout,
                                                                    fourthItem, fifthItem, sixthItem, seventhItem, eighthItem)
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's id, so the message
        // names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLayout(binding.k as LinearLayout)
        (binding.c as ListDoubleItemView).setOnClickListener {
            BrainOnBoardingDialog.newInstance().showIfSafe(childFragmentManager)
        }
        (binding.i as ListDoubleItemView).setOnClickListener { view ->
            lifecycleScope.launch {
                // first() suspends until state has a value and reads only that one snapshot.
                // medicalDevice must already be set, or the !! throws, because mdCode is required
                // for this destination.
                val uiState = viewModel.state.first()
                // Navigation happens inside a coroutine on lifecycleScope. If the lifecycle ends
                // before state yields a value, the coroutine is cancelled and no navigation
                // happens.
                findNavController(view).navigate(
                    ProfileMedicalDeviceSetupFragmentDirections.profileMdSetupToSeizureTypesDefaultFragment(
                        mdCode = uiState.medicalDevice!!.mdCode
                    )
                )
            }
        }
        (binding.f as ListDoubleItemView).setOnClickListener { view ->
            lifecycleScope.launch {
                // Uses the same rule as the item above: a single state snapshot, and it requires a
                // non-null medicalDevice for mdCode.
                val uiState = viewModel.state.first()
                findNavController(view).navigate(
                    ProfileMedicalDeviceSetupFragmentDirections.profileMdSetupToAlertsDefaultFragment(
                        mdCode = uiState.medicalDevice!!.mdCode
                    )
                )
            }
        }
        (binding.j as ListDoubleItemView).setOnClickListener { view ->
            lifecycleScope.launch {
                // Uses the same rule again: a single state snapshot, and it requires a non-null
                // medicalDevice for mdCode.
                val uiState = viewModel.state.first()
                findNavController(view).navigate(
                    ProfileMedicalDeviceSetupFragmentDirections.profileMdSetupToEventDetectionFragment(
                        mdCode = uiState.medicalDevice!!.mdCode
                    )
                )
            }
        }
        (binding.d as ListDoubleItemView).setOnClickListener { view ->
            findNavController(view).navigate(
                ProfileMedicalDeviceSetupFragmentDirections.profileMdSetupToCms()
            )
        }
        (binding.b as ListDoubleItemView).setOnClickListener { view ->
            findNavController(view).navigate(
                ProfileMedicalDeviceSetupFragmentDirections.profileMdSetupToLeadInfoFragment()
            )
        }
        (binding.h as ListDoubleItemView).setOnClickListener { view ->
            findNavController(view).navigate(
                ProfileMedicalDeviceSetupFragmentDirections.profileMdSetupToBrainSeizureTypesDefaultFragment()
            )
        }

        (binding.a as Button).setOnClickListener {
            // The button's enabled state and text are not changed here. They change through the
            // state collection below, once the state reports it is connecting.
            viewModel.startBrainOnBoarding()
        }

        lifecycleScope.a {
            // The button is changed only while connecting: it is disabled and shows the connecting
            // text. No branch re-enables it or restores its label, so it stays that way for the
            // life of this view even after the state changes.
            viewModel.state.collect { uiState ->
                if (uiState.isConnecting()) {
                    val startManage = binding.a as Button
                    startManage.isEnabled = false
                    startManage.text = resources.getString(R.string.connecting)
                }
            }
        }
    }
}
