/*
 * Supplies two Compose pieces for stopping or deleting a medication, a clickable card with an icon
 * beside two lines of text and a modal bottom sheet hosting the choice content, plus two functions
 * that turn SQLite cursor rows into index metadata. The card and sheet hold no state of their own
 * and report every interaction through their callbacks. The cursor helpers look up column
 * positions by name once, then build a typed value from each row.
 */
package app.medication.ui2

import android.database.Cursor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.misano.epsy.core.ui.designsystem.cards.ListItemCard
import com.misano.feature.medication.medicationdetail.view.components.MedicationChoiceContent
import com.google.android.gms.internal.mlkit_vision_face.ModalBottomSheet
import java.util.TreeMap
import schema.IndexColumn
import schema.IndexInfo

/**
 * The icon has a null content description, so accessibility services treat it as decorative and
 * read only the two text lines, subtitle first.
 */
@Composable
fun stopMedicationButton(
    medicationSubtitle: String,
    medicationTitle: String,
    startIcon: Painter,
    onClick: () -> Unit,
) {
    ListItemCard(
        onClick = onClick,
    ) {
        Row {
            Icon(painter = startIcon, contentDescription = null)
            Column {
                Text(text = medicationSubtitle)
                Text(text = medicationTitle)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun medicationSheet(
    sheetState: SheetState,
    onNoAction: () -> Unit,
    onStopMedicationClick: () -> Unit,
    onDeleteMedicationClick: () -> Unit,
) {
    // Remembered so the same scope survives recomposition and is cancelled when the sheet leaves
    // composition; it is handed to the content along with the sheet state.
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(

        onDismissRequest = { onNoAction() },
        sheetState = sheetState
    ) {
        MedicationChoiceContent(
            onStopMedicationClicked = onStopMedicationClick,
            onDeleteMedicationClicked = onDeleteMedicationClick,
            sheetState = sheetState,
            coroutineScope = coroutineScope,
        )
    }
}

/**
 * Reads rows from the cursor's current position to its end and does not close it, so the caller
 * owns the cursor; the result is ordered by IndexColumn's own comparison, not by row order.
 */
fun readIndexColumns(cursor: Cursor): List<IndexColumn> {
    val idColumnIndex = cursor.getColumnIndex("id")
    val seqColumnIndex = cursor.getColumnIndex("seq")
    val fromColumnIndex = cursor.getColumnIndex("from")
    val toColumnIndex = cursor.getColumnIndex("to")
    return buildList {
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idColumnIndex)
            val seq = cursor.getInt(seqColumnIndex)
            val from = cursor.getString(fromColumnIndex)
            val to = cursor.getString(toColumnIndex)
            add(IndexColumn(from, id, seq, to))
        }
    }.sorted()
}

/**
 * Reads the columns and sort orders of the named index; returns null when the
 * pragma result lacks any of the expected columns.
 */
fun readIndexInfo(database: FrameworkSQLiteDatabase, name: String, unique: Boolean): IndexInfo? {
    database.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
        val seqnoColumnIndex = cursor.getColumnIndex("seqno")
        val cidColumnIndex = cursor.getColumnIndex("cid")
        val nameColumnIndex = cursor.getColumnIndex("name")
        val descColumnIndex = cursor.getColumnIndex("desc")
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
            return null
        }
        // Keyed by seqno so values come out in index position order whatever order the rows arrive
        // in; rows with seqno 1 named b and seqno 0 named a give columns [a, b], and orders stays
        // aligned entry for entry.
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()
        while (cursor.moveToNext()) {
            // Negative column ids do not refer to table columns
            if (cursor.getInt(cidColumnIndex) < 0) {
                continue
            }
            val seq = cursor.getInt(seqnoColumnIndex)
            val columnName = cursor.getString(nameColumnIndex)
            val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
            columnsMap[seq] = columnName
            ordersMap[seq] = order
        }
        val columns = columnsMap.values.toList()
        val orders = ordersMap.values.toList()
        return IndexInfo(name, unique, columns, orders)
    }
}
