/*
 * Draws two pill-shaped tag composables and provides two helpers that work on a fixed prefix of
 * nine longs. renderTagCounter shows a count with a leading plus sign. renderTagView shows an icon
 * followed by a label. Both take their text style and color from LocalTextStyles and
 * LocalAppColors.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.symptoms.LocalAppColors
import theme.LocalTextStyles
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun renderTagCounter(count: Int, color: Color) {
    // The prefix is added with no sign check, so 3 renders as "+3".
    val displayText = "+${count}"
    val textStyle = LocalTextStyles.current.subtitle2
    val textColor = LocalAppColors.current.textPrimary
    Text(
        text = displayText,
        color = textColor,
        style = textStyle,
        modifier = Modifier
            .sentryTag("TagCounter")
            .background(
                color = color,
                shape = RoundedCornerShape(100)
            )
            .padding(8.dp, 4.dp)
    )
}

@Composable
fun renderTagView(text: String, color: Color, iconResId: Int) {
    Row(
        modifier = Modifier
            .sentryTag("TagView")
            .background(
                color = color,
                shape = RoundedCornerShape(100),
            )
            .padding(8.dp, 4.dp, 16.dp, 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With contentDescription null, screen readers skip the icon and the Text carries the
        // meaning.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.sentryTag("TagView"),
        )
        val textStyle = LocalTextStyles.current.subtitle2
        val textColor = LocalAppColors.current.textPrimary
        Text(
            text = text,
            color = textColor,
            style = textStyle,
            modifier = Modifier
                .sentryTag("TagView")
                .padding(start = 8.dp),
        )
    }
}

// Copies the first nine values of from into to, starting at toIndex.
fun copyLongs(toIndex: Int, from: LongArray, to: LongArray) {

    // Requires from.size >= 9 and to.size >= toIndex + 9; for example, toIndex 9 writes to[9]
    // through to[17]. Writes go in order, so if to is too short, the slots before the failing
    // index are already overwritten when the exception is thrown.
    to[toIndex] = from[0]
    to[toIndex + 1] = from[1]
    to[toIndex + 2] = from[2]
    to[toIndex + 3] = from[3]
    to[toIndex + 4] = from[4]
    to[toIndex + 5] = from[5]
    to[toIndex + 6] = from[6]
    to[toIndex + 7] = from[7]
    to[toIndex + 8] = from[8]
}

// Checks only the first nine values.
fun isAllZero(bytes: LongArray): Boolean {

    var i = 0
    while (true) {
        // Reaching i = 9 means indices 0 through 8 were all zero. Anything past index 8 is never
        // read.
        if (i >= 9) {
            return true
        }
        // Returns at the first nonzero value; for [0, 0, 5, …] it stops at i = 2. An array shorter
        // than nine whose values are all zero throws on index bytes.size instead of returning.
        if (bytes[i] != 0L) {
            return false
        }
        i++
    }
}
