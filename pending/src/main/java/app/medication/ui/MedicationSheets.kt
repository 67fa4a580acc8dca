/*
 * Holds a composable that builds the UI for changing a medication's frequency, and a query helper
 * that returns a cursor with every row readable. showFrequencySheet first records in a bit mask
 * which arguments changed and skips its body when none did. Otherwise it keeps a supplier, a
 * coroutine scope, the editable frequency text and a dismiss action in slots that are filled only
 * when empty, then hands them with a ChangeViewsContent to u4_2.a. queryCursor runs the query on
 * db and, when asked, copies a windowed cursor into a MatrixCursor if its window holds fewer rows
 * than the full result.
 */
package app.medication.ui

import util.HashCombiner
import functions.Action
import functions.Action1
import database.DatabaseQuery
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import androidx.compose.material3.D2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.S0
import androidx.compose.runtime.V_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.z_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.ui.platform.J0_2
import androidx.room.s_2
import app.ui.compose.FrequencySheetUpdate
import com.misano.epsy.ui.learning.ui.SwitchedSupplier
import com.misano.feature.medication.medicationdetail.view.MedicationDetailClickLambda
import com.misano.feature.medication.medicationdetail.view.components.ChangeViewsContent
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import kotlin.coroutines.EmptyCoroutineContext

fun showFrequencySheet(
    sheetState: D2_2,
    medicationName: String,
    frequency: Int,
    onFrequencyChangeSaved: Action1,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as p_2
    composerImpl.U(882868997)
    // Each argument owns a bit group in changed and dirty: 0x6 for sheetState, 0x30 for
    // medicationName, 0x180 for frequency and 0xc00 for onFrequencyChangeSaved. When the caller
    // left a group at zero, the argument is checked here, and the group gets the higher value (4,
    // 32, 256 or 2048) if the check returns true, otherwise the lower one (2, 16, 128 or 1024).
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(sheetState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(medicationName)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.d(frequency)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onFrequencyChangeSaved)) 2048 else 1024)
    }
    // Skips the content when no argument changed and the composer allows skipping
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.L()
    } else {
        // 0x493 picks bit 0 plus the low bit of each group, and 1170 equals 2+16+128+1024, so any
        // group holding its higher value, or a set bit 0, leads to this branch.
        composerImpl.S(-831887313)
        var localFactory = composerImpl.H()
        val empty = j_2.a
        // j_2.a marks an empty slot; only then is a new SwitchedSupplier(0) built and passed to
        // c0.
        if (localFactory === empty) {
            localFactory = SwitchedSupplier(0)
            composerImpl.c0(localFactory)
        }
        val defaultFactory = localFactory as Action
        composerImpl.p(false)
        val platformController = composerImpl.k(S0(defaultFactory)) as J0_2
        var canceller = composerImpl.H()
        if (canceller === empty) {
            canceller = HashCombiner.rememberScope(d_2.C(EmptyCoroutineContext, composerImpl), composerImpl)
        }
        val scope = (canceller as z_2).c
        composerImpl.S(-831884449)
        var frequencyState = composerImpl.H()
        if (frequencyState === empty) {
            // The frequency is held as text, so 3 becomes the string 3. The state is created only
            // when its slot is empty, so a different frequency argument on a later pass does not
            // replace text already held.
            frequencyState = d_2.R(frequency.toString(), V_2.h)
            composerImpl.c0(frequencyState)
        }
        val frequencyNumber = frequencyState as d0_2
        composerImpl.p(false)
        composerImpl.S(-831879993)
        // Masking with 0x1c00 gives 2048 only when the listener's group holds its higher value;
        // the dismiss action is then rebuilt around the current onFrequencyChangeSaved instead of
        // reusing the one already held.
        val listenerChanged = (dirty and 0x1c00) == 2048
        var dismissAction = composerImpl.H()
        if (listenerChanged || dismissAction === empty) {
            dismissAction = MedicationDetailClickLambda(onFrequencyChangeSaved, 5)
            composerImpl.c0(dismissAction)
        }
        val onDismiss = dismissAction as Action
        composerImpl.p(false)
        u4_2.a(
            sheetState, null, onDismiss,
            b_2.c(
                -1162565778, composerImpl,
                ChangeViewsContent(medicationName, platformController, scope, sheetState, onFrequencyChangeSaved, frequencyNumber)
            ),
            composerImpl,
            (dirty and 0xe) or 0xc00, 2
        )
    }
    // Lets the composer run this function again with the same arguments
    val restartScope = composerImpl.r()
    if (restartScope != null) {
        // The stored FrequencySheetUpdate keeps the original changed flags, not dirty, so a rerun
        // repeats the same per-argument checks.
        restartScope.d = FrequencySheetUpdate(sheetState, medicationName, frequency, onFrequencyChangeSaved, changed)
    }
}

fun queryCursor(db: s_2, query: DatabaseQuery, copyIfPartial: Boolean): Cursor {
    val cursor = db.k(query, null)
    // Copying happens only when the caller asks for it and the cursor is an
    // AbstractWindowedCursor; otherwise the cursor from db.k is returned as it is.
    if (copyIfPartial && cursor is AbstractWindowedCursor) {
        val count = cursor.count
        // A cursor without a window counts as complete because windowRows then equals count. For
        // example, 5000 rows with a 2000-row window gives 2000 < 5000, so the rows are copied,
        // while 300 rows in a 300-row window are not.
        val windowRows = if (cursor.hasWindow()) cursor.window.numRows else count
        // The window holds only part of the rows, so copy all of them into memory
        if (windowRows < count) {
            // use closes the source cursor when the block exits, including on the return below, so
            // only the copy stays open for the caller.
            cursor.use { source ->
                val copy = MatrixCursor(source.columnNames, source.count)
                while (source.moveToNext()) {
                    val row = arrayOfNulls<Any>(source.columnCount)
                    val columnCount = source.columnCount
                    for (i in 0 until columnCount) {
                        // Each cell keeps its storage type: integers as Long, floats as Double,
                        // text as String and blobs as byte arrays. Any other type code throws
                        // IllegalStateException, and the source is still closed.
                        when (source.getType(i)) {
                            Cursor.FIELD_TYPE_NULL -> row[i] = null
                            Cursor.FIELD_TYPE_INTEGER -> row[i] = source.getLong(i)
                            Cursor.FIELD_TYPE_FLOAT -> row[i] = source.getDouble(i)
                            Cursor.FIELD_TYPE_STRING -> row[i] = source.getString(i)
                            Cursor.FIELD_TYPE_BLOB -> row[i] = source.getBlob(i)
                            else -> throw IllegalStateException()
                        }
                    }
                    copy.addRow(row)
                }
                return copy
            }
        }
    }
    return cursor
}
