/*
 * Turns a query into an unstyled annotated string prefixed by fixed example text; an empty query
 * leaves only the prefix.
 */
package com.misano.feature.logging.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

internal object SeizureTriggersPreviewNightQuery : (String) -> AnnotatedString {
    override fun invoke(query: String): AnnotatedString {
        return buildAnnotatedString {
            append("This is example text: $query")
        }
    }
}
