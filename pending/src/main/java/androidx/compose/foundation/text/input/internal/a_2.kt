/*
 * Sends each value from a flow to one of many unrelated reactions. The reaction is fixed once by
 * the integer c and acts on the object d stored with it. The collector keeps no state beyond that
 * pair, so each branch casts d and the emitted value to the types it needs and acts on them
 * directly. Some branches pass the value on to a channel or a view model, some redraw fragment
 * views, some navigate, and several rebuild a view model's UI state in a read-then-compareAndSet
 * retry loop. The secondary constructor creates the time-filter collector that code 6 runs.
 */
package androidx.compose.foundation.text.input.internal

import app.ui.feed.MultiTypeAdapter
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.widget.Button
import android.widget.ProgressBar
import androidx.compose.ui.platform.r0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.health.connect.client.records.c0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aws.sdk.kotlin.services.s3.serde.g0_2
import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.User
import com.misano.epsy.HubEventCollector
import com.misano.epsy.model.Goal
import com.misano.epsy.reactive.ReactiveTrigger
import com.misano.epsy.ui.fragment.onboarding.OnboardingGoalsFragment
import com.misano.epsy.ui.profile.healthconnect.HealthConnectButtonListener
import com.misano.epsy.ui.profile.healthconnect.HealthConnectSetupFragment
import com.misano.epsy.ui.profile.medicaldevice.DeviceDetails
import com.misano.epsy.ui.profile.medicaldevice.DeviceStepEvent
import com.misano.epsy.ui.profile.medicaldevice.MedicalDeviceViewModel
import com.misano.epsy.ui.profile.medicaldevice.ProfileDeviceModelFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileDeviceSerialNumberFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileHealthcareContactFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileLeadInformationFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileOtherTypeFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileReimplantDateFragment
import com.misano.epsy.ui.viewmodel.restricted.main.MainViewModel
import com.misano.epsy.ui.viewmodel.unrestricted.UnrestrictedViewModel
import com.misano.feature.ageverification.FragmentActionListener
import com.misano.feature.caregivers.CaregiverAccountsFragment
import com.misano.feature.insights.insights.processor.subprocessor.PdfExportFailed
import com.misano.feature.insights.insights.processor.subprocessor.PdfExportInProgress
import com.misano.feature.insights.insights.processor.subprocessor.PdfExportReady
import com.misano.feature.insights.insights.processor.subprocessor.PdfExportState
import com.misano.feature.insights.insights.ui.InsightsStateMapper
import com.misano.feature.insights.insights.ui.InsightsStateUpdate
import com.misano.feature.insights.insights.ui.InsightsViewModel
import com.misano.feature.logging.seizure.core.SeizureLogInput
import com.misano.feature.logging.seizure.type.SeizureTypeOption
import com.misano.feature.logging.seizure.type.SeizureTypeUiState
import com.misano.feature.logging.seizure.type.SeizureTypeViewModel
import com.misano.feature.logging.seizure.ui.SeizureLogUiState
import com.misano.feature.logging.seizure.ui.SeizureLogViewModel
import com.misano.feature.profile.interests.InterestsUiState
import com.misano.feature.profile.interests.InterestsViewModel
import com.misano.library.datasource.healthdata.HealthConnectStatus
import com.misano.library.datasource.healthdata.NotInstalled
import com.misano.library.datasource.healthdata.PermissionsDenied
import com.misano.library.datasource.healthdata.PermissionsGranted
import com.misano.library.datasource.healthdata.PermissionsRequired
import com.misano.library.datasource.healthdata.Unsupported
import com.google.android.gms.internal.mlkit_vision_common.h2_2
import com.google.android.gms.internal.mlkit_vision_common.o2_2
import com.google.android.gms.internal.mlkit_vision_face.J2_2
import healthtime.TimeFilter
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import ui.clicks.ClickRouter
import screenstate.MainScreenState
import timber.log.Timber
import toast.SeizureToaster
import java.util.ArrayList

/**
 * Flow collector that runs one of several reactions, chosen by [c],
 * for each emitted value, acting on [d].
 */
