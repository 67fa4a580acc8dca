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
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.R
import com.google.crypto.tink.internal.s_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileMedicalDevicesFragment : BaseFragment() {

    private lateinit var binding: s_2

    private val viewModel: ProfileMedicalDevicesViewModel by viewModel()

    private val sharedViewModel: MedicalDevicesViewModel by activityViewModel()

    /**
     * Device events are saved through the activity-scoped view model, not this fragment's own one.
     */
    private val listener: MedicalDeviceEventHandler = {
        sharedViewModel.saveMedicalDevices(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Manually inflate the layout
        val layout = inflater.inflate(R.layout.profile_select_device_type, container, false)
        // Manually bind the views; the first required view that is missing aborts the binding
        var id = 0
        // Leaving this block early means a required view was missing. Views not passed into the
        // binding are only checked for presence here and then dropped.
        run lookup@{
            id = 2131362089
            if (Q_2.b(layout, id) as ImageView? == null) return@lookup
            id = 2131362095
            if (Q_2.b(layout, id) as TextView? == null) return@lookup
            id = 2131362123
            if (Q_2.b(layout, id) as TextView? == null) return@lookup
            id = 2131362124
            if (Q_2.b(layout, id) as TextView? == null) return@lookup
            id = 2131362125
            if (Q_2.b(layout, id) as TextView? == null) return@lookup
            id = 2131362425
            val connectedGroup = Q_2.b(layout, id) as Group? ?: return@lookup
            id = 2131362426
            val recyclerView = Q_2.b(layout, id) as RecyclerView? ?: return@lookup
            id = 2131362502
            val disconnectedGroup = Q_2.b(layout, id) as Group? ?: return@lookup
            id = 2131362728
            if (Q_2.b(layout, id) as ConstraintLayout? == null) return@lookup
            id = 2131362957
            val progressBar = Q_2.b(layout, id) as ContentLoadingProgressBar? ?: return@lookup
            id = 2131363015
            val toolbar = Q_2.b(layout, id) as LinearLayout? ?: return@lookup
            id = 2131363099
            val nextButton = Q_2.b(layout, id) as Button? ?: return@lookup
            id = 2131363516
            if (Q_2.b(layout, id) as TextView? == null) return@lookup
            id = 2131363564
            if (Q_2.b(layout, id) as ImageView? == null) return@lookup
            id = 2131363565
            if (Q_2.b(layout, id) as ImageView? == null) return@lookup
            id = 2131363566
            if (Q_2.b(layout, id) as ImageView? == null) return@lookup
            // Throws ClassCastException if the inflated root is not a CoordinatorLayout.
            val root = layout as CoordinatorLayout
            binding = s_2(root, connectedGroup, recyclerView, disconnectedGroup, progressBar, toolbar, nextButton)
            // Returning here skips the throw below, which runs only after an early exit from the
            // block.
            return root
        }
        // id still holds the last ID tried, so the message names the view whose lookup came back
        // null.
        val resourceName = layout.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is assigned in onCreateView, so it is initialised by the time this runs.
        setupToolbar(binding.e as LinearLayout)

        (binding.f as Button).setOnClickListener {
            navigateToScreen(R.id.action_profileMedicalDevicesFragment_to_profilePairDeviceFragment)
        }

        lifecycleScope.launch {
            // Collection stops when the fragment falls below STARTED and restarts when it returns.
            // The current state is then rendered again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of a state still running when a newer one
                // arrives. Only the most recent state is drawn.
                viewModel.uiState.collectLatest { state ->
                    if (state.medicalDevices.isNotEmpty()) {
                        (binding.d as ContentLoadingProgressBar).hide()
                        (binding.a as Group).visibility = View.VISIBLE
                        (binding.c as Group).visibility = View.GONE
                        val layoutManager = LinearLayoutManager(requireContext())
                        val recyclerView = binding.b as RecyclerView
                        recyclerView.layoutManager = layoutManager
                        // Each non-empty state gets a fresh adapter built from that state's device
                        // list.
                        recyclerView.adapter = MedicalDeviceAdapter(state.medicalDevices, listener)
                        recyclerView.itemAnimator = DefaultItemAnimator()
                        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                        val divider = ResourcesCompat.getDrawable(
                            recyclerView.resources,
                            R.drawable.rv_divider_white_material_design,
                            recyclerView.context?.theme
                        )!!
                        decoration.setDrawable(divider)
                        recyclerView.addItemDecoration(decoration)
                    } else if (state.showLoading) {
                        (binding.a as Group).visibility = View.INVISIBLE
                        (binding.c as Group).visibility = View.INVISIBLE
                        (binding.d as ContentLoadingProgressBar).show()
                    } else {
                        (binding.a as Group).visibility = View.INVISIBLE
                        (binding.c as Group).visibility = View.VISIBLE
                        (binding.d as ContentLoadingProgressBar).hide()
                    }
                }
            }
        }
    }
}
