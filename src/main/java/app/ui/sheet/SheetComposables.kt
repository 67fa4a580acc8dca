/*
 * Builds an informational bottom sheet from four text sections. Each section is an AnnotatedString
 * made from three string resources, with a colored link span followed by plain text.
 * InfoBottomSheet resolves all sections during composition, then stacks them inside the modal. The
 * rounding helpers reject NaN with IllegalArgumentException and otherwise keep results within the
 * target type's range. The last function is an extension that rebuilds an HTTP response with a
 * replacement body.
 */
package app.ui.sheet

import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import app.symptoms.LocalAppColors
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal

object SheetComposables {

    @Composable
    fun InfoBottomSheet(
        sheetState: SheetState,
        onDismissRequest: () -> Unit
    ) {
        // Sections are built during composition because buildTitledSection reads string resources
        // and LocalAppColors, so a locale or theme change recomposes them.
        val part1 = buildTitledSection(
            titleRes = R.string.health_engine_plaintext_what_is_it,
            contentRes = R.string.health_engine_plaintext_what_is_it_answer,
            metricRes = R.string.health_engine_plaintext_what_is_it_score_explain
        )

        val part2 = buildTitledSection(
            titleRes = R.string.health_engine_plaintext_what_is_it_2,
            contentRes = R.string.health_engine_plaintext_what_is_it_answer_2,
            metricRes = R.string.health_engine_plaintext_what_is_it_score_explain_2
        )

        val part3 = buildTitledSection(
            titleRes = R.string.health_engine_plaintext_where_does,
            contentRes = R.string.health_engine_plaintext_where_does_answer,
            metricRes = R.string.health_engine_plaintext_where_does_explain
        )

        val part4 = buildTitledSection(
            titleRes = R.string.health_engine_plaintext_how_is_it_calculated,
            contentRes = R.string.health_engine_plaintext_how_is_it_calculated_answer,
            metricRes = R.string.health_engine_plaintext_how_is_it_calculated_explain
        )

        // Whether the sheet is shown is governed by sheetState and the caller, and dismissal is
        // forwarded to onDismissRequest.
        BottomSheetModal(sheetState = sheetState, onDismissRequest = onDismissRequest) {
            Text(text = part1)
            Text(text = part2)
            Text(text = part3)
            Text(text = part4)
        }
    }

    // The first resource is the link target, the second the linked text, the third plain text after the link.
    @Composable
    private fun buildTitledSection(
        titleRes: Int,
        contentRes: Int,
        metricRes: Int
    ): AnnotatedString {
        return buildAnnotatedString {
            val title = stringResource(titleRes)
            val colors = LocalAppColors.current
            // Only text appended between pushLink and pop carries the link and the accent color;
            // pop closes the span, so the metric text after it stays plain.
            pushLink(
                LinkAnnotation.Url(
                    title,
                    TextLinkStyles(SpanStyle(color = colors.accent))
                )
            )
            append(stringResource(contentRes))
            pop()
            append(stringResource(metricRes))
        }
    }

    /**
     * Math.round on a Double returns a Long, and toInt would wrap, so out-of-range values are
     * clamped first. For example, 3e9 gives Int.MAX_VALUE, negative infinity gives Int.MIN_VALUE,
     * 2.5 gives 3 and -2.5 gives -2.
     */
    fun roundToInt(value: Double): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return if (value > Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else if (value < Int.MIN_VALUE) {
            Int.MIN_VALUE
        } else {
            Math.round(value).toInt()
        }
    }

    /**
     * For Float input, Math.round already returns an Int and saturates at the Int bounds, so 1e10f
     * gives Int.MAX_VALUE without an explicit clamp.
     */
    fun roundFloatToInt(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    /**
     * Math.round on a Double saturates at the Long bounds, so only NaN needs the explicit check.
     */
    fun roundToLong(value: Double): Long {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    // Returns a copy of the response whose body holds the given bytes, or an empty body when there are none.
    fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse {
        // A null payload yields HttpBody.Empty, while the status and headers are carried over
        // unchanged into the new response.
        val body = if (payload != null) {
            HttpBody.fromBytes(payload)
        } else {
            HttpBody.Empty
        }
        return HttpResponse(status, headers, body)
    }

}
