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
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.ui.fragment.BaseFragment
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.ModelMappers
import com.misano.epsy.ui.learning.ui.ViewModelCreator
import com.misano.epsy.ui.view.ListDoubleItemView
import databinding.ContentBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ProfileSeizureDetailFragment : BaseFragment() {
    lateinit var binding: ContentBinding

    /**
     * LazyThreadSafetyMode.NONE has no locking, so this must only be read from the main thread.
     */
    val viewModel: ProfileSeizuresViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelCreator(16, this, ProfileSeizureFragmentFactory(this, 3))
    )
    val args: ProfileSeizureDetailFragmentArgs by navArgs()

    val seizureId: String by lazy(SeizureIdProvider(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no parent and attachToRoot false, the root is returned unattached for the fragment
        // to attach.
        val view = inflater.inflate(2131559216, null, false)
        // Id of the first required child view that could not be found
        var missingId = 2131362087
        val subtypeItem = Q_2.b(view, missingId) as ListDoubleItemView?
        if (subtypeItem != null) {
            // Each id is assigned before its lookup, so a failed lookup leaves that id in
            // missingId for the error message.
            missingId = 2131362089
            val edit = Q_2.b(view, missingId) as ImageView?
            if (edit != null) {
                missingId = 2131362095
                val name = Q_2.b(view, missingId) as TextView?
                if (name != null) {
                    missingId = 2131362407
                    val recordHistory = Q_2.b(view, missingId) as Button?
                    if (recordHistory != null) {
                        missingId = 2131362751
                        // This view must exist but is not kept in the binding.
                        if ((Q_2.b(view, missingId) as ConstraintLayout?) != null) {
                            missingId = 2131363114
                            val nameItem = Q_2.b(view, missingId) as ListDoubleItemView?
                            if (nameItem != null) {
                                missingId = 2131363233
                                val fab = Q_2.b(view, missingId) as LinearLayout?
                                if (fab != null) {
                                    missingId = 2131363604
                                    val typeItem = Q_2.b(view, missingId) as ListDoubleItemView?
                                    if (typeItem != null) {
                                        // The layout root must be a CoordinatorLayout, or this
                                        // cast throws ClassCastException.
                                        binding = ContentBinding(
                                            view as CoordinatorLayout, subtypeItem, edit, name,
                                            recordHistory, nameItem, fab, typeItem
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpFab(binding.fab)

        binding.typeItem.setOnClickListener(SeizureDetailClickListener(this, 0))
        binding.subtypeItem.setOnClickListener(SeizureDetailClickListener(this, 1))
        binding.nameItem.setOnClickListener(SeizureDetailClickListener(this, 2))
        binding.edit.setOnClickListener(SeizureDetailClickListener(this, 3))
        binding.recordHistory.setOnClickListener(SeizureDetailClickListener(this, 4))

        lifecycleScope.launch {
            // The block is cancelled when the view stops and runs again on each return to STARTED,
            // so the alias is queried and the views refilled every time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Creates the view model on first use
                viewModel
                // first() suspends until the query emits once, and throws NoSuchElementException
                // if the flow completes without emitting.
                val typeAlias = AmplifyDataStore.query(SeizureTypeAlias::class, Where.matches(
                    SeizureTypeAlias.ID.eq(seizureId)
                )).first()
                binding.name.text = ModelMappers.seizureTypeAliasName(typeAlias)

                // Set type subtitle
                val seizureType = try {
                    // A stored value that is not an enum name throws IllegalArgumentException; it
                    // is caught so the subtitle is cleared instead of crashing.
                    SeizureTypeEnum.valueOf(typeAlias.seizureType)
                } catch (e: IllegalArgumentException) {
                    null
                }
                binding.typeItem.subtitle = seizureType?.let { ModelMappers.seizureTypeLabel(it) }

                // Set subtype subtitle
                val aware = try {
                    YesNoEnum.valueOf(typeAlias.aware)
                } catch (e: IllegalArgumentException) {
                    null
                }
                binding.subtypeItem.subtitle = when (aware) {
                    YesNoEnum.YES -> getString(R.string.seizure_subtype_aware)
                    YesNoEnum.NO -> getString(R.string.seizure_subtype_unaware)
                    YesNoEnum.UNKNOWN -> getString(R.string.seizure_subtype_unknown)
                    // An unreadable aware value leaves the subtitle empty rather than showing a
                    // guessed label.
                    null -> null
                }

                // Set name subtitle
                binding.nameItem.subtitle = ModelMappers.seizureTypeAliasName(typeAlias)
            }
        }
    }
}
