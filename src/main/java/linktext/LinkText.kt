package linktext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import com.misano.epsy.core.ui.theme.EpsyTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * One piece of a text line that may carry links.
 */
sealed interface TextSegment

/** Text shown as it is. */
data class PlainTextSegment(val text: String) : TextSegment

/** Text that opens url when tapped. */
data class LinkSegment(val text: String, val url: String) : TextSegment

/**
 * Shows the segments as one text, in order; link segments are underlined and open their url.
 */
@Composable
fun LinkText(
    segments: ImmutableList<TextSegment>,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    val linkStyles = TextLinkStyles(
        style = SpanStyle(
            color = EpsyTheme.colors.primaryEpsyPurple,
            textDecoration = TextDecoration.Underline,
        ),
    )
    val text = buildAnnotatedString {
        segments.forEach { segment ->
            when (segment) {
                is PlainTextSegment -> append(segment.text)
                is LinkSegment -> withLink(LinkAnnotation.Url(segment.url, linkStyles)) {
                    append(segment.text)
                }
            }
        }
    }
    Text(
        text = text,
        style = style,
        color = EpsyTheme.colors.neutralGrey10,
        modifier = modifier,
    )
}
