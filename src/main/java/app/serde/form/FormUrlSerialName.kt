/*
 * Field trait holding a form serial name. Two instances are equal, and hash alike, exactly when
 * their name strings match.
 */
@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package app.serde.form

import aws.smithy.kotlin.runtime.serde.FieldTrait

class FormUrlSerialName(val name: String) : FieldTrait {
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
