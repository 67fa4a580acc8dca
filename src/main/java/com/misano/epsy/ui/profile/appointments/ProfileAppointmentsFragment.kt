/*
 * Shows a user's appointments in a list that updates live from a DataStore subscription, and is
 * the entry point to the appointment details and add screens. onCreateView first checks the
 * arguments: an appointment id or the create-new flag makes it prepare the shared view model and
 * navigate on at once, returning an empty placeholder view. Otherwise it binds the layout by hand.
 * onViewCreated does nothing unless that binding exists; then it wires the buttons and the adapter
 * and starts a lifecycle-bound collection of appointments filtered by user id. A caregiver who
 * needs an account switch sees the list but cannot add or open appointments.
 */
package com.misano.epsy.ui.profile.appointments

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
import androidx.core.view.isGone
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBindings
import animation.AppointmentItemAnimator
import com.misano.epsy.ui.fragment.BaseFragment
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.R
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.core.amplify.subscribe
import com.misano.epsy.databinding.ProfileAppointmentsBinding
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileAppointmentsFragment : BaseFragment() {

    /**
     * Set only when onCreateView binds the full layout and cleared in onDestroyView, so it stays
     * null on the redirect paths and after the view is gone.
     */
    private var binding: ProfileAppointmentsBinding? = null

    /**
     * Activity-scoped, so caregiver status comes from the same instance the activity's other
     * fragments use.
     */
    private val caregiversViewModel by activityViewModel<CaregiversViewModel>()
    private val caregiverDataSource: CaregiverAccessChecker by inject()
    private val args by navArgs<ProfileAppointmentsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments are read straight from the bundle, with an empty bundle as fallback when
        // the fragment has none.
        val currentArgs = ProfileAppointmentsFragmentArgs.fromBundle(arguments ?: Bundle())
        val appointmentId = currentArgs.appointmentId
        if (appointmentId != null) {
            // Clearing the arguments stops the redirect from firing again when the user returns
            // here and the view is recreated.
            arguments?.clear()
            repository.initEdit(appointmentId)
            NavigationAssistant.navigate(this, OpenAppointmentDetailsAction(appointmentId))
            // Placeholder view: binding stays null, so onViewCreated returns at once.
            return View(requireContext())
        }
        if (currentArgs.createNew) {
            arguments?.clear()
            repository.initCreate()
            NavigationAssistant.navigate(this, ActionOnlyNavDirections(R.id.profile_add_appointment))
            return View(requireContext())
        }
        // Binds the layout by hand and reports the first view that is missing
        val view = layoutInflater.inflate(R.layout.profile_appointments, container, false)
        // missingId always holds the id being looked up, so the exception names the first view not
        // found; for example, if the list is absent, nesting stops with missingId set to
        // appointments_list.
        var missingId = R.id.add_appointment_button
        val addButton = ViewBindings.findChildViewById<View>(view, R.id.add_appointment_button) as Button?
        if (addButton != null) {
            missingId = R.id.appointments_list
            val list = ViewBindings.findChildViewById<View>(view, R.id.appointments_list) as RecyclerView?
            if (list != null) {
                missingId = R.id.back_button
                val backButton = ViewBindings.findChildViewById<View>(view, R.id.back_button) as ImageView?
                if (backButton != null) {
                    missingId = R.id.title
                    // The title is only checked for presence; it is not passed to the binding.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?) != null) {
                        missingId = R.id.empty_image
                        val emptyImage = ViewBindings.findChildViewById<View>(view, R.id.empty_image) as ImageView?
                        if (emptyImage != null) {
                            missingId = R.id.empty_text
                            val emptyText = ViewBindings.findChildViewById<View>(view, R.id.empty_text) as TextView?
                            if (emptyText != null) {
                                missingId = R.id.header
                                // The header is likewise only checked, not kept.
                                if ((ViewBindings.findChildViewById<View>(view, R.id.header) as ConstraintLayout?) != null) {
                                    missingId = R.id.top_bar
                                    val topBar = ViewBindings.findChildViewById<View>(view, R.id.top_bar) as LinearLayout?
                                    if (topBar != null) {
                                        // The layout root must be a CoordinatorLayout, or this
                                        // cast throws.
                                        val root = view as CoordinatorLayout
                                        val newBinding = ProfileAppointmentsBinding(
                                            root, addButton, list, backButton, emptyImage, emptyText
                                        )
                                        binding = newBinding
                                        // The top bar goes to the insets helper; the binding does
                                        // not keep it either.
                                        SeizureNameUiHelper.applyInsets(topBar)
                                        return binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of
        // missingId.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Resolved lazily and shared with the wizard and details screens of the appointments graph.
     * Opening an appointment or adding one loads it here first.
     */
    val repository: ProfileAppointmentsViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.profile_appointments_navigation) })

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment stays on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null on the redirect paths, where there is nothing to set up.
        val binding = binding ?: return

        // One listener type serves both buttons, told apart by the second argument: 0 here, 1 for
        // the add button.
        binding.backButton.setOnClickListener(ProfileAppointmentsClickListener(this, 0))

        val context = requireContext()
        // The click callback receives the appointment id as a string, and caregiver status is
        // rebuilt on each click, not captured once.
        val adapter = AppointmentsAdapter(
            context,
            caregiverDataSource.needsAccountSwitch(),
        ) { appt: String ->
            val caregivers = caregiversViewModel.buildCaregiverStatus()
            // The appointment opens unless the user is a caregiver who needs an account switch; in
            // that case the click does nothing.
            if (!caregivers.isCaregiver || !caregiverDataSource.needsAccountSwitch()) {
                repository.initEdit(appt)
                NavigationAssistant.navigate(this, OpenAppointmentDetailsAction(appt))
            }
        }
        binding.appointmentsList.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            itemAnimator = AppointmentItemAnimator()
            // Draws a line between consecutive rows.
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        // Same condition as in the click callback; such caregivers have the add button removed
        // from the layout instead of wired.
        if (caregiversViewModel.buildCaregiverStatus().isCaregiver && caregiverDataSource.needsAccountSwitch())
            binding.addAppointmentButton.isGone = true
        else
            binding.addAppointmentButton.setOnClickListener(ProfileAppointmentsClickListener(this, 1))

        // Runs in the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // User id order: the navigation argument, then the active user from the caregiver
            // repository, then the signed-in user's own id. With no argument and no active user,
            // the own id is used. The own id is fetched even when an active user exists.
            val userId = args.userId ?: run {
                val selectedUserId = caregiverDataSource.caregiversRepository.activeUser.value?.id
                val ownUserId = caregiverDataSource.userRepository.getUserBlocking().id
                selectedUserId ?: ownUserId
            }
            // Creates the view model on first use
            repository
            // Subscribes to appointments whose user id matches; flowWithLifecycle stops collecting
            // below STARTED and resumes when the view is started again.
            subscribe(Appointment::class, Appointment.USER_ID.eq(userId))
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    // Each emitted value goes straight to the adapter, unfiltered and unsorted
                    // here.
                    adapter.submitData(it)
                }
        }
    }
}
