/*
 * Implements a Flow that runs one of several collection strategies, chosen by the integer c when
 * collect is called. Each strategy casts d to its expected source (a single flow or an array of
 * flows) and e to its expected helper, then either collects d through a collector that wraps the
 * downstream collector and e, or hands the array, helpers and downstream collector to b_2.a. The
 * casts run at collection time, not construction, so a wrong d or e fails with ClassCastException
 * only when the flow is first collected.
 */
package androidx.compose.material3.internal

import com.misano.core.ext.BigCombineCollector2
import com.misano.core.ext.BigCombineCollector3
import com.misano.core.preferences.UiPreferences
import com.misano.core.preferences.UseBrightColorsCollector
import com.misano.feature.home.core.EventCountPairMapper
import com.misano.feature.home.core.HomeAppointmentsMapper
import com.misano.feature.home.core.HomeAppointmentsUseCase
import com.misano.feature.home.core.HomeMedicationSources
import com.misano.feature.home.core.TodayEvent
import com.misano.feature.home.core.TodayMedicationsCollector
import com.misano.feature.insights.insights.core.HealthDataHolder
import com.misano.feature.insights.insights.core.HealthPermissionsCollector
import com.misano.feature.medication.medication.MedicationStateCollector
import com.misano.feature.medication.medication.MedicationViewModel
import com.misano.feature.timeline.day.core.MappingFlowCollector
import com.misano.feature.timeline.ui.DayScrollerMonthMapper
import com.misano.library.datasource.healthdata.HealthConnectAvailabilityCollector
import com.misano.library.datasource.healthdata.HealthConnectManager
import functions.Action2
import functions.Callback4
import functions.Callback5
import functions.Callback6
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.C0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2`
import kotlinx.coroutines.flow.G0_2
import kotlinx.coroutines.flow.O
import kotlinx.coroutines.flow.P0_2
import kotlinx.coroutines.flow.a1_2
import kotlinx.coroutines.flow.i_2
import kotlinx.coroutines.flow.internal.b_2
import kotlinx.coroutines.flow.internal.j_2

/**
 * The three fields are fixed at construction and only read, so one instance can be collected many
 * times, each time repeating the same strategy.
 */
class G_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Flow<Any?> {

    /**
     * Fixes the mode at 12, so collection goes through combine with flows as d and transform as e.
     */
    constructor(flows: Array<Flow<Any?>>, transform: Callback4) : this(12, flows, transform)

    // Each mode is a separate flow operator sharing this one class.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any c outside 0 to 12, such as 13 or -1, goes to combineDefault, which requires e to be
        // a Callback6 rather than a Callback4.
        when (c) {
            0 -> filter(collector)
            1 -> mapNonNull(collector)
            2 -> useBrightColors(collector)
            3 -> groupEventsWeen(collector)
            4 -> groupAppointmentsToday(collector)
            5 -> todayMedications(collector)
            6 -> groupWithHealth(collector)
            7 -> joinedMedications(collector)
            8 -> safeMap(collector)
            9 -> collectDays(collector)
            10 -> collectEach(collector)
            11 -> take(collector)
            12 -> combine(collector)
            else -> combineDefault(collector)
        }
    }

    /**
     * e must be an H_2 and d a Flow; the downstream collector and e are wrapped together in an
     * F_2.
     */
    private suspend fun filter(collector: FlowCollector<Any?>) {
        (d as Flow<Any?>).collect(F_2(collector, e as H_2))
    }

    private suspend fun mapNonNull(collector: FlowCollector<Any?>) {
        // Unchecked cast, so the element types of the array are not verified here.
        val bundle = d as Array<Flow<Any?>>
        val combiner = BigCombineCollector2(bundle)

        // Built with null as its first argument and the Callback5 from e.
        val emitter = BigCombineCollector3(null, e as Callback5)

        // The array is passed to b_2.a both directly and inside the combiner built from it.
        b_2.a(bundle, combiner, emitter, collector)
    }

    private suspend fun useBrightColors(collector: FlowCollector<Any?>) {
        (d as Flow<Any?>).collect(
            UseBrightColorsCollector(collector, e as UiPreferences)
        )
    }

    private suspend fun groupEventsWeen(collector: FlowCollector<Any?>) {
        (d as Flow<Any?>).collect(
            EventCountPairMapper(collector, e as TodayEvent)
        )
    }

    private suspend fun groupAppointmentsToday(collector: FlowCollector<Any?>) {
        (d as Flow<Any?>).collect(
            HomeAppointmentsMapper(collector, e as HomeAppointmentsUseCase)
        )
    }

    /**
     * Unlike the Flow-typed strategies, d must be a j_2 here.
     */
    private suspend fun todayMedications(collector: FlowCollector<Any?>) {
        (d as j_2).collect(
            TodayMedicationsCollector(collector, e as HomeMedicationSources)
        )
    }

    private suspend fun groupWithHealth(collector: FlowCollector<Any?>) {
        (d as a1_2).collect(
            HealthPermissionsCollector(collector, e as HealthDataHolder)
        )
    }

    private suspend fun joinedMedications(collector: FlowCollector<Any?>) {
        (d as C0_2).collect(
            MedicationStateCollector(collector, e as MedicationViewModel)
        )
    }

    /**
     * Argument order is reversed compared with the other wrappers: the Action2 comes first and the
     * downstream collector second.
     */
    private suspend fun safeMap(collector: FlowCollector<Any?>) {
        (d as Flow<Any?>).collect(
            MappingFlowCollector(
                e as Action2,
                collector
            )
        )
    }

    private suspend fun collectDays(collector: FlowCollector<Any?>) {
        (d as i_2).collect(
            DayScrollerMonthMapper(collector, e as LocalDate)
        )
    }

    /**
     * Collection goes through the static P0_2.k with d as its first argument, instead of calling
     * collect on d directly.
     */
    private suspend fun collectEach(collector: FlowCollector<Any?>) {
        P0_2.k(
            d as P0_2,
            HealthConnectAvailabilityCollector(collector, e as HealthConnectManager)
        )
    }

    private suspend fun take(collector: FlowCollector<Any?>) {
        // Starts false and is created anew on every collect call, so a second collection of this
        // flow does not inherit the flag set during an earlier one.
        val fired = Ref.BooleanRef()
        (d as j_2).collect(
            O(fired, collector, e as Action2)
        )
    }

    /**
     * d is passed to b_2.a together with G0_2.c and a block built around the Callback4 from e.
     */
    private suspend fun combine(collector: FlowCollector<Any?>) {
        val sources = d as Array<Flow<Any?>>

        b_2.a(
            sources,
            G0_2.c,
            `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`(null, e as Callback4),
            collector
        )
    }

    /**
     * Same call shape as combine, but the block is built from a Callback6, so e must be a
     * Callback6 here.
     */
    private suspend fun combineDefault(collector: FlowCollector<Any?>) {
        val sources = d as Array<Flow<Any?>>

        b_2.a(
            sources,
            G0_2.c,
            `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2`(null, e as Callback6),
            collector
        )
    }
}
