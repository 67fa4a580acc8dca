/*
 * Renders a list of text and link items as one clickable text, and wraps an input with its
 * serializing function as an SdkSerializable. TextWithLinks colors each link and puts a url
 * annotation over its characters. A tap opens the url found at the tapped offset. withSerializer
 * and putSerialized both go through asSdkSerializable; putSerialized then writes the result as a
 * struct field under the given descriptor.
 */
@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import app.content.ContentItem
import app.content.Link
import app.content.Text
import app.symptoms.LocalAppColors
import kotlinx.collections.immutable.ImmutableList

/**
 * The colors default to the app's text and link colors. The uri handler is read here because the
 * click lambda is not composable and cannot read a composition local.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun TextWithLinks(
    textAndLinks: ImmutableList<ContentItem>,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textColor,
    linkColor: Color = LocalAppColors.current.linkColor
) {
    val uriHandler = LocalUriHandler.current
    // Entries are appended in list order, so the displayed text is every text of the list joined
    // with no separator.
    val annotatedString = buildAnnotatedString {
        textAndLinks.forEach { textOrLink ->
            when (textOrLink) {
                is Link -> {
                    // For "See " followed by the link "here", length after appending is 8, so the
                    // annotation spans offsets 4 to 8.
                    withStyle(SpanStyle(color = linkColor)) {
                        append(textOrLink.text)
                    }
                    // the link's url covers the text just appended
                    addUrlAnnotation(
                        UrlAnnotation(textOrLink.url),
                        start = length - textOrLink.text.length,
                        end = length
                    )
                }

                is Text -> {
                    // Plain text gets only its color and no annotation, so tapping it opens
                    // nothing.
                    withStyle(SpanStyle(color = color)) {
                        append(textOrLink.text)
                    }
                }
            }
        }
    }
    // onClick looks up url annotations at the tapped offset and opens the first one; when there is
    // none, the tap does nothing.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            annotatedString.getUrlAnnotations(start = offset, end = offset)
                .firstOrNull()?.let { annotation -> uriHandler.openUri(annotation.item.url) }
        }
    )
}

/**
 * serializeFn receives the Serializer and the untyped input, so it must cast input to the type it
 * writes.
 */
fun withSerializer(input: Any?, serializeFn: (Serializer, Any?) -> Unit): SdkSerializable =
    asSdkSerializable(input, serializeFn)

/**
 * Uses the same wrapping as withSerializer and writes the result with field under the descriptor,
 * so a nested value can be written by a custom function.
 */
fun StructSerializer.putSerialized(descriptor: SdkFieldDescriptor, input: Any?, serializeFn: (Serializer, Any?) -> Unit) =
    field(descriptor, asSdkSerializable(input, serializeFn))
