package com.misano.feature.caregivers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.e_2

import aws.sdk.kotlin.services.s3.serde.Q_2
import aws.sdk.kotlin.services.s3.serde.k_2

import com.google.android.material.bottomsheet.j_2

import injection.InjectionComponent
import injector.Injector

import kotlinx.coroutines.launch

class SwapPatientSheet : j_2(), InjectionComponent {

    private var binding: e_2? = null
    private lateinit var caregivers: List<Any>
    /**
     * Both adapters receive this sheet and are created at most once per sheet instance, so they
     * outlive view recreation.
     */
    private val caregiverAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CaregiverListAdapter(this) }
    private val inviteAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AddCaregiverAdapter(this) }

    override fun getInjector(): Injector = k_2.a()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_caregivers, container, false)

        // Every required child view must exist, otherwise the missing one is reported
        var missingId = 2131362122
        if (Q_2.b<TextView>(root, 2131362122) != null) {
            missingId = 2131363234
            val recyclerView = Q_2.b<RecyclerView>(root, 2131363234)
            if (recyclerView != null) {
                missingId = 2131363235
                val progressBar = Q_2.b<ProgressBar>(root, 2131363235)
                if (progressBar != null) {
                    missingId = 2131363575
                    if (Q_2.b<TextView>(root, 2131363575) != null) {
                        val layout = root as ConstraintLayout
                        binding = e_2(layout, recyclerView, progressBar)
                        return layout
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet can outlive its view, so clearing the binding avoids holding a destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeCaregivers() }
    }

    private suspend fun observeCaregivers() {

    }
}
