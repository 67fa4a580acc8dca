/*
 * Provides three small composables for card and search UI. CardSectionContent lays out a row whose
 * text is the I_2.c result for a string resource followed by the caller's text in bold. It then
 * passes a second such result and onAction to m0_2.a. SearchBarClearButton shows a close icon
 * button only while the query has text. AddButtonContent forwards its text, click handler, a
 * minimum-size modifier and an add-icon painter to m0_2.a.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.m0_2
import com.misano.epsy.R
import com.google.android.gms.internal.mlkit_vision_common.G_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import icons.PainterIcon
import theme.LocalTextStyles
import app.symptoms.LocalAppColors

@Composable
fun CardSectionContent(
    text: String,
    onAction: () -> Unit
) {
    Row(modifier = Modifier.padding(vertical = 8.dp)) {
        // Label followed by the value in bold
        val annotated = buildAnnotatedString {
            append(I_2.c(currentComposer, R.string.db_empty_first_time))
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(text)
            }
        }
        Text(
            text = annotated,
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            color = LocalAppColors.current.bodyText,
            style = LocalTextStyles.current.footnote
        )
        m0_2.a(I_2.c(currentComposer, R.string.db_setup_permissions_btn), onAction)
    }
}

@Composable
fun SearchBarClearButton(
    query: String,
    onClear: () -> Unit
) {
    // An empty query renders nothing, so the button appears only when there is text to clear.
    if (query.isNotEmpty()) {
        IconButton(onClick = onClear) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

@Composable
fun AddButtonContent(
    text: String,
    onClick: () -> Unit
) {
    m0_2.a(
        text,
        onClick,
        Modifier.defaultMinSize(1.dp, 1.dp),
        icon = PainterIcon(G_2.d(R.drawable.ic_add))
    )
}
