/*
 * Wraps a string, taking equality, hash code and text output from that string alone.
 */
package model.text

class TextValue(val text: String) {

    override fun equals(other: Any?) = this === other || other is TextValue && text == other.text

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString() = text
}
