/*
 * Holds a regex matching any single character outside printable ASCII, space through tilde.
 */
package app.xml;

import kotlin.text.Regex;

public abstract class PrintableAsciiPatterns {

   public static final Regex NON_PRINTABLE = new Regex("[^\\x20-\\x7E]");
}
