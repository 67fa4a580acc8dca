/*
 * Holds one section header row for the seizure list: its text and whether it needs extra space
 * above. Equality and hash use both fields, so two headers with the same text and padding compare
 * equal.
 */
package com.misano.epsy.ui.profile.seizure.common

class HeaderItem(val text: String, val extraTopPadding: Boolean = false) : SeizureUiState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false
        if (text != other.text) return false
        if (extraTopPadding != other.extraTopPadding) return false
        return true
    }
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + extraTopPadding.hashCode()
        return result
    }
    override fun toString(): String {
        return "Header(text=$text, extraTopPadding=$extraTopPadding)"
    }
}
