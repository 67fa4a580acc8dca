/*
 * Wraps a Locale so that equality, hashing and printing all go through its language tag, making
 * two locales with the same tag interchangeable as map keys.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) {

    override fun equals(o: Any?): Boolean {
        if (o == null) {
            return false
        }
        if (o !is LocaleWrapper) return false
        if (this === o) {
            return true
        }
        return locale.toLanguageTag() == o.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
