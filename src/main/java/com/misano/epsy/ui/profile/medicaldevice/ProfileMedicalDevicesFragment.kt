/*
 * Shows the user's medical devices as a list, an empty-state group or a loading indicator,
 * depending on the state flow of this fragment's own view model. Tapping a device, or the next
 * button, first prepares the activity-scoped shared view model (initEdit or initAdd) and then
 * navigates to the matching setup screen. The binding is created in onCreateView and must exist
 * before onViewCreated wires the clicks and starts collecting state.
 */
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileMedicalDevicesFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileMedicalDevicesFragment : BaseFragment() {

    /**
     * Set only in onCreateView; the click handlers and the state collector read it afterwards.
     */
    private lateinit var binding: ProfileMedicalDevicesFragmentBinding

    /**
     * Scoped to this fragment and the source of devicesModel, which drives everything shown here.
     */
    private val viewModel: ProfileMedicalDevicesViewModel by viewModel()

    /**
     * Scoped to the activity, so the screens navigated to from here can obtain the same instance
     * that initAdd or initEdit was called on.
     */
    val sharedViewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()

    /**
     * A tapped device is opened for editing through the activity-scoped view model, not this
     * fragment's own one.
     */
    private val listener: (String) -> Unit = { id ->
        sharedViewModel.initEdit(id)

        findNavController().navigate(R.id.action_medicalDevicesFragment_to_medicalDeviceSetupFragment, null, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // bind fails with the ID of the first view missing from the layout.
        binding = ProfileMedicalDevicesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTopLayer(binding.medicalDevicesRoot)

        binding.nextButton.setOnClickListener {
            // Called before navigate, in the same order as the edit path in listener, which calls
            // initEdit first.
            sharedViewModel.initAdd()
            findNavController().navigate(R.id.action_medicalDevicesFragment_to_selectMedicalDeviceFragment, null, null)
        }

        lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it returns.
            // The current state is then rendered again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest would cancel an older block when a newer state arrives, but this
                // block never suspends, so each state is rendered fully.
                viewModel.devicesModel.collectLatest { state ->
                    if (state.medicalDevices.isNotEmpty()) {
                        binding.loading.hide()
                        binding.devicesGroup.visibility = View.VISIBLE
                        binding.emptyGroup.visibility = View.GONE
                        val layoutManager = LinearLayoutManager(requireContext())
                        val recyclerView = binding.devicesListRv
                        recyclerView.layoutManager = layoutManager
                        // A new adapter is built for every emitted state, with the same listener
                        // each time.
                        recyclerView.adapter = DevicesAdapter(state.medicalDevices, listener)
                        recyclerView.itemAnimator = DefaultItemAnimator()
                        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                        // The !! throws if the divider drawable cannot be resolved.
                        val divider = ResourcesCompat.getDrawable(
                            recyclerView.resources,
                            R.drawable.rv_divider_white_material_design,
                            recyclerView.context?.theme
                        )!!
                        decoration.setDrawable(divider)
                        // Repeated emissions would otherwise stack dividers; after three states,
                        // three decorations would be drawn.
                        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
                        recyclerView.addItemDecoration(decoration)
                    } else if (state.showLoading) {
                        // INVISIBLE keeps the groups' layout space, unlike the GONE used for the
                        // empty group above.
                        binding.devicesGroup.visibility = View.INVISIBLE
                        binding.emptyGroup.visibility = View.INVISIBLE
                        binding.loading.show()
                    } else {
                        // Reached only when the list is empty and showLoading is false.
                        binding.devicesGroup.visibility = View.INVISIBLE
                        binding.emptyGroup.visibility = View.VISIBLE
                        binding.loading.hide()
                    }
                }
            }
        }
    }
}
