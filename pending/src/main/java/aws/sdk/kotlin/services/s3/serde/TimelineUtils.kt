/*
 * Holds two unrelated helpers. The first is a composable row of day and month buttons whose
 * emphasis flips on a boolean. The second is an extension that binds a nullable array of values to
 * a SQLite program by position. The row keeps the same order, day then month, in both branches. It
 * only swaps which button uses primaryButton with OnDarkButtonStyle and which uses secondaryButton
 * with OnDarkColors. The binding helper walks the array once and picks one bind call for each
 * element's runtime type.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.SupportSQLiteProgram
import app.button.OnDarkButtonStyle
import app.button.OnDarkColors

@Composable
fun TimelineTitleView(
    statusBar: Boolean,
    selectDay: () -> Unit,
    selectMonth: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // When statusBar is true, day gets the primary style and month the secondary. Otherwise
        // the styles swap, but the order on screen stays day, month.
        if (statusBar) {
            primaryButton(
                text = stringResource(R.string.timeline_selection_day),
                onClick = selectDay,
                style = OnDarkButtonStyle,
            )

            secondaryButton(
                text = stringResource(R.string.timeline_selection_month),
                onClick = selectMonth,
                colors = OnDarkColors,
            )
        } else {
            secondaryButton(
                text = stringResource(R.string.timeline_selection_day),
                onClick = selectDay,
                colors = OnDarkColors,
            )
            primaryButton(
                text = stringResource(R.string.timeline_selection_month),
                onClick = selectMonth,
                style = OnDarkButtonStyle,
            )
        }
    }
}

/**
 * Each element binds at its index plus one because SQLite parameter positions start at 1. For
 * example, arrayOf("a", null, 3) binds a string at 1, NULL at 2 and the long 3 at 3.
 */
public fun SupportSQLiteProgram.bindArgs(bindArgs: Array<out Any?>?) {
    // A null array binds nothing and returns without touching any earlier bindings.
    if (bindArgs == null) return
    bindArgs.forEachIndexed { index, arg ->
        val position = index + 1
        // Narrower numbers are widened: Float becomes a double, and Int, Short and Byte become
        // longs.
        when (arg) {
            null -> bindNull(position)
            is ByteArray -> bindBlob(position, arg)
            is Float -> bindDouble(position, arg.toDouble())
            is Double -> bindDouble(position, arg)
            is Long -> bindLong(position, arg)
            is Int -> bindLong(position, arg.toLong())
            is Short -> bindLong(position, arg.toLong())
            is Byte -> bindLong(position, arg.toLong())
            is String -> bindString(position, arg)
            is Boolean ->
                bindLong(
                    position,
                    if (arg) {
                        // Booleans are stored as integers, so true binds 1 and false binds 0.
                        1L
                    } else {
                        0L
                    },
                )
            else ->
                throw IllegalArgumentException(
                    "Cannot bind $arg at index $position " +
                        "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String",
                )
        }
    }
}
