package app.serde.form

import app.serde.SerialName

/**
 * Equality and hash use only name, so instances with the same name match as keys.
 */
class FormUrlSerialName(val name: String) : SerialName {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormUrlSerialName) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "FormUrlSerialName(name=$name)"
    }
}
