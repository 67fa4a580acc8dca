/*
 * Acts as a singleton string-to-AnnotatedString function that appends fixed example text and then
 * the query, adding no styles or annotations.
 */
package com.misano.feature.logging.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

internal object SeizureTriggersPreviewQuery : (String) -> AnnotatedString {
    override fun invoke(query: String): AnnotatedString {
        return buildAnnotatedString {
            append("This is example text: $query")
        }
    }
}
