/*
 * Packs many unrelated orderings into one Comparator, choosing the branch by a type code fixed at
 * construction. Each branch casts both arguments to the type it expects, so callers must pair the
 * code with matching elements. Several branches hand o2 to m_2.b before o1, reversing the order
 * the other m_2.b branches use.
 */
package sort

import androidx.compose.animation.P_2
import androidx.compose.animation.core.f0_2
import androidx.health.connect.client.records.I_2
import androidx.health.connect.client.records.N_2
import androidx.health.connect.client.records.Q_2
import androidx.health.connect.client.records.i0_2
import androidx.health.connect.client.records.l_2
import androidx.health.connect.client.records.r0_2
import androidx.health.connect.client.records.t0_2
import androidx.health.connect.client.records.v0_2
import androidx.health.connect.client.records.y
import androidx.recyclerview.widget.C_2
import androidx.recyclerview.widget.s_2
import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.library.datasource.hometasks.models.HomeTask
import com.google.android.gms.internal.mlkit_common.m_2
import java.util.Comparator
import java.util.Locale
import ranking.RankedItem

class MultiComparator(private val type: Int) : Comparator<Any> {

    override fun compare(
        o1: Any,
        o2: Any,
    ): Int = when (type) {
        // Plain difference of indices: index 2 against 5 gives -3, so the first item sorts
        // earlier.
        0 -> (o1 as IndexedItem).index - (o2 as IndexedItem).index
        1 -> (o1 as IntArray)[0] - (o2 as IntArray)[0]
        2 -> m_2.b((o1 as l_2).a, (o2 as l_2).a)
        3 -> m_2.b((o1 as y).a, (o2 as y).a)
        4 -> m_2.b((o1 as N_2).a, (o2 as N_2).a)
        5 -> m_2.b((o1 as Q_2).a, (o2 as Q_2).a)
        6 -> m_2.b((o1 as i0_2).a, (o2 as i0_2).a)
        7 -> m_2.b((o1 as r0_2).a, (o2 as r0_2).a)
        8 -> m_2.b((o1 as t0_2).a, (o2 as t0_2).a)
        9 -> m_2.b((o1 as v0_2).a, (o2 as v0_2).a)
        10 -> {
            o1 as P_2
            throw NullPointerException()
        }
        11 -> m_2.b((o1 as I_2).a, (o2 as I_2).a)
        12 -> (o1 as s_2).a - (o2 as s_2).a
        13 -> {
            // Entries without a view go last; then flagged entries first,
            // then larger b first, then smaller c first.
            val first = o1 as C_2
            val second = o2 as C_2
            val view = first.d
            if ((view == null) != (second.d == null)) {
                if (view == null) 1 else -1
            } else if (first.a == second.a) {
                // With b of 7 against 3 the difference is -4, placing the first entry ahead; only
                // equal b values fall back to c.
                val difference = second.b - first.b
                if (difference != 0) difference else first.c - second.c
            } else if (!first.a) {
                1
            } else {
                -1
            }
        }
        // Keys are lowercased with Locale.ROOT before comparing, so case is ignored and the result
        // does not depend on the device locale.
        14 -> m_2.b(
            ((o1 as Map.Entry<*, *>).key as String).lowercase(Locale.ROOT),
            ((o2 as Map.Entry<*, *>).key as String).lowercase(Locale.ROOT),
        )
        15 -> (o1 as RankedItem).rank - (o2 as RankedItem).rank
        16, 17 -> throw f0_2.g(o1)
        // The unchecked cast means a type mismatch only shows up inside compareTo.
        18 -> (o1 as Comparable<Any>).compareTo(o2)
        // o2's appointmentDate is passed first, reversing the argument order of the other m_2.b
        // branches.
        19 -> m_2.b((o2 as Appointment).appointmentDate, (o1 as Appointment).appointmentDate)
        // Compares the enum declaration position of each task's type, not its name.
        20 -> m_2.b((o1 as HomeTask).type.ordinal, (o2 as HomeTask).type.ordinal)
        // Values go through Number.toInt, so fractional parts are dropped before comparing; 3.9
        // and 3.1 both become 3.
        21, 22, 23 -> m_2.b(
            ((o2 as Pair<*, *>).component2() as Number).toInt(),
            ((o1 as Pair<*, *>).component2() as Number).toInt(),
        )
        // Compares the sizes of the entries' collection values, passing o2's size first.
        24, 25, 26, 27 -> m_2.b(
            ((o2 as Map.Entry<*, *>).value as Collection<*>).size,
            ((o1 as Map.Entry<*, *>).value as Collection<*>).size,
        )
        28 -> m_2.b(
            ((o2 as Pair<*, *>).component2() as Number).toInt(),
            ((o1 as Pair<*, *>).component2() as Number).toInt(),
        )
        else -> m_2.b((o1 as SideEffectsEnum).name, (o2 as SideEffectsEnum).name)
    }
}
