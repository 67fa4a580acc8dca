package com.misano.epsy.ui.profile.seizure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.R
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.datasource.user.models.SeizureFrequency
import com.misano.library.datasource.user.models.UserV2
import com.google.android.gms.internal.mlkit_vision_face.K2_2
import dialog.DialogHelper
import extensions.applyCustomBackground
import extensions.applyCustomUI
import kotlinx.coroutines.launch
import navigation.SeizureFrequencyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSeizureDiagnosisSeizureFrequencyFragment : BaseFragment() {
    private var _binding: SeizureFrequencyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = requireNotNull(_binding)

    // Looks up every view of the layout and fails with the id of the first missing one.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.seizure_frequency, container, false)
        // missingId is set just before each lookup, so when a lookup fails the exception names the
        // view that was being looked up.
        var missingId = 2131362688
        // do/while(false) gives a block that break can leave. Every break falls through to the
        // throw; only a full set of views reaches the return.
        bind@ do {
            val imgDoorWithLight = Q_2.b(view, 2131362688) as ImageView? ?: break@bind
            missingId = 2131362689
            val btnContinue = Q_2.b(view, 2131362689) as Button? ?: break@bind
            missingId = 2131362690
            val txtTitle = Q_2.b(view, 2131362690) as TextView? ?: break@bind
            missingId = 2131362691
            val btnDaily = Q_2.b(view, 2131362691) as Button? ?: break@bind
            missingId = 2131362692
            val btnLMoreThanDaily = Q_2.b(view, 2131362692) as Button? ?: break@bind
            missingId = 2131362693
            val btnMonthly = Q_2.b(view, 2131362693) as Button? ?: break@bind
            missingId = 2131362694
            val btnWeekly = Q_2.b(view, 2131362694) as Button? ?: break@bind
            missingId = 2131362695
            // These two views must be present, but they are not stored in the binding.
            if (Q_2.b(view, 2131362695) as TextView? == null) break@bind
            missingId = 2131362696
            if (Q_2.b(view, 2131362696) as TextView? == null) break@bind
            missingId = 2131362697
            val txtSecondaryAction = Q_2.b(view, 2131362697) as TextView? ?: break@bind

            // This assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            val root = view as ConstraintLayout
            val localBinding = SeizureFrequencyBinding()
            localBinding.root = root
            localBinding.imgDoorWithLight = imgDoorWithLight
            localBinding.btnContinue = btnContinue
            localBinding.txtTitle = txtTitle
            localBinding.btnDaily = btnDaily
            localBinding.btnLMoreThanDaily = btnLMoreThanDaily
            localBinding.btnMonthly = btnMonthly
            localBinding.btnWeekly = btnWeekly
            localBinding.txtSecondaryAction = txtSecondaryAction
            _binding = localBinding
            return root
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    private val dialogHelper = DialogHelper()
    private var seizureFrequency: SeizureFrequency = SeizureFrequency.NOT_SELECTED
    private val navArgs by navArgs<ProfileSeizureDiagnosisSeizureFrequencyFragmentArgs>()

    private val optionClickListener = View.OnClickListener { view ->
        resetSeizureFrequency()
        seizureFrequency = when (view) {
            binding.btnLMoreThanDaily -> SeizureFrequency.MORE_THAN_DAILY
            binding.btnDaily -> SeizureFrequency.DAILY
            binding.btnWeekly -> SeizureFrequency.WEEKLY
            binding.btnMonthly -> SeizureFrequency.MONTHLY
            else -> SeizureFrequency.NOT_SELECTED
        }
    }

    private val viewModel: ProfileViewModel by viewModel()

    fun resetSeizureFrequency() {
        val baseActivity = activity
        dialogHelper.showDialog(baseActivity, 2131558805)
        seizureFrequency = SeizureFrequency.NOT_SELECTED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyCustomBackground()
        applyCustomUI()

        // This scope is tied to the view lifecycle, so collection stops before the binding is
        // cleared.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            // setDisplays runs on every emission and replaces all listeners, so the continue
            // actions copy the most recent user.
            viewModel.userRepository.source.collect { user ->
                setDisplays(user)
            }
        }
    }

    private fun setDisplays(user: UserV2) {
        binding.btnLMoreThanDaily.setOnClickListener(optionClickListener)
        binding.btnDaily.setOnClickListener(optionClickListener)
        binding.btnWeekly.setOnClickListener(optionClickListener)
        binding.btnMonthly.setOnClickListener(optionClickListener)

        binding.btnContinue.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // The choice is read at click time. NOT_SELECTED is sent too if nothing was
                // picked. Navigation happens only on success; on failure the screen stays put.
                viewModel.updateUser(user.copy(seizureFrequency = seizureFrequency.backendName))
                    .onSuccess {
                        val navController = K2_2.a(this@ProfileSeizureDiagnosisSeizureFrequencyFragment)
                        navController.navigate(R.id.profileSeizureDiagnosisFragment,
                            Bundle(),
                            null
                        )
                    }
            }
        }

        binding.txtSecondaryAction.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // This saves the same way as btnContinue, but leads to the seizures list instead.
                viewModel.updateUser(user.copy(seizureFrequency = seizureFrequency.backendName))
                    .onSuccess {
                        val navController = K2_2.a(this@ProfileSeizureDiagnosisSeizureFrequencyFragment)
                        // No seizure is chosen yet, so seizureId is passed on as null.
                        val arguments = HashMap<String, Any?>()
                        val bundle = Bundle()
                        if (arguments.containsKey("seizureId")) {
                            bundle.putString("seizureId", arguments["seizureId"] as String?)
                        } else {
                            bundle.putString("seizureId", null)
                        }
                        navController.navigate(R.id.profileSeizureDiagnosisSeizuresFragment,
                            bundle,
                            null
                        )
                    }
            }
        }
    }
}
