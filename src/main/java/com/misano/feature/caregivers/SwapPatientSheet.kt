package com.misano.feature.caregivers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import aws.sdk.kotlin.services.s3.serde.PlannedMedicationMapper

import com.amplifyframework.datastore.generated.model.User
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misano.feature.caregivers.databinding.SwapProfileSheetBinding
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlinx.coroutines.launch

class SwapPatientSheet : BottomSheetDialogFragment(), KoinComponent {

    private var binding: SwapProfileSheetBinding? = null
    private lateinit var caregivers: List<Any>

    private val caregiversRepository: CaregiversRepository by inject()
    private val userRepository: UserRepository by inject()

    override fun getKoin(): Koin = PlannedMedicationMapper.getKoin()

    /** The users offered, set by [com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiversSheetManager] before the sheet is shown. */
    fun setAvailableUsers(users: List<User>) {
        caregivers = users
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every required child view must exist, otherwise the missing one is reported
        val sheetBinding = SwapProfileSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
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
        val binding = binding ?: return
        // A sheet the system recreated was never given its users, so it closes instead.
        if (!::caregivers.isInitialized) return dismiss()
        val users = caregivers.filterIsInstance<User>()
        // The row of the user whose data the app shows now is marked; with none chosen yet it is
        // the signed-in user's own.
        val activeUserId = caregiversRepository.activeUser.value?.id ?: userRepository.getUserBlocking().id
        binding.progress.visibility = View.GONE
        binding.profiles.layoutManager = LinearLayoutManager(requireContext())
        binding.profiles.adapter = PatientsAdapter(users, activeUserId) { user -> switchTo(user) }
    }

    /** Makes [user] the one whose data the app shows, keeps the choice for the next start, and closes. */
    private fun switchTo(user: User) {
        caregiversRepository.setActiveUser(user.id)
        dismiss()
    }
}
