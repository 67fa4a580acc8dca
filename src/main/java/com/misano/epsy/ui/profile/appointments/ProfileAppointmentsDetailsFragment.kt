/*
 * Shows one appointment's details as a list and lets the user delete it. The view model is tied to
 * the appointments navigation graph's back stack entry, so this screen reads state held at graph
 * level rather than its own. The fragment collects the view model's appointment, skips nulls, and
 * pushes each value into the adapter. Deleting goes through a confirmation dialog that logs an
 * event, asks the view model to delete, shows a toast and navigates up. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.misano.epsy.ui.profile.appointments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.StyledAlertDialog
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.core.strings.R as VR
import com.misano.epsy.databinding.ProfileAppointmentsDetailsFragmentBinding
import com.misano.epsy.ui.factory.Toaster
import com.misano.epsy.ui.fragment.main.profile.about.ProfileDetailsFragment
import com.misano.epsy.ui.utils.DetailsItemAnimator
import com.misano.library.analytics.AnalyticsController
import com.misano.library.toaster.ToasterType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileAppointmentsDetailsFragment : ProfileDetailsFragment() {
    /**
     * Set to null in onDestroyView so the fragment does not keep a reference to a destroyed view
     * hierarchy.
     */
    private var _binding: ProfileAppointmentsDetailsFragmentBinding? = null
    /**
     * Throws if read outside the view lifecycle, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    // Shared with the other screens of the appointments navigation graph
    private val viewModel: ProfileAppointmentsViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.profile_appointments_navigation) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileAppointmentsDetailsFragmentBinding.inflate(inflater, container, false)
        initTopLayer(binding.profileAppointmentsRoot)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each value the adapter passes back is handed to NavigationAssistant with this fragment,
        // so item taps navigate from this screen.
        val appointmentsAdapter = AppointmentDetailsAdapter(requireContext()) {
            NavigationAssistant.navigate(this, it)
        }

        binding.itemsRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DetailsItemAnimator()
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = appointmentsAdapter
        }

        binding.deleteButton.setOnClickListener {
            StyledAlertDialog(requireContext())
                .setTitle2(VR.string.profile_appointments_details_delete_dialog_title)
                .setMessage(VR.string.profile_appointments_details_delete_dialog_message)
                .setPositiveButton(VR.string.yes_delete) { dialogInterface: DialogInterface, _: Int ->
                    AnalyticsController.instance.logEvent("appointment.deleted")
                    // The delete is requested before navigateUp. The view model belongs to the
                    // graph entry, so it outlives this screen while that entry stays on the back
                    // stack.
                    viewModel.deleteAppointment()
                    dialogInterface.dismiss()
                    Toaster.getInstance().popToast(requireActivity(), ToasterType.CONFIRM_DELETE)
                    findNavController().navigateUp()
                }
                .setNegativeButton(VR.string.cancel) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .show()
        }

        // Scoped to the view lifecycle, so collection stops at onDestroyView and requireContext is
        // not reached without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Null values are dropped, so the adapter keeps its last content until a non-null
            // appointment arrives.
            viewModel.appointment.filterNotNull().collect {
                appointmentsAdapter.update(requireContext(), it.appointment)
            }
        }
    }
}
