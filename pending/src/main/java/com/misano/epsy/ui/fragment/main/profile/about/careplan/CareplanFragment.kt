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
import androidx.work.impl.model.i_2
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Lists the caregivers emitted by the activity-scoped ProfileViewModel.
 */
class CareplanFragment : BaseFragment() {

    /**
     * activityViewModel shares one instance with the host activity and its other fragments.
     */
    private val viewModel: ProfileViewModel by activityViewModel()
    /**
     * The first access must happen while attached, or requireActivity throws
     * IllegalStateException.
     */
    private val hostActivity by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireActivity()
    }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: i_2



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Not attached here (false) because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(2131558778, container, false)
        // Id of the required child view that is looked up next; reported when it is missing
        var missingId = 2131362089
        // Required children are checked in this order, and the first absent one stops the chain.
        // Views checked only for presence are not kept in the binding.
        if (Q_2.b(view, 2131362089) as ImageView? != null) {
            missingId = 2131362672
            if (Q_2.b(view, 2131362672) as ConstraintLayout? != null) {
                missingId = 2131362673
                if (Q_2.b(view, 2131362673) as TextView? != null) {
                    missingId = 2131362735
                    val header = Q_2.b(view, 2131362735) as LinearLayout?
                    if (header != null) {
                        missingId = 2131362764
                        val button = Q_2.b(view, 2131362764) as Button?
                        if (button != null) {
                            missingId = 2131362765
                            val recyclerView = Q_2.b(view, 2131362765) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = 2131363587
                                val divider: View? = Q_2.b(view, 2131363587)
                                if (divider != null) {
                                    val newBinding = i_2()
                                    // The root must be a CoordinatorLayout, or this cast throws
                                    // ClassCastException.
                                    newBinding.c = view as CoordinatorLayout
                                    newBinding.d = button
                                    newBinding.e = recyclerView
                                    newBinding.f = divider
                                    binding = newBinding

                                    setupHeader(header)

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
                                            // collecting when the lifecycle is STOPPED
                                            viewModel.caregivers.collect { onUsersChanged(it) }
                                        }

                                    }

                                    return binding.c as CoordinatorLayout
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




    /**
     * Runs on every caregivers emission, building and installing a new adapter each time; an empty
     * list shows no rows.
     */
    private fun onUsersChanged(caregivers: List<CareGiver>){
        val carePlanAdapter = CarePlanAdapter(){
            r -> onCareplanRowClick(r)
        }
        carePlanAdapter.submitList(caregivers)
        (binding.e as RecyclerView).adapter = carePlanAdapter

    }


    private fun onCareplanRowClick(careGiver: CareGiver){

    }




}
