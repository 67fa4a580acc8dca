/*
 * Turns a search query into an AnnotatedString for one of three message variants, chosen by kind.
 * Each variant builds four spans in order: normal text, the query in bold, normal text, then a
 * bold trailing string. All the text comes from string resources except the query.
 */
package com.misano.feature.logging.journal

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.misano.feature.logging.R

/**
 * Builds a styled message around a search query: the text parts and the query
 * alternate between two font weights.
 */
class QueryHighlighter(private val context: Context, private val kind: Int) : (String) -> AnnotatedString {

    /**
     * Kind is checked on every call, not at construction. 0 picks the query_highlight strings, 1
     * picks the mood strings, and any other value, such as 2 or -1, picks the reasons strings.
     */
    override fun invoke(query: String): AnnotatedString = when (kind) {
        0 -> {
            buildAnnotatedString {
                // pushStyle returns the stack index. Popping it in finally closes this span even
                // if getString throws, so later appends do not inherit the normal weight.
                val start = pushStyle(SpanStyle(fontWeight = FontWeight.Normal))
                try {
                    append(context.getString(R.string.query_highlight_start))
                } finally {
                    pop(start)
                }
                val matchingStyle = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                try {
                    // The query is appended exactly as given, with no case change or trimming. An
                    // empty query yields a zero-length bold span.
                    append(query)
                } finally {
                    pop(matchingStyle)
                }
                val end = pushStyle(SpanStyle(fontWeight = FontWeight.Normal))
                try {
                    append(context.getString(R.string.query_highlight_middle))
                } finally {
                    pop(end)
                }
                // This fourth span is bold, so the weights run normal, bold, normal, bold rather
                // than ending on normal.
                val reset = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                try {
                    append(context.getString(R.string.query_highlight_end))
                } finally {
                    pop(reset)
                }
            }
        }
        1 -> {
            buildAnnotatedString {
                // Same four-span shape as kind 0, but filled from the mood resources.
                val start = pushStyle(SpanStyle(fontWeight = FontWeight.Normal))
                try {
                    append(context.getString(R.string.moods_matching_bold_query))
                } finally {
                    pop(start)
                }
                val matchingStyle = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                try {
                    append(query)
                } finally {
                    pop(matchingStyle)
                }
                val end = pushStyle(SpanStyle(fontWeight = FontWeight.Normal))
                try {
                    append(context.getString(R.string.moods_matching_bold_query_end))
                } finally {
                    pop(end)
                }
                // The closing span is bold, like the query span.
                val reset = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                try {
                    append(context.getString(R.string.moods_matching_bold_query_hidden))
                } finally {
                    pop(reset)
                }
            }
        }
        else -> {
            buildAnnotatedString {
                // This is the fallback for every kind other than 0 and 1, and it uses the reasons
                // resources.
                val start = pushStyle(SpanStyle(fontWeight = FontWeight.Normal))
                try {
                    append(context.getString(R.string.reasons_matching_bold_query))
                } finally {
                    pop(start)
                }
                val matchingStyle = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                try {
                    append(query)
                } finally {
                    pop(matchingStyle)
                }
                val end = pushStyle(SpanStyle(fontWeight = FontWeight.Normal))
                try {
                    append(context.getString(R.string.reasons_matching_bold_query_end))
                } finally {
                    pop(end)
                }
                val reset = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                try {
                    append(context.getString(R.string.reasons_matching_bold_query_hidden))
                } finally {
                    pop(reset)
                }
            }
        }
    }
}
