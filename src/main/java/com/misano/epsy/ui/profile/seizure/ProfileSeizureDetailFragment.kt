/*
 * Shows one seizure type alias record, loaded from the Amplify DataStore by the id in the
 * navigation arguments, as the screen title and three row subtitles. Click listeners for five
 * controls are attached before any data is loaded, each given the fragment and its own index from
 * 0 to 4. The query runs in a coroutine that restarts each time the view lifecycle reaches
 * STARTED, so the title and subtitles are filled again whenever the screen returns to the
 * foreground.
 */
package com.misano.epsy.ui.profile.seizure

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
import androidx.navigation.fragment.navArgs
import com.misano.epsy.ui.fragment.BaseFragment
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.seizureTypeAliasName
import com.misano.epsy.core.amplify.seizureTypeLabel
import com.misano.epsy.databinding.ProfileSeizureDetailFragmentBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSeizureDetailFragment : BaseFragment() {
    lateinit var binding: ProfileSeizureDetailFragmentBinding

    val viewModel: ProfileSeizuresViewModel by viewModel()
    val args: ProfileSeizureDetailFragmentArgs by navArgs()

    // The seizure id from the detail screen's arguments.
    val seizureId: String by lazy { args.seizureId }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no parent, the layout root's own layout_ attributes are not applied against the
        // container.
        val view = inflater.inflate(R.layout.profile_seizure_detail_fragment, null, false)
        // The binding must be set here because onViewCreated reads its views straight away.
        binding = ProfileSeizureDetailFragmentBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTopLayer(binding.profileSeizuresRoot)

        // The index is what tells the five controls apart, since they all share one listener type.
        binding.type.setOnClickListener(SeizureDetailClickListener(this, 0))
        binding.awareness.setOnClickListener(SeizureDetailClickListener(this, 1))
        binding.nickname.setOnClickListener(SeizureDetailClickListener(this, 2))
        binding.back.setOnClickListener(SeizureDetailClickListener(this, 3))
        binding.deleteSeizure.setOnClickListener(SeizureDetailClickListener(this, 4))

        lifecycleScope.launch {
            // Collection is bound to the view lifecycle, so it stops when the view stops and no
            // view is touched after it is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Creates the view model on first use
                viewModel
                // first() suspends until the query flow emits, takes that value and cancels
                // collection; a flow that completes without emitting makes it throw
                // NoSuchElementException.
                val typeAlias = AmplifyDataStore.query(SeizureTypeAlias::class, Where.matches(
                    SeizureTypeAlias.ID.eq(seizureId)
                )).first()
                binding.backTitle.text = typeAlias.seizureTypeAliasName()

                // Set type subtitle
                val seizureType = try {
                    // An unknown name makes valueOf throw IllegalArgumentException, which is
                    // caught here, so the subtitle is given null instead of the fragment crashing.
                    SeizureTypeEnum.valueOf(typeAlias.seizureType)
                } catch (e: IllegalArgumentException) {
                    null
                }
                binding.type.setSubtitle(seizureType?.let { it.seizureTypeLabel() })

                // Set subtype subtitle
                val aware = try {
                    YesNoEnum.valueOf(typeAlias.aware)
                } catch (e: IllegalArgumentException) {
                    null
                }
                // NOT_SURE and UNKNOWN share one label, and an unparsable value gives a null
                // subtitle.
                binding.awareness.setSubtitle(when (aware) {
                    YesNoEnum.YES -> getString(R.string.seizure_subtype_aware)
                    YesNoEnum.NO -> getString(R.string.seizure_subtype_unaware)
                    YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> getString(R.string.seizure_subtype_unknown)
                    null -> null
                })

                // Set name subtitle
                binding.nickname.setSubtitle(typeAlias.seizureTypeAliasName())
            }
        }
    }
}
