/*
 * Draws a day-picking strip framed by two dividers, plus two day cells that each show the day
 * number above the short weekday name inside a rounded border whose color depends on selection.
 * Scroll and tap events go straight to DayScrollerContent through the caller's callbacks. The
 * array helpers below never change their input: each allocates a new array sized for the change,
 * copies the parts before and after the affected index, and returns the new array.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.symptoms.LocalAppColorsState
import app.symptoms.LocalSpacingState
import app.ui.modifiers.clickableWithPressAnim
import com.misano.feature.timeline.ui.DayScrollerContent
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun DayScroller(
    date: LocalDate,
    date1: LocalDate,
    onScrollMonth: (LocalDate) -> Unit,
    selectDay: (LocalDate) -> Unit
) {
    // The value read from LocalSpacingState is used only for the strip's background color.
    val colorScheme = LocalSpacingState.current
    Column(
        modifier = androidx.compose.ui.Modifier
            .background(colorScheme.backgroundColor()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        HorizontalDivider()
        Box {
            // date1 becomes the start of the range and date becomes its end, so the order of the
            // caller's arguments decides which bound is which.
            DayScrollerContent(
                startDate = date1,
                endDate = date,
                onScrolled = onScrollMonth,
                onDaySelected = selectDay,
            )
        }
        HorizontalDivider()
    }
}

/**
 * An unselected cell's border uses dayColor, and a selected one switches to selectedDayColor. The
 * cell is at least 40 by 56 dp and grows only if its text needs more room. The weekday name
 * follows the device's default locale, for example "Mon" in English.
 */
@Composable
fun OtherDayCell(date: LocalDate, selected: Boolean, onClick: () -> Unit) {
    val horizontal = Alignment.CenterHorizontally
    Column(
        modifier = androidx.compose.ui.Modifier.clickableWithPressAnim(onClick = onClick)
            .border(
                width = 2.dp,
                color = (if (selected) LocalAppColorsState.current.selectedDayColor() else LocalAppColorsState.current.dayColor()),
                shape = RoundedCornerShape(12.dp)
            )
            .sizeIn(minWidth = 40.dp, minHeight = 56.dp)
            .padding(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = horizontal
    ) {
        Text(
            date.dayOfMonth.toString(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Differs from OtherDayCell only in two ways: it uses todayColor for the unselected border and
 * titleLarge for the day number, so today stands out even when it is not selected.
 */
@Composable
fun TodayCell(date: LocalDate, selected: Boolean, onClick: () -> Unit) {
    val horizontal = Alignment.CenterHorizontally
    Column(
        modifier = androidx.compose.ui.Modifier.clickableWithPressAnim(onClick = onClick)
            .border(
                width = 2.dp,
                color = (if (selected) LocalAppColorsState.current.selectedDayColor() else LocalAppColorsState.current.todayColor()),
                shape = RoundedCornerShape(12.dp)
            )
            .sizeIn(minWidth = 40.dp, minHeight = 56.dp)
            .padding(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = horizontal
    ) {
        Text(
            date.dayOfMonth.toString(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

// Returns a copy of src with first and second inserted at index.
fun insertPair(src: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
    // index must lie in 0..src.size, or copyInto throws. For src [a, b, c] and index 1, the head
    // copy takes [a] and the tail lands at offsets 3 and 4. The two writes then give [a, x, y, b,
    // c].
    val result = arrayOfNulls<Any?>(src.size + 2)
    src.copyInto(destination = result, startIndex = 0, endIndex = index)
    src.copyInto(
        destination = result,
        destinationOffset = index + 2,
        startIndex = index,
        endIndex = src.size
    )
    result[index] = first
    result[index + 1] = second
    return result
}

// Returns a copy of src without the two elements starting at index.
fun removePair(index: Int, src: Array<Any?>): Array<Any?> {
    // src must hold at least two elements, and index can be at most src.size - 2. For [a, b, c, d]
    // and index 1, the head is [a] and the tail starts at d, giving [a, d].
    val result = arrayOfNulls<Any?>(src.size - 2)
    src.copyInto(destination = result, startIndex = 0, endIndex = index)
    src.copyInto(
        destination = result,
        destinationOffset = index,
        startIndex = index + 2,
        endIndex = src.size
    )
    return result
}

// Returns a copy of src without the element at index.
fun removeAt(index: Int, src: Array<Any?>): Array<Any?> {
    // index must lie in 0..src.size - 1. For [a, b, c] and index 0, the head copy is empty and the
    // tail [b, c] moves down by one.
    val result = arrayOfNulls<Any?>(src.size - 1)
    src.copyInto(destination = result, startIndex = 0, endIndex = index)
    src.copyInto(
        destination = result,
        destinationOffset = index,
        startIndex = index + 1,
        endIndex = src.size
    )
    return result
}

// Extracts the 5-bit group that starts at the given shift.
fun Int.extractBits(shift: Int): Int = (this shr shift) and 0x1F