class a_2(
    @JvmField val d: Any?,
    @JvmField val c: Int,
) : FlowCollector<Any?> {

    /**
     * Stores the filter as d and fixes c at 6. The aggregation argument is accepted but never
     * stored, so it has no effect on emission.
     */
    constructor(
        timeRangeFilter: TimeFilter,
        aggregation: androidx.health.connect.client.impl.platform.aggregate.f_2,
    ) : this(timeRangeFilter, 6)

    /**
     * The suppression covers the unchecked generic casts below, such as List<Nothing>, Map<Goal,
     * Boolean?> and SendChannel<Any?>. Their element types are not checked when the cast runs, so
     * a wrong element type fails later, where an element is used, rather than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The value of c picks the branch, and d must be the type that branch casts to. A
        // mismatched pair throws ClassCastException on the first emission. Any c without a branch
        // falls through to the last branch.
        when (c) {
            0 -> {
                d as C_2
                // The call is gated on API level 34. On older devices this branch ignores the
                // emission completely.
                if (Build.VERSION.SDK_INT >= 34) {
                    j_2.a.a(d.a(), d.a)
                }
            }
            1 -> (d as m_2).a()
            2 -> {
                // The emitted value must be a CursorAnchorInfo. It is passed along with c.a to
                // updateCursorAnchorInfo on the object returned by c.b().
                val info = value as CursorAnchorInfo
                val c = (d as s_2).c as n_2
                c.b().updateCursorAnchorInfo(c.a, info)
            }
            // Casting to Number and not Float lets Int, Long or Double emissions through too. Each
            // is narrowed with toFloat before being handed to k.
            3 -> (d as r0_2).c.k((value as Number).toFloat())
            // send suspends while the channel cannot take the value. The upstream emission
            // therefore waits, which carries the channel's backpressure back to the flow.
            4 -> (d as SendChannel<Any?>).send(value)
            5 -> {
                d as androidx.datastore.core.k_2<*>
                // k_2.c is called only when d.g.n() is not a p_2. Otherwise the emission is
                // dropped.
                if (d.g.n() !is androidx.datastore.core.p_2) {
                    androidx.datastore.core.k_2.c(d, true)
                }
            }
            6 -> {
                // Keeps the records that overlap the filter's time range
                val list = value as List<*>
                val changeList = ArrayList<Any?>()
                for (item in list) {
                    val change = item as c0_2
                    d as TimeFilter
                    // The flag from h2_2.c chooses between the two overlap tests below. The test
                    // it picks is used for every item in the list.
                    val basedOnLocalTime = h2_2.c(d)
                    val endTime = change.c
                    val startsBeforeEnd: Boolean
                    val endsAfterStart: Boolean
                    if (basedOnLocalTime) {
                        startsBeforeEnd = change.a.isBefore(h2_2.b(d.localEndTime, change.b))
                        val localStartTime = d.localStartTime
                        // A missing local start time counts as unbounded. Example: with
                        // localStartTime null, any item passes this half, and inclusion depends
                        // only on startsBeforeEnd.
                        endsAfterStart = localStartTime == null ||
                            endTime.isAfter(h2_2.b(localStartTime, change.d))
                    } else {
                        val start = d.startTime
                        // In this branch only the record's end is compared, against startTime. A
                        // null startTime lets every record through.
                        endsAfterStart = start == null || endTime.isAfter(start)
                        startsBeforeEnd = true
                    }
                    if (startsBeforeEnd && endsAfterStart) {
                        changeList.add(item)
                    }
                }
                val iterator = changeList.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as c0_2
                    throw NullPointerException()
                }
            }
            7 -> {
                value as aws.smithy.kotlin.runtime.io.p_2
                aws.smithy.kotlin.runtime.io.o_2.l(d as aws.smithy.kotlin.runtime.io.s_2, value)
            }
            8 -> (d as HubEventCollector).refresher.refresh()
            9 -> {
                d as ReactiveTrigger
                d.listener.onChanged()
            }
            10 -> {
                d as OnboardingGoalsFragment
                // A null binding returns at once, so an emission that arrives while the fragment
                // has no binding changes nothing.
                val fm = d.binding ?: return
                val map = value as Map<Goal, Boolean?>
                // Only goals present as keys are restyled, and a goal missing from the map keeps
                // its current look. A null entry counts as unselected. Example: {LEARN to null}
                // gives the learn button its unselected background and the activity colour for its
                // text.
                for (goal in map.keys) {
                    val selected = map[goal] ?: false
                    when (goal) {
                        Goal.APPOINTMENTS -> {
                            (fm.appointmentsButton as Button).run {
                                if (selected) {
                                    setBackgroundResource(2131231209)
                                    setTextColor(Color.WHITE)
                                } else {
                                    setBackgroundResource(2131231210)
                                    setTextColor(
                                        d.requireActivity().getColor(2131100571)
                                    )
                                }
                            }
                        }
                        // Each goal uses the same pattern: a selected background with white text,
                        // or an unselected background with the shared colour resource. Only the
                        // background resource pair differs between buttons.
                        Goal.SEIZURE_TRACKING -> {
                            (fm.seizureTrackingButton as Button).run {
                                if (selected) {
                                    setBackgroundResource(2131231215)
                                    setTextColor(Color.WHITE)
                                } else {
                                    setBackgroundResource(2131231216)
                                    setTextColor(
                                        d.requireActivity().getColor(2131100571)
                                    )
                                }
                            }
                        }
                        Goal.LEARN -> {
                            (fm.learnButton as Button).run {
                                if (selected) {
                                    setBackgroundResource(2131231211)
                                    setTextColor(Color.WHITE)
                                } else {
                                    setBackgroundResource(2131231212)
                                    setTextColor(
                                        d.requireActivity().getColor(2131100571)
                                    )
                                }
                            }
                        }
                        Goal.MED_REMINDERS -> {
                            (fm.medRemindersButton as Button).run {
                                if (selected) {
                                    setBackgroundResource(2131231213)
                                    setTextColor(Color.WHITE)
                                } else {
                                    setBackgroundResource(2131231214)
                                    setTextColor(
                                        d.requireActivity().getColor(2131100571)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            13 -> {
                d as HealthConnectSetupFragment
                when (value as HealthConnectStatus) {
                    NotInstalled -> {
                        // binding!! throws if the binding has already been cleared. This branch,
                        // like the other status branches, assumes the view exists when the status
                        // arrives.
                        val binding = d.binding!!
                        (binding.setupLayout as ConstraintLayout).run { visibility = View.VISIBLE }
                        (binding.statusLayout as ConstraintLayout).run { visibility = View.GONE }
                        // On API 34 and later, the button starts the store activity when it is
                        // pressed.
                        if (Build.VERSION.SDK_INT >= 34) {
                            // The string is read before the click listener is set. Only the store
                            // intent itself is built lazily, inside the click.
                            val text = d.getString(2132017772)
                            (binding.actionButton as Button).run {
                                this.text = text
                                setOnClickListener {
                                // The try block makes a failure to start the store activity
                                // non-fatal. The exception is logged and a toast is shown instead
                                // of crashing.
                                try {
                                    val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                                        data = Uri.parse(
                                            "https://play.google.com/store/apps/details?id=${context.packageName}"
                                        )
                                        // Setting the package limits the view intent to that one
                                        // store app. If the app is missing, startActivity throws,
                                        // and the catch below handles it.
                                        `package` = "com.android.vending"
                                    }
                                    d.startActivity(marketIntent)
                                } catch (e: Throwable) {
                                    Timber.e(e, "Google Play not available on device")
                                    SeizureToaster.getInstance().show(
                                        context,
                                        d.getString(2132017508)
                                    )
                                }
                                }
                            }
                        } else {
                            // On API levels below 34, the target is built from a base string
                            // resource plus "id" and "url" query parameters, all read from
                            // resources. Clicks are routed through ClickRouter with code 4.
                            val uriString = d.getString(2132018448)
                            val uri = Uri.parse(uriString)
                                .buildUpon()
                                .appendQueryParameter(
                                    "id", d.getString(2132017759)
                                )
                                .appendQueryParameter(
                                    "url", d.getString(2132018637)
                                )
                                .build()
                            val text = d.getString(2132017757)
                            (binding.actionButton as Button).run {
                                this.text = text
                                setOnClickListener(ClickRouter(4, d, uri))
                            }
                        }
                    }
                    PermissionsRequired -> {
                        // When permissions are needed, the setup layout is shown and the status
                        // layout hidden. The button gets a permissions label and a
                        // HealthConnectButtonListener built with mode 0.
                        val binding = d.binding!!
                        (binding.setupLayout as ConstraintLayout).visibility = View.VISIBLE
                        (binding.statusLayout as ConstraintLayout).visibility = View.GONE
                        val permissions = d.getString(2132017768)
                        (binding.actionButton as Button).text = permissions
                        val listener = HealthConnectButtonListener(d, 0)
                        (binding.actionButton as Button).run { setOnClickListener(listener) }
                    }
                    PermissionsGranted -> {
                        // PermissionsGranted and Unsupported make the same J2_2.a(d).t() call, so
                        // both statuses leave through the same path.
                        J2_2.a(d).t()
                    }
                    PermissionsDenied -> {
                        // PermissionsDenied is the reverse of the setup case: the status layout is
                        // shown instead. The button's listener is built with mode 1 rather than 0.
                        val binding = d.binding!!
                        (binding.setupLayout as ConstraintLayout).run { visibility = View.GONE }
                        (binding.statusLayout as ConstraintLayout).run { visibility = View.VISIBLE }
                        val text = d.getString(2132017758)
                        (binding.actionButton as Button).run {
                            this.text = text
                            val listener = HealthConnectButtonListener(d, 1)
                            setOnClickListener(listener)
                        }
                    }
                    Unsupported -> J2_2.a(d).t()
                }
            }
            14 -> {
                value as DeviceStepEvent
                d as ProfileDeviceModelFragment
                when {
                    // navigateNext is checked first, so an event with both flags set only moves
                    // forward. An event with neither flag does nothing. The same holds for the
                    // other device-step branches.
                    value.navigateNext -> J2_2.a(d).p(2131361902, null, null)
                    value.navigateBack -> J2_2.a(d).t()
                }
            }
            15 -> {
                value as DeviceStepEvent
                d as ProfileDeviceSerialNumberFragment
                when {
                    // The serial-number step uses the same forward/back rule with its own
                    // destination id.
                    value.navigateNext -> J2_2.a(d).p(2131361903, null, null)
                    value.navigateBack -> J2_2.a(d).t()
                }
            }
            16 -> {
                value as DeviceStepEvent
                d as ProfileHealthcareContactFragment
                when {
                    // The healthcare-contact step uses the same forward/back rule with its own
                    // destination id.
                    value.navigateNext -> J2_2.a(d).p(2131361917, null, null)
                    value.navigateBack -> J2_2.a(d).t()
                }
            }
            17 -> {
                value as DeviceStepEvent
                d as ProfileLeadInformationFragment
                when {
                    // The lead-information step uses the same forward/back rule with its own
                    // destination id.
                    value.navigateNext -> J2_2.a(d).p(2131361901, null, null)
                    value.navigateBack -> J2_2.a(d).t()
                }
            }
            18 -> {
                value as DeviceDetails
                (d as MedicalDeviceViewModel).deviceDetails.emit(value)
            }
            19 -> {
                value as DeviceStepEvent
                d as ProfileOtherTypeFragment
                when {
                    // The other-type step uses the same forward/back rule with its own destination
                    // id.
                    value.navigateNext -> J2_2.a(d).p(2131361939, null, null)
                    value.navigateBack -> J2_2.a(d).t()
                }
            }
            20 -> {
                value as DeviceStepEvent
                d as ProfileReimplantDateFragment
                when {
                    // The reimplant-date step uses the same forward/back rule with its own
                    // destination id.
                    value.navigateNext -> J2_2.a(d).p(2131361943, null, null)
                    value.navigateBack -> J2_2.a(d).t()
                }
            }
            21 -> {
                d as MainViewModel
                val userFlow = d.uiState
                val details = value as List<Nothing>
                // The loop reads the current state and tries to swap in a new MainScreenState. It
                // retries until compareAndSet succeeds, so a write made by another thread in
                // between is overwritten rather than lost mid-update.
                while (true) {
                    val current = userFlow.value
                    // The new state is built only from the emitted list and screenConfig(d).
                    // Nothing from current is carried over.
                    if (userFlow.compareAndSet(
                            current, MainScreenState(details, MainViewModel.screenConfig(d))
                        )
                    ) break
                }
            }
            22 -> {
                d as UnrestrictedViewModel
                // Only the snapshot's items list is passed on, through postValue on queryResults.
                d.queryResults.postValue((value as DataStoreQuerySnapshot<Nothing>).items)
            }
            23 -> {
                d as CaregiverAccountsFragment
                // A null user returns early, so the progress bar stays visible and the list hidden
                // until a non-null user arrives.
                val user = value as User? ?: return
                (d.binding!!.e as ProgressBar).run { visibility = View.GONE }
                (d.binding!!.d as RecyclerView).run { visibility = View.VISIBLE }
                (d.binding!!.d as RecyclerView).run { overScrollMode = View.OVER_SCROLL_NEVER }
                (d.binding!!.d as RecyclerView).run {
                    // A new layout manager and adapter are created on every non-null emission. The
                    // adapter gets availableUsers, the emitted user's id, and a
                    // FragmentActionListener with mode 1.
                    layoutManager = LinearLayoutManager(d.context)
                }
                (d.binding!!.d as RecyclerView).run {
                    adapter = MultiTypeAdapter(
                        d.availableUsers,
                        user.id,
                        FragmentActionListener(d, 1)
                    )
                }
            }
            26 -> {
                value as PdfExportState
                // Every PDF state is logged before it is handled, including states that no case
                // below matches.
                Timber.a("PDF state has emitted [$value]")
                d as InsightsViewModel
                when (value) {
                    // In-progress and failed map to InsightsStateUpdate codes 9 and 10. A ready
                    // state is wrapped in InsightsStateMapper with the emitted value. Any other
                    // PdfExportState subtype is only logged.
                    PdfExportInProgress -> InsightsViewModel.updateState(d.uiState, InsightsStateUpdate(9))
                    PdfExportFailed -> InsightsViewModel.updateState(d.uiState, InsightsStateUpdate(10))
                    is PdfExportReady -> InsightsViewModel.updateState(d.uiState, InsightsStateMapper(value, 9))
                }
            }
            27 -> {
                d as SeizureTypeViewModel
                // There are three outcomes. A null list restores defaultTypes, a non-empty list is
                // shown after one fixed extra option, and an empty list sets an empty state with
                // isEmpty true.
                when (val types = value as List<Nothing>?) {
                    null -> while (true) {
                        val model = d.uiState.value
                        if (d.uiState.compareAndSet(
                                model,
                                (model as SeizureTypeUiState).copy(
                                    types = d.defaultTypes,
                                    isEmpty = false
                                )
                            )
                        ) break
                    }
                    else -> if (types.isNotEmpty()) {
                        while (true) {
                            val model = d.uiState.value
                            // The extra option is placed ahead of the emitted types before g0_2.e
                            // runs. The list is rebuilt on each retry of the loop.
                            val tagsForDisplay = g0_2.e(
                                (o2_2.c(SeizureTypeOption(2132018945)) as Collection<Nothing>) + types
                            )
                            if (d.uiState.compareAndSet(
                                    model,
                                    (model as SeizureTypeUiState).copy(
                                        types = tagsForDisplay,
                                        isEmpty = false
                                    )
                                )
                            ) break
                        }
                    } else {
                        // Only this case sets isEmpty to true. The null case restores defaults and
                        // keeps isEmpty false.
                        while (true) {
                            val model = d.uiState.value
                            if (d.uiState.compareAndSet(
                                    model,
                                    (model as SeizureTypeUiState).copy(
                                        types = kotlinx.collections.immutable.implementations.immutableList.g_2.d,
                                        isEmpty = true
                                    )
                                )
                            ) break
                        }
                    }
                }
            }
            28 -> {
                value as SeizureLogInput
                d as SeizureLogViewModel
                while (true) {
                    val represented = d.uiState.value as SeizureLogUiState
                    // Selected types, date-time, duration, notes and media file are copied from
                    // the input. All other fields of the state and of its details are kept from
                    // the value just read.
                    val it = represented.copy(
                        details = represented.details.copy(
                            selectedTypes = value.selectedTypes,
                            dateTime = value.dateTime,
                            duration = value.duration,
                            notes = value.notes
                        ),
                        mediaFile = value.mediaFile
                    )
                    // If another writer changed uiState after the read, the swap fails and the
                    // copy is rebuilt from the newer state.
                    if (d.uiState.compareAndSet(represented, it)) break
                }
            }
            else -> {
                // Codes with no case of their own reach this branch. Its state is rebuilt from
                // scratch as InterestsUiState(false, g0_2.i(selected)), with nothing kept from
                // old.
                val selected = value as List<String>
                d as InterestsViewModel
                while (true) {
                    val old = d.uiState.value
                    if (d.uiState.compareAndSet(
                            old, InterestsUiState(
                                false,
                                g0_2.i(selected)
                            )
                        )
                    ) break
                }
            }
        }
    }
}
