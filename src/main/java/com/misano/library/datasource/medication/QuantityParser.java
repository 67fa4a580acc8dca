/*
 * Text helpers for dosage quantities: a pattern for numeric parts and a splitter that separates a
 * number from its trailing unit word.
 */
package com.misano.library.datasource.medication;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.text.Regex;

public abstract class QuantityParser {

    /**
     * Every part is optional, so the pattern also matches an empty string; the single separator
     * can be '.', ',', '\' or '/'.
     */
    public static final Regex numberPattern = new Regex("\\d*[.,\\\\/]?\\d*");

    // Splits text such as "10 mg" at the first switch to letters into (value, unit)
    public static final Pair<String, String> splitValueAndUnit(String input) {
        Pair<String, String> result;
        if (input != null) {
            // The split falls where a non-letter is followed by a letter, and the limit of 2 keeps
            // any later text in the second part. The [A-z] range also contains [ \ ] ^ _ and the
            // backtick.
            Iterable<String> parts = new Regex("(?<=[^A-z])(?=[A-z])").split(input, 2);
            ArrayList<String> tokens = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : parts) {
                tokens.add(kotlin.text.StringsKt.trim((CharSequence) part).toString());
            }
            // Input that starts with a letter, such as "mg", or has no letter after a non-letter,
            // such as "10", gives one part. The result is then ("", ""), and "10 mg" gives ("10",
            // "mg").
            if (tokens.size() < 2) {
                result = new Pair<>("", "");
            } else {
                String value = tokens.size() > 0 ? tokens.get(0) : "";
                String unit = 1 < tokens.size() ? tokens.get(1) : "";
                result = new Pair<>(value, unit);
            }
        } else {
            result = new Pair<>("", "");
        }

        return result;
    }
}
