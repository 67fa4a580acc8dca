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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x
import animation.AppointmentItemAnimator
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.ui.fragment.BaseFragment
import app.callbacks.SwitchResultHandler
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.subscribe
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.library.datasource.caregivers.CaregiverDataSource
import com.google.crypto.tink.internal.s_2
import kotlinx.coroutines.launch
import navigation.navigateSafely
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileAppointmentsFragment : BaseFragment() {

    private var binding: s_2? = null

    private val caregiversViewModel by activityViewModels<CaregiversViewModel>()
    private val caregiverDataSource: CaregiverDataSource by inject()
    private val args by navArgs<ProfileAppointmentsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An appointment id argument sends the user straight to its details. The arguments are
        // cleared first, so the bundle no longer holds the redirect. The placeholder View leaves
        // binding null, so onViewCreated returns early.
        val appointmentId = args.appointmentId
        if (appointmentId != null) {
            arguments?.clear()
            navigateSafely(OpenAppointmentDetailsAction(appointmentId))
            return View(requireContext())
        }
        // Same redirect pattern for creating a new appointment.
        if (args.createNew) {
            arguments?.clear()
            navigateSafely(ActionOnlyNavDirections(R.id.profile_add_appointment))
            return View(requireContext())
        }
        // Binds the layout by hand and reports the first view that is missing
        val view = layoutInflater.inflate(R.layout.profile_appointments, container, false)
        // missingId is moved forward before each lookup. If a lookup returns null, the exception
        // below names the first view that is absent.
        var missingId = R.id.add_appointment_button
        val addButton = Q_2.b(view, R.id.add_appointment_button) as Button?
        if (addButton != null) {
            missingId = R.id.appointments_list
            val list = Q_2.b(view, R.id.appointments_list) as RecyclerView?
            if (list != null) {
                missingId = R.id.back_button
                val backButton = Q_2.b(view, R.id.back_button) as ImageView?
                if (backButton != null) {
                    missingId = R.id.title
                    if ((Q_2.b(view, R.id.title) as TextView?) != null) {
                        missingId = R.id.empty_image
                        val emptyImage = Q_2.b(view, R.id.empty_image) as ImageView?
                        if (emptyImage != null) {
                            missingId = R.id.empty_text
                            val emptyText = Q_2.b(view, R.id.empty_text) as TextView?
                            if (emptyText != null) {
                                missingId = R.id.header
                                if ((Q_2.b(view, R.id.header) as ConstraintLayout?) != null) {
                                    missingId = R.id.top_bar
                                    val topBar = Q_2.b(view, R.id.top_bar) as LinearLayout?
                                    if (topBar != null) {
                                        // The layout root must be a CoordinatorLayout, or this
                                        // cast throws ClassCastException.
                                        val root = view as CoordinatorLayout
                                        val newBinding = s_2()
                                        newBinding.a = root
                                        newBinding.b = addButton
                                        newBinding.c = list
                                        newBinding.d = backButton
                                        newBinding.e = emptyImage
                                        newBinding.f = emptyText
                                        binding = newBinding
                                        setupHeader(topBar)
                                        return binding!!.a as CoordinatorLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Resolved lazily. It is first touched inside the coroutine in onViewCreated.
     */
    private val repository by viewModel<AppointmentsRepository>()

    override fun onDestroyView() {
        // Drops the view references once the view is gone. Anything reading binding must run only
        // between onCreateView and this point.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when onCreateView redirected and returned a placeholder, so no list or buttons are
        // set up.
        val binding = binding ?: return

        (binding.d as ImageView).setOnClickListener(ProfileAppointmentsClickListener(this, 0))

        val context = requireContext()
        val adapter = AppointmentsAdapter(
            context,
            caregiverDataSource.needsAccountSwitch(),
            SwitchResultHandler(this, 27),
        )
        (binding.c as RecyclerView).run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            itemAnimator = AppointmentItemAnimator()
            addItemDecoration(x(requireContext()))
        }

        // A logged-in caregiver who needs an account switch gets no add button. Everyone else gets
        // the click listener.
        if (caregiversViewModel.buildCaregiverStatus().loggedIn && caregiverDataSource.needsAccountSwitch())
            (binding.b as Button).isGone = true
        else
            (binding.b as Button).setOnClickListener(ProfileAppointmentsClickListener(this, 1))

        viewLifecycleOwner.lifecycleScope.launch {
            // The userId navigation argument takes priority. Otherwise the caregiver's selected
            // user is used, and failing that, the current user's own id.
            val userId = args.userId ?: run {
                val selectedUserId = caregiversViewModel.caregiverRepository.selectedUser.value?.id
                val ownUserId = caregiversViewModel.userRepository.currentUser().id
                selectedUserId ?: ownUserId
            }
            // Creates the view model on first use
            repository
            // The launch is tied to the view lifecycle, and flowWithLifecycle pauses collection
            // while the view is below STARTED. Updates therefore never reach a destroyed view.
            AmplifyDataStore.subscribe(Appointment::class, Appointment.USER_ID.eq(userId))
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    // NoResult leaves the list showing whatever was last submitted.
                    when (it) {
                        is ActionsPlannedResult.Available -> adapter.submitData(it.items)
                        is ActionsPlannedResult.NoResult -> {}
                    }
                }
        }
    }
}
