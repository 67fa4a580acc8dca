package com.misano.epsy.ui.fragment.main.profile.about.careplan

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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentCareplanBinding
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Lists the user's care plan (their medications and single doses) from the activity-scoped
 * ProfileViewModel.
 */
class CareplanFragment : BaseFragment() {

    /**
     * activityViewModel shares one instance with the host activity and its other fragments.
     */
    private val viewModel: ProfileViewModel by activityViewModel()
    /**
     * Resolved from Koin at the first access, which must happen while attached.
     */
    internal val caregiverAccessChecker: CaregiverAccessChecker by inject()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCareplanBinding



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Not attached here (false) because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_careplan, container, false)
        // Id of the required child view that is looked up next; reported when it is missing
        var missingId = R.id.back
        // Required children are checked in this order, and the first absent one stops the chain.
        // Views checked only for presence are not kept in the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.back) as ImageView? != null) {
            missingId = R.id.fragment_content_backdrop
            if (ViewBindings.findChildViewById<View>(view, R.id.fragment_content_backdrop) as ConstraintLayout? != null) {
                missingId = R.id.fragment_content_backdrop_title
                if (ViewBindings.findChildViewById<View>(view, R.id.fragment_content_backdrop_title) as TextView? != null) {
                    missingId = R.id.fragment_medication_top_layer
                    val header = ViewBindings.findChildViewById<View>(view, R.id.fragment_medication_top_layer) as LinearLayout?
                    if (header != null) {
                        missingId = R.id.fragment_settings_careplan_add
                        val button = ViewBindings.findChildViewById<View>(view, R.id.fragment_settings_careplan_add) as Button?
                        if (button != null) {
                            missingId = R.id.fragment_settings_careplan_list
                            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.fragment_settings_careplan_list) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = R.id.top_divider
                                val divider: View? = ViewBindings.findChildViewById<View>(view, R.id.top_divider)
                                if (divider != null) {
                                    // The root must be a CoordinatorLayout, or this cast throws
                                    // ClassCastException.
                                    val newBinding = FragmentCareplanBinding.bind(view as CoordinatorLayout)
                                    binding = newBinding

                                    initTopLayer(header)

                                    // Collection follows the view lifecycle, not the fragment's,
                                    // so it pauses with the view and ends when the view is
                                    // destroyed.
                                    lifecycleScope.launch {
                                        // The block passed to repeatOnLifecycle is executed when the lifecycle
                                        // is at least STARTED and is cancelled when the lifecycle is STOPPED.
                                        // It automatically restarts the block when the lifecycle is STARTED again.
                                        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                            // Trigger the flow and start listening for values.
                                            // This happens when lifecycle is STARTED and stops
                                            // collecting when the lifecycle is STOPPED.
                                            // CareplanCollector installs a new adapter on every
                                            // emission; an empty list shows no rows.
                                            viewModel.careplan().collect(CareplanCollector(this@CareplanFragment, 1))
                                        }

                                    }

                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; getResourceName puts the id's name in the
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
