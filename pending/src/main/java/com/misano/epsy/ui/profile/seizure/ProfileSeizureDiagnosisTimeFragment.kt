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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.R
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.datasource.user.models.TimeSinceDiagnosis
import com.misano.library.datasource.user.models.UserV2
import databinding.ContentBinding
import dialog.DialogHelper
import extensions.setUpFragment
import extensions.setUpView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSeizureDiagnosisTimeFragment : BaseFragment() {
    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentBinding
    /**
     * Stays UNKNOWN until a choice is made, and UNKNOWN's backendName is what gets saved
     * otherwise.
     */
    var timeSinceDiagnosis = TimeSinceDiagnosis.UNKNOWN
    val loadingHelper = DialogHelper()
    val navArgs: ProfileSeizureDiagnosisTimeFragmentArgs by navArgs()
    val viewModel: ProfileViewModel by viewModel()
    val backHandler = ProfileSeizureDiagnosisTimeClickListener(this, 2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.content_profile_seizure_diagnosis_time_fragment, container, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every view is looked up, even those never stored, so a layout missing any of them fails
        // here with the resource name rather than later.
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131362697) ?: missingView(2131362697)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362707) ?: missingView(2131362707)
        val firstButton = ViewBindings.findChildViewById<Button>(view, 2131362708) ?: missingView(2131362708)
        ViewBindings.findChildViewById<TextView>(view, 2131362709) ?: missingView(2131362709)
        val secondButton = ViewBindings.findChildViewById<Button>(view, 2131362710) ?: missingView(2131362710)
        val thirdButton = ViewBindings.findChildViewById<Button>(view, 2131362711) ?: missingView(2131362711)
        val fourthButton = ViewBindings.findChildViewById<Button>(view, 2131362712) ?: missingView(2131362712)
        ViewBindings.findChildViewById<TextView>(view, 2131362713) ?: missingView(2131362713)
        ViewBindings.findChildViewById<TextView>(view, 2131362714) ?: missingView(2131362714)

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = ContentBinding(
            view as ConstraintLayout, textView, imageView, firstButton, secondButton, thirdButton, fourthButton
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setUpView()
        setUpFragment()
        // Tied to the view lifecycle, so collection stops when the view is destroyed and the
        // collector never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val collector = ProfileSeizuresCollector(this@ProfileSeizureDiagnosisTimeFragment, 4)
            viewModel.userRepository.source.collect { collector(it) }
        }
    }

    /**
     * Navigates only when the update succeeds; on failure the user stays on this screen.
     */
    suspend fun saveBackendNameAndNavigate(user: UserV2) {
        // copy keeps every other user field and replaces only longSinceFirstDiagnosed.
        val result = viewModel.updateUser(user.copy(longSinceFirstDiagnosed = timeSinceDiagnosis.backendName))
        if (result.isSuccess) {
            findNavController().navigate(R.id.uploadEvidenceFragment_dest, Bundle(), null)
        }
    }

    suspend fun saveBackendName(user: UserV2) {
        viewModel.updateUser(user.copy(longSinceFirstDiagnosed = timeSinceDiagnosis.backendName))
    }
}
